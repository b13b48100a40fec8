package ww2.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import ww2.gui.container.InventoryCreateShop;

/**
 * The block behind the shop screens: GUI id 3 sets its 15 stacks up and id 4 sells them, each
 * for one money an item. The stacks are kept with the tile and reach its client copy through the
 * description packet.
 */
public class TileShop extends TileEntity
{
	public InventoryCreateShop inventory = new InventoryCreateShop();

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		NBTTagList list = new NBTTagList();
		for(int i = 0; i < inventory.func_70302_i_(); i++)
		{
			if(inventory.func_70301_a(i) != null)
			{
				NBTTagCompound slot = new NBTTagCompound();
				// Only filled slots are written, each tagged with its index as a byte.
				slot.func_74774_a("Slot", (byte)i);
				inventory.func_70301_a(i).func_77955_b(slot);
				list.func_74742_a(slot);
			}
		}
		tag.func_74782_a("Items", list);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// A new inventory each load, so slots absent from the tag end up empty rather than keeping
		// old stacks.
		inventory = new InventoryCreateShop();
		// 10 is the tag type of a compound.
		NBTTagList list = tag.func_150295_c("Items", 10);
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound slot = list.func_150305_b(i);
			// The index reaches the inventory's own setter as 0 to 255 after the mask.
			inventory.func_70299_a(slot.func_74771_c("Slot") & 255, ItemStack.func_77949_a(slot));
		}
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
		// The whole saved tag is read back, so the client copy's stacks are replaced.
		func_145839_a(pkt.func_148857_g());
	}
}
