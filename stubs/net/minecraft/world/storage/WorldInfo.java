// Stand-in for Minecraft's net.minecraft.world.storage.WorldInfo: name, time and spawn of a world.
package net.minecraft.world.storage;

public class WorldInfo
{
	private String field_76106_k;
	private long field_82575_g;
	private long field_76094_f;

	public WorldInfo(String name)
	{
		this.field_76106_k = name;
	}

	public long func_82573_f()
	{
		return field_82575_g;
	}

	public void func_82572_b(long time)
	{
		field_82575_g = time;
	}

	public long func_76073_f()
	{
		return field_76094_f;
	}

	public void func_76068_b(long time)
	{
		field_76094_f = time;
	}
}
