// Stand-in for Minecraft's net.minecraft.world.ChunkPosition: an integer block position.
package net.minecraft.world;

public class ChunkPosition
{
	public final int field_151329_a;
	public final int field_151327_b;
	public final int field_151328_c;

	public ChunkPosition(int x, int y, int z)
	{
		this.field_151329_a = x;
		this.field_151327_b = y;
		this.field_151328_c = z;
	}

	public boolean equals(Object o)
	{
		return o instanceof ChunkPosition && ((ChunkPosition)o).field_151329_a == field_151329_a && ((ChunkPosition)o).field_151327_b == field_151327_b && ((ChunkPosition)o).field_151328_c == field_151328_c;
	}

	public int hashCode()
	{
		return field_151329_a * 8976890 + field_151327_b * 981131 + field_151328_c;
	}
}
