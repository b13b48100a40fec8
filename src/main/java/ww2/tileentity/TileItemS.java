package ww2.tileentity;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * An item selector: items is the list GuiChooseItem offers (by index, null entries skipped) and
 * currentItem the item on show, which PacketTileClient sets on the client. Both are kept with the
 * tile and reach its client copy through the description packet.
 */
public class TileItemS extends TileEntity
{
	public ArrayList<Item> items = new ArrayList<Item>();
	public ItemStack currentItem;

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		// Items are stored by id; -1 keeps a null entry in its place.
		int[] ids = new int[items.size()];
		for(int i = 0; i < ids.length; i++)
		{
			ids[i] = items.get(i) != null ? Item.func_150891_b(items.get(i)) : -1;
		}
		tag.func_74783_a("items", ids);
		if(currentItem != null)
		{
			tag.func_74782_a("currentItem", currentItem.func_77955_b(new NBTTagCompound()));
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// A fresh list each load, so a repeated read through onDataPacket replaces the old entries
		// rather than appending to them.
		items = new ArrayList<Item>();
		int[] ids = tag.func_74759_k("items");
		for(int i = 0; i < ids.length; i++)
		{
			items.add(ids[i] >= 0 ? Item.func_150899_d(ids[i]) : null);
		}
		// With no currentItem key, the item on show is cleared.
		currentItem = tag.func_74764_b("currentItem") ? ItemStack.func_77949_a(tag.func_74775_l("currentItem")) : null;
	}

	/**
	 * The host sends this to a client that loads the block or sees it marked for update: the
	 * tile's saved tag, which its client copy reads back in onDataPacket.
	 */
	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		// The whole saved tag is read back, so the client copy is replaced, not merged.
		func_145839_a(pkt.func_148857_g());
	}
}
