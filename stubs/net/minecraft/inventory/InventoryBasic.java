// Stand-in for Minecraft's net.minecraft.inventory.InventoryBasic: a plain fixed-size inventory.
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory
{
	private String field_70483_a;
	private int field_70481_b;
	private ItemStack[] field_70482_c;
	private List field_70480_d;
	private boolean field_94051_e;

	public InventoryBasic(String title, boolean customName, int size)
	{
		this.field_70483_a = title;
		this.field_94051_e = customName;
		this.field_70481_b = size;
		this.field_70482_c = new ItemStack[size];
	}

	public ItemStack func_70301_a(int slot)
	{
		return slot >= 0 && slot < field_70482_c.length ? field_70482_c[slot] : null;
	}

	public ItemStack func_70298_a(int slot, int amount)
	{
		if (field_70482_c[slot] != null)
		{
			ItemStack taken;
			if (field_70482_c[slot].field_77994_a <= amount)
			{
				taken = field_70482_c[slot];
				field_70482_c[slot] = null;
			}
			else
			{
				taken = field_70482_c[slot].func_77979_a(amount);
				if (field_70482_c[slot].field_77994_a == 0)
				{
					field_70482_c[slot] = null;
				}
			}
			func_70296_d();
			return taken;
		}
		return null;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = field_70482_c[slot];
		field_70482_c[slot] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		field_70482_c[slot] = stack;
		if (stack != null && stack.field_77994_a > func_70297_j_())
		{
			stack.field_77994_a = func_70297_j_();
		}
		func_70296_d();
	}

	public int func_70302_i_()
	{
		return field_70481_b;
	}

	public String func_145825_b()
	{
		return field_70483_a;
	}

	public boolean func_145818_k_()
	{
		return field_94051_e;
	}

	public int func_70297_j_()
	{
		return 64;
	}

	public void func_70296_d()
	{
		// Nothing in this stub adds to field_70480_d, so it stays null and no IInvBasic is ever
		// told. Minecraft's class has a method to add such listeners.
		if (field_70480_d != null)
		{
			for (Object o : field_70480_d)
			{
				((IInvBasic)o).func_76316_a(this);
			}
		}
	}

	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	public void func_70295_k_()
	{
	}

	public void func_70305_f()
	{
	}

	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
