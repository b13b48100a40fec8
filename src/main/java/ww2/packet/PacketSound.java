/*
 * Sends a sound name from client to server, which passes it on as a PacketSoundClient to the
 * clients near the sender in the sender's dimension.
 */
package ww2.packet;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;

import ww2.WWII;

/**
 * Client to server: the sending player makes a sound, which the server passes to everyone near
 * through PacketSoundClient.
 */
public class PacketSound implements IMessage{

	private String sound;

	public PacketSound(){

	}

	/**
	 * The player is not written; the server takes the sender from the connection instead.
	 */
	public PacketSound(String sound, EntityPlayer player){
		this.sound = sound;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The name travels as an int byte count and then that many bytes, turned back into a
		// string with the platform default charset, matching how toBytes encodes it.
		byte[] b = new byte[buf.readInt()];
		buf.readBytes(b);
		sound = new String(b);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		byte[] b = sound.getBytes();
		buf.writeInt(b.length);
		buf.writeBytes(b);
	}

	public static class Handler implements IMessageHandler<PacketSound, IMessage>{

		@Override
		public IMessage onMessage(PacketSound message, MessageContext ctx) {
			// With no player behind the connection the sound is dropped.
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			// The relayed message leaves gunSound false, so each receiving client plays it at the
			// sender's entity.
			if(player != null){
				// Heard within 16 blocks of the player.
				WWII.ww2Channel.sendToAllAround(new PacketSoundClient(message.sound, player), new NetworkRegistry.TargetPoint(player.field_71093_bK, player.field_70165_t, player.field_70163_u, player.field_70161_v, 16));
			}
			return null;
		}

	}
}
