// Stand-in for Minecraft's net.minecraft.block.material.MapColor: an index and a colour.
package net.minecraft.block.material;

public class MapColor
{
	public static final MapColor[] field_76281_a = new MapColor[64];
	public static final MapColor field_151660_b = new MapColor(0, 0);
	public final int field_76291_p;
	public final int field_76290_q;

	public MapColor(int index, int color)
	{
		this.field_76290_q = index;
		this.field_76291_p = color;
		field_76281_a[index] = this;
	}
}
