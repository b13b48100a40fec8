// Stand-in for Minecraft's net.minecraft.nbt.NBTSizeTracker: no limit is enforced.
package net.minecraft.nbt;

public class NBTSizeTracker
{
	public static final NBTSizeTracker field_152451_a = new NBTSizeTracker(0L);

	public NBTSizeTracker(long max)
	{
	}
}
