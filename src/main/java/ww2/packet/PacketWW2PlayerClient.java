/*
 * Sends a player's full WW2Player state from the server to clients, including the money, blood,
 * arms level and kills that the client-to-server packet does not apply. The layout matches
 * PacketWW2Player except that there is no leading flag. The constructor snapshots the state into
 * b, and toBytes prefixes the entity id. fromBytes keeps the rest of the buffer, and on the client
 * the handler overwrites every field in the same order.
 */
package ww2.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import ww2.WW2Player;

public class PacketWW2PlayerClient implements IMessage{

	public PacketWW2PlayerClient(){}
	
	/**
	 * The handler reads these fields in this order, so a field added here must also be read there,
	 * and the array lengths must match on both sides.
	 */
	public PacketWW2PlayerClient(EntityPlayer playerIn)
	{
		player = playerIn;
		this.pID = playerIn.func_145782_y();
		b = Unpooled.buffer();
		WW2Player wwp = WW2Player.get(player);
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
	 * As in PacketWW2Player, toBytes consumes b's readable bytes, so each instance sends its body
	 * only once.
	 */
	private ByteBuf b;
	
	private EntityPlayer player;
	private int pID = 0;
	
	@Override
	public void fromBytes(ByteBuf buf) 
	{
		pID = buf.readInt();
		b = buf;
	}

	@Override
	public void toBytes(ByteBuf buf) 
	{
		buf.writeInt(pID);
		buf.writeBytes(b);
	}

	public static class Handler implements IMessageHandler<PacketWW2PlayerClient,IMessage>{

		@Override
		public IMessage onMessage(PacketWW2PlayerClient message, MessageContext ctx) 
		{
			// Only a player entity with this id in the client's loaded world is updated, and
			// otherwise the buffer is left unread.
			if(Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer)
			message.player = (EntityPlayer)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
		    if(message.player != null){
		    	WW2Player wwp = WW2Player.get(message.player);
		    	ByteBuf buf = message.b;
		    	wwp.side = buf.readInt();
		    	wwp.bipodOut = buf.readInt();
		    	wwp.money = buf.readInt();
		    	wwp.blood = buf.readFloat();
		    	wwp.armsLevel = buf.readInt();
		    	wwp.stance = buf.readInt();
		    	wwp.selClas = buf.readInt();
		    	wwp.selPrim = ByteBufUtils.readUTF8String(buf);
		    	wwp.selSeco = ByteBufUtils.readUTF8String(buf);
		    	wwp.selMel = ByteBufUtils.readUTF8String(buf);
		    	wwp.kills = buf.readInt();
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
		        // This runs after every applied update, whatever stance was received.
		        message.player.field_71075_bZ.func_82877_b(0.1F);
		    }
			// Returning null sends no reply.
			return null;
		}
		
	}
	
}
