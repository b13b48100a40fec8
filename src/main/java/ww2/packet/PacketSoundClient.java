/*
 * Carries a sound from server to client and plays it one of two ways: a gun sound at the sent x,
 * y, z with the sent volume and pitch, any other at the client's entity with id pID at volume and
 * pitch 1. The name goes as a length and bytes, then the other fields in the order fromBytes reads
 * them.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

/**
 * Server to client: a sound to play, at the entity with ID pID, or, for a gun sound, at x, y, z
 * with its volume and pitch.
 */
public class PacketSoundClient implements IMessage{

	public String sound;
	/**
	 * Not written to the buffer; on the receiving side the handler fills it from pID.
	 */
	public Entity player;
	private int pID;
	public boolean gunSound;
	public double x;
	public double y;
	public double z;
	/**
	 * Used only on the gun-sound path; the entity path plays at 1.
	 */
	public float volume = 1.0F;
	public float pitch = 1.0F;

	public PacketSoundClient(){

	}

	public PacketSoundClient(String sound, Entity player){
		this.sound = sound;
		this.player = player;
		// A null entity is sent as id -1.
		pID = player != null ? player.func_145782_y() : -1;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		byte[] b = new byte[buf.readInt()];
		buf.readBytes(b);
		sound = new String(b);
		pID = buf.readInt();
		gunSound = buf.readBoolean();
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
		volume = buf.readFloat();
		pitch = buf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		byte[] b = sound.getBytes();
		buf.writeInt(b.length);
		buf.writeBytes(b);
		buf.writeInt(pID);
		buf.writeBoolean(gunSound);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		buf.writeFloat(volume);
		buf.writeFloat(pitch);
	}

	public static class Handler implements IMessageHandler<PacketSoundClient, IMessage>{

		@Override
		public IMessage onMessage(PacketSoundClient message, MessageContext ctx) {
			Minecraft mc = Minecraft.func_71410_x();
			// With no client world loaded the message is dropped.
			if(mc.field_71441_e == null){
				return null;
			}
			if(message.gunSound){
				mc.field_71441_e.func_72980_b(message.x, message.y, message.z, message.sound, message.volume, message.pitch, false);
			}else{
				// When the client world has no entity with that id, nothing plays.
				message.player = mc.field_71441_e.func_73045_a(message.pID);
				if(message.player != null){
					message.player.func_85030_a(message.sound, 1.0F, 1.0F);
				}
			}
			return null;
		}

	}
}
