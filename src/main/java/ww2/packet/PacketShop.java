package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import ww2.WW2Player;
import ww2.tileentity.TileShop;

/**
 * Client to server: buys the stack in a slot of the shop at x, y, z (GUI id 4). The player pays
 * one money an item and gets a copy of the stack; with too little money nothing happens.
 */
public class PacketShop implements IMessage{

	/**
	 * Block position of the shop tile, and the slot the item is bought from.
	 */
	private int x, y, z, slot;

	public PacketShop(){}

	public PacketShop(TileEntity shop, int slot)
	{
		x = shop.field_145851_c;
		y = shop.field_145848_d;
		z = shop.field_145849_e;
		this.slot = slot;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		slot = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		buf.writeInt(slot);
	}

	public static class Handler implements IMessageHandler<PacketShop,IMessage>{

		@Override
		public IMessage onMessage(PacketShop message, MessageContext ctx)
		{
			EntityPlayer p = ctx.getServerHandler().field_147369_b;
			TileEntity tile = p.field_70170_p.func_147438_o(message.x, message.y, message.z);
			// Anything other than a TileShop at that position buys nothing.
			if(tile instanceof TileShop)
			{
				ItemStack stack = ((TileShop)tile).inventory.func_70301_a(message.slot);
				WW2Player wwp = WW2Player.get(p);
				// The price is the stack size: 16 items cost 16 money. An empty slot or a short
				// balance buys nothing.
				if(stack != null && wwp.money >= stack.field_77994_a)
				{
					// Money is taken before the item is given. The shop keeps its stack, and give
					// drops whatever does not fit.
					wwp.money -= stack.field_77994_a;
					PacketMisc.give(p, stack.func_77946_l());
				}
			}
			return null;
		}
	}
}
