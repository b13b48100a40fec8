// Stand-in for Minecraft's net.minecraft.world.WorldProvider: the dimension id and name.
package net.minecraft.world;

public class WorldProvider
{
	public World field_76579_a;
	public int field_76574_g;

	public WorldProvider(int dimension)
	{
		this.field_76574_g = dimension;
	}

	public String getSaveFolder()
	{
		return field_76574_g == 0 ? null : "DIM" + field_76574_g;
	}
}
