/*
 * Keeps a crate's 27 stacks in one array, null for an empty slot, which the inventory calls read,
 * take from and fill. Saving stores only the filled slots, each with its index, and loading
 * rebuilds the array from them.
 */
package ww2.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

/**
 * A crate: a 27-slot inventory kept with the tile; GUI id 1 opens it as a chest.
 */
public class TileCrate extends TileEntity implements IInventory
{
	private ItemStack[] items = new ItemStack[27];

	@Override
	public int func_70302_i_()
	{
		return items.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return items[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		if(items[slot] == null)
		{
			return null;
		}
		ItemStack stack;
		// A stack no larger than amount leaves the slot whole: asking 10 of a 6-stack returns all
		// 6 and empties the slot, while asking 10 of 16 takes part and the stack stays in the
		// slot.
		if(items[slot].field_77994_a <= amount)
		{
			stack = items[slot];
			items[slot] = null;
		}
		else
		{
			stack = items[slot].func_77979_a(amount);
		}
		func_70296_d();
		return stack;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = items[slot];
		items[slot] = null;
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		items[slot] = stack;
		// Clamps the passed stack itself, not a copy: a count of 100 becomes 64, the limit below.
		if(stack != null && stack.field_77994_a > func_70297_j_())
		{
			stack.field_77994_a = func_70297_j_();
		}
		func_70296_d();
	}

	@Override
	public String func_145825_b()
	{
		return "Crate";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		NBTTagList list = new NBTTagList();
		for(int i = 0; i < items.length; i++)
		{
			if(items[i] != null)
			{
				NBTTagCompound slot = new NBTTagCompound();
				slot.func_74774_a("Slot", (byte)i);
				items[i].func_77955_b(slot);
				list.func_74742_a(slot);
			}
		}
		tag.func_74782_a("Items", list);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// A fresh array comes first, so a slot missing from the tag loads empty instead of keeping
		// its old stack.
		items = new ItemStack[27];
		// 10 is the tag type of a compound.
		NBTTagList list = tag.func_150295_c("Items", 10);
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound slot = list.func_150305_b(i);
			// & 255 reads the byte unsigned, so a stored -56 reads as 200, which the bound check
			// skips instead of overflowing the array.
			int index = slot.func_74771_c("Slot") & 255;
			if(index < items.length)
			{
				items[index] = ItemStack.func_77949_a(slot);
			}
		}
	}
}
