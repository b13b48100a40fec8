/*
 * Sends the client's own WW2Player state to the server, which applies the fields a client may
 * choose. The constructor serialises a snapshot into b in a fixed order, toBytes prefixes the
 * player id, and fromBytes keeps the rest of the incoming buffer for the handler. The handler
 * finds the sender's player, reads the buffer in the same order, copies the chosen fields and
 * skips the others. It then removes a fixed-UUID attribute modifier and, if asked, sends the
 * updated state to every client.
 */
package ww2.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

import ww2.WW2Player;
import ww2.WWII;

public class PacketWW2Player implements IMessage{

	/**
	 * The server reads the flag from the leading boolean in b, not from this field.
	 */
	private boolean sendBack;
	
	public PacketWW2Player(){}
	
	public PacketWW2Player(EntityPlayer playerIn)
	{
		this(playerIn,false);
	}
	
	/**
	 * The handler reads these fields in this exact order, and array lengths are not sent, so the
	 * arrays must have the same lengths on both sides.
	 */
	public PacketWW2Player(EntityPlayer playerIn,boolean sendBack)
	{
		this.sendBack = sendBack;
		player = playerIn;
		this.pID = playerIn.func_145782_y();
		b = Unpooled.buffer();
		WW2Player wwp = WW2Player.get(player);
		b.writeBoolean(sendBack);
		b.writeInt(wwp.side);
		b.writeInt(wwp.bipodOut);
		b.writeInt(wwp.money);
		b.writeFloat(wwp.blood);
		b.writeInt(wwp.armsLevel);
		b.writeInt(wwp.stance);
		b.writeInt(wwp.selClas);
		ByteBufUtils.writeUTF8String(b, wwp.selPrim);
		ByteBufUtils.writeUTF8String(b, wwp.selSeco);
		ByteBufUtils.writeUTF8String(b, wwp.selMel);
		b.writeInt(wwp.kills);
		for(int i = 0;i < wwp.prAmAm.length;i++){
		    b.writeInt(wwp.prAmAm[i]);
		}
		for(int i = 0;i < wwp.seAmAm.length;i++){
		    b.writeInt(wwp.seAmAm[i]);
		}
		for(int i = 0;i < wwp.prAt.length;i++){
		    ByteBufUtils.writeUTF8String(b, wwp.prAt[i]);
		}
		for(int i = 0;i < wwp.seAt.length;i++){
		    ByteBufUtils.writeUTF8String(b, wwp.seAt[i]);
		}
		for(int i = 0;i < wwp.grAm.length;i++){
		    b.writeInt(wwp.grAm[i]);
		}
	}
	
	/**
	 * toBytes copies out b's readable bytes, which moves b's reader index, so the body of an
	 * instance can be encoded only once.
	 */
	private ByteBuf b;
	
	private EntityPlayer player;
	private int pID = 0;
	
	@Override
	public void fromBytes(ByteBuf buf) 
	{
		pID = buf.readInt();
		// On receipt, b is the incoming buffer itself, placed just after the player id, and the
		// handler reads the body from it.
		b = buf;
	}

	@Override
	public void toBytes(ByteBuf buf) 
	{
		buf.writeInt(pID);
		buf.writeBytes(b);
	}

	public static class Handler implements IMessageHandler<PacketWW2Player,IMessage>{

		@Override
		public IMessage onMessage(PacketWW2Player message, MessageContext ctx) 
		{
			// The player id is looked up in every server world, and a match counts only if it is
			// the same object as the player of the connection the message came on.
			for(int i = 0;i < MinecraftServer.func_71276_C().field_71305_c.length;i++){
				// Only the sender's own player takes the message.
				if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pID) == ctx.getServerHandler().field_147369_b)
				message.player = (EntityPlayer)MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pID);
			}
		    // If no world holds that match, the body is never read and nothing changes.
		    if(message.player != null){
		    	WW2Player wwp = WW2Player.get(message.player);
		    	ByteBuf buf = message.b;
		    	boolean sendToClient = buf.readBoolean();
		    	wwp.side = buf.readInt();
		    	wwp.bipodOut = buf.readInt();
		    	// Money, blood, arms level and kills are the server's: the client's copies are read past.
		    	buf.readInt();
		    	buf.readFloat();
		    	buf.readInt();
		    	wwp.stance = buf.readInt();
		    	wwp.selClas = buf.readInt();
		    	wwp.selPrim = ByteBufUtils.readUTF8String(buf);
		    	wwp.selSeco = ByteBufUtils.readUTF8String(buf);
		    	wwp.selMel = ByteBufUtils.readUTF8String(buf);
		    	buf.readInt();
		    	for(int i = 0;i < wwp.prAmAm.length;i++){
		    	    wwp.prAmAm[i] = buf.readInt();
		    	}
		    	for(int i = 0;i < wwp.seAmAm.length;i++){
		    	    wwp.seAmAm[i] = buf.readInt();
		    	}
		    	for(int i = 0;i < wwp.prAt.length;i++){
		    	    wwp.prAt[i] = ByteBufUtils.readUTF8String(buf);
		    	}
		    	for(int i = 0;i < wwp.seAt.length;i++){
		    	    wwp.seAt[i] = ByteBufUtils.readUTF8String(buf);
		    	}
		    	for(int i = 0;i < wwp.grAm.length;i++){
		    	    wwp.grAm[i] = buf.readInt();
		    	}
		        // Any modifier with this UUID is removed from that attribute, and this handler
		        // never adds one.
		        UUID stanceUUID = UUID.fromString("B9366B59-9566-4102-BC6F-2EE2A276D836");
		        AttributeModifier remove = message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID);
		        if (remove != null)
		        {
		            message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(remove);
		        }
		        // The broadcast carries the server's values, including the money, blood, arms
		        // level and kills that were skipped above.
		        if(sendToClient){
		        	WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(message.player));
		        }
		    }
			return message;
		}
		
	}
	
}
