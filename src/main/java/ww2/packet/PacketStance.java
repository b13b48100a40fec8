/*
 * Carries a stance for one player's entity id from client to server; the server stores it on that
 * player's WW2Player data and, when sendBack is set, sends a PacketWW2PlayerClient for that player
 * to all clients.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import ww2.WW2Player;
import ww2.WWII;

/**
 * Client-to-server: sets the stance of the player with the given entity id; with sendBack the
 * server then sends that player's data to everyone.
 */
public class PacketStance implements IMessage{

	private int entityId;
	private int stance;
	/**
	 * Not set by either constructor; it stays false unless the sender sets it before sending.
	 */
	public boolean sendBack;

	public PacketStance(){

	}

	public PacketStance(int entityId, int stance){
		this.entityId = entityId;
		this.stance = stance;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		entityId = buf.readInt();
		stance = buf.readInt();
		// Read in the order toBytes writes: entity id, stance, sendBack.
		sendBack = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityId);
		buf.writeInt(stance);
		buf.writeBoolean(sendBack);
	}

	public static class Handler implements IMessageHandler<PacketStance, IMessage>{

		@Override
		public IMessage onMessage(PacketStance message, MessageContext ctx) {
			EntityPlayer sender = ctx.getServerHandler().field_147369_b;
			// The target is looked up by id in the sender's world, so it need not be the sender; a
			// missing sender or an id naming no player leaves everything unchanged.
			Entity e = sender == null ? null : sender.field_70170_p.func_73045_a(message.entityId);
			if(e instanceof EntityPlayer){
				EntityPlayer p = (EntityPlayer)e;
				WW2Player.get(p).setStance(message.stance);
				if(message.sendBack){
					WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(p));
				}
			}
			return null;
		}

	}

}
