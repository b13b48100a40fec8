// Stand-in for Minecraft's net.minecraft.network.play.server.S35PacketUpdateTileEntity: carries a tile's tag to its client copy.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet
{
	private NBTTagCompound field_148860_e;

	/** The position and action say which tile and what kind of update; the stand-in delivers nothing, so only the tag is kept. */
	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound tag)
	{
		this.field_148860_e = tag;
	}

	public NBTTagCompound func_148857_g()
	{
		return field_148860_e;
	}
}
