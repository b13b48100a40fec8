/*
 * Carries a player's entity id and a GUI id from server to client; the client looks that entity up
 * in its own world and, if it is a player, opens that GUI for it with x, y and z all 0.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import ww2.WWII;

/**
 * Server to client: opens the mod's GUI id for the player, as the server decides (the class
 * editor, the spawn choice).
 */
public class PacketOpenGuiClient implements IMessage{

	private int pID;
	private int id;

	public PacketOpenGuiClient(){}

	public PacketOpenGuiClient(EntityPlayer playerIn, int id)
	{
		// The entity is sent by id, since an entity object cannot cross the connection; the client
		// finds it again by that id.
		this.pID = playerIn.func_145782_y();
		this.id = id;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Read in the order toBytes writes: entity id, then GUI id.
		pID = buf.readInt();
		id = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(pID);
		buf.writeInt(id);
	}

	public static class Handler implements IMessageHandler<PacketOpenGuiClient,IMessage>{

		@Override
		public IMessage onMessage(PacketOpenGuiClient message, MessageContext ctx)
		{
			// An id that names no entity, or one that is not a player, in the client world makes
			// the message do nothing.
			if(Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer)
			{
				EntityPlayer player = (EntityPlayer)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
				player.openGui(WWII.instance, message.id, player.field_70170_p, 0, 0, 0);
			}
			return null;
		}
	}
}
