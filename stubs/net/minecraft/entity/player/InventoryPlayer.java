// Stand-in for Minecraft's net.minecraft.entity.player.InventoryPlayer: 36 main and 4 armour slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory
{
	public ItemStack[] field_70462_a = new ItemStack[36];
	public ItemStack[] field_70460_b = new ItemStack[4];
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack field_70457_g;
	public boolean field_70459_e;

	public InventoryPlayer(EntityPlayer player)
	{
		this.field_70458_d = player;
	}

	public ItemStack func_70448_g()
	{
		return field_70461_c < 9 && field_70461_c >= 0 ? field_70462_a[field_70461_c] : null;
	}

	private int func_146029_c(Item item)
	{
		for (int i = 0; i < field_70462_a.length; ++i)
		{
			if (field_70462_a[i] != null && field_70462_a[i].func_77973_b() == item)
			{
				return i;
			}
		}
		return -1;
	}

	private int func_70432_d(ItemStack stack)
	{
		for (int i = 0; i < field_70462_a.length; ++i)
		{
			ItemStack s = field_70462_a[i];
			if (s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77985_e() && s.field_77994_a < s.func_77976_d() && s.field_77994_a < func_70297_j_() && (!s.func_77981_g() || s.func_77960_j() == stack.func_77960_j()) && ItemStack.func_77970_a(s, stack))
			{
				return i;
			}
		}
		return -1;
	}

	public int func_70447_i()
	{
		for (int i = 0; i < field_70462_a.length; ++i)
		{
			if (field_70462_a[i] == null)
			{
				return i;
			}
		}
		return -1;
	}

	/** Removes matching items (null item or -1 damage match all) from main and armour slots; returns how many. */
	public int func_146027_a(Item item, int damage)
	{
		int count = 0;
		for (ItemStack[] stacks : new ItemStack[][] {field_70462_a, field_70460_b})
		{
			for (int i = 0; i < stacks.length; ++i)
			{
				ItemStack s = stacks[i];
				if (s != null && (item == null || s.func_77973_b() == item) && (damage <= -1 || s.func_77960_j() == damage))
				{
					count += s.field_77994_a;
					stacks[i] = null;
				}
			}
		}
		if (field_70457_g != null && (item == null || field_70457_g.func_77973_b() == item) && (damage <= -1 || field_70457_g.func_77960_j() == damage))
		{
			count += field_70457_g.field_77994_a;
			field_70457_g = null;
		}
		return count;
	}

	public void func_70429_k()
	{
		for (int i = 0; i < field_70462_a.length; ++i)
		{
			if (field_70462_a[i] != null)
			{
				field_70462_a[i].func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
			}
		}
	}

	public boolean func_146026_a(Item item)
	{
		int slot = func_146029_c(item);
		if (slot < 0)
		{
			return false;
		}
		if (--field_70462_a[slot].field_77994_a <= 0)
		{
			field_70462_a[slot] = null;
		}
		return true;
	}

	public boolean func_146028_b(Item item)
	{
		return func_146029_c(item) >= 0;
	}

	private int func_70452_e(ItemStack stack)
	{
		int left = stack.field_77994_a;
		int slot = func_70432_d(stack);
		if (slot < 0)
		{
			slot = func_70447_i();
		}
		if (slot < 0)
		{
			return left;
		}
		if (field_70462_a[slot] == null)
		{
			field_70462_a[slot] = new ItemStack(stack.func_77973_b(), 0, stack.func_77960_j());
			if (stack.func_77942_o())
			{
				field_70462_a[slot].func_77982_d((NBTTagCompound)stack.func_77978_p().func_74737_b());
			}
		}
		int n = left;
		if (n > field_70462_a[slot].func_77976_d() - field_70462_a[slot].field_77994_a)
		{
			n = field_70462_a[slot].func_77976_d() - field_70462_a[slot].field_77994_a;
		}
		if (n > func_70297_j_() - field_70462_a[slot].field_77994_a)
		{
			n = func_70297_j_() - field_70462_a[slot].field_77994_a;
		}
		if (n == 0)
		{
			return left;
		}
		left -= n;
		field_70462_a[slot].field_77994_a += n;
		field_70462_a[slot].field_77992_b = 5;
		return left;
	}

	/** Adds the stack (merging with like stacks, then into empty slots); its size drops by what was stored. */
	public boolean func_70441_a(ItemStack stack)
	{
		if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null)
		{
			return false;
		}
		if (stack.func_77951_h())
		{
			int slot = func_70447_i();
			if (slot >= 0)
			{
				field_70462_a[slot] = ItemStack.func_77944_b(stack);
				field_70462_a[slot].field_77992_b = 5;
				stack.field_77994_a = 0;
				return true;
			}
			return false;
		}
		int before;
		do
		{
			before = stack.field_77994_a;
			stack.field_77994_a = func_70452_e(stack);
		}
		while (stack.field_77994_a > 0 && stack.field_77994_a < before);
		// When nothing fits, a creative player still gets false here and keeps the stack.
		// Minecraft empties the stack and returns true for a creative player, both here and in the
		// damaged-item branch above.
		return stack.field_77994_a < before;
	}

	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack[] stacks = field_70462_a;
		if (slot >= field_70462_a.length)
		{
			stacks = field_70460_b;
			slot -= field_70462_a.length;
		}
		if (stacks[slot] != null)
		{
			ItemStack taken;
			if (stacks[slot].field_77994_a <= amount)
			{
				taken = stacks[slot];
				stacks[slot] = null;
				return taken;
			}
			taken = stacks[slot].func_77979_a(amount);
			if (stacks[slot].field_77994_a == 0)
			{
				stacks[slot] = null;
			}
			return taken;
		}
		return null;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack[] stacks = field_70462_a;
		if (slot >= field_70462_a.length)
		{
			stacks = field_70460_b;
			slot -= field_70462_a.length;
		}
		ItemStack s = stacks[slot];
		stacks[slot] = null;
		return s;
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		ItemStack[] stacks = field_70462_a;
		if (slot >= stacks.length)
		{
			slot -= stacks.length;
			stacks = field_70460_b;
		}
		stacks[slot] = stack;
	}

	public NBTTagList func_70442_a(NBTTagList list)
	{
		for (int i = 0; i < func_70302_i_(); ++i)
		{
			if (func_70301_a(i) != null)
			{
				NBTTagCompound tag = new NBTTagCompound();
				// Slots are saved as an int under "slot", with armour at 36 to 39. Minecraft
				// writes a byte under "Slot", with armour at 100 to 103.
				tag.func_74768_a("slot", i);
				func_70301_a(i).func_77955_b(tag);
				list.func_74742_a(tag);
			}
		}
		return list;
	}

	public void func_70443_b(NBTTagList list)
	{
		field_70462_a = new ItemStack[36];
		field_70460_b = new ItemStack[4];
		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			// Nothing checks the range here, so a "slot" above 39 or below 0 throws. Minecraft
			// skips numbers outside its two ranges.
			func_70299_a(tag.func_74762_e("slot"), ItemStack.func_77949_a(tag));
		}
	}

	public int func_70302_i_()
	{
		return field_70462_a.length + 4;
	}

	public ItemStack func_70301_a(int slot)
	{
		ItemStack[] stacks = field_70462_a;
		if (slot >= stacks.length)
		{
			slot -= stacks.length;
			stacks = field_70460_b;
		}
		// An out-of-range slot gives null here. Minecraft's class indexes the array directly and
		// throws.
		return slot >= 0 && slot < stacks.length ? stacks[slot] : null;
	}

	public String func_145825_b()
	{
		return "container.inventory";
	}

	public boolean func_145818_k_()
	{
		return false;
	}

	public int func_70297_j_()
	{
		return 64;
	}

	public void func_70296_d()
	{
		field_70459_e = true;
	}

	public void func_70437_b(ItemStack stack)
	{
		field_70457_g = stack;
	}

	public ItemStack func_70445_o()
	{
		return field_70457_g;
	}

	public boolean func_70300_a(EntityPlayer player)
	{
		return !field_70458_d.field_70128_L && player.func_70068_e(field_70458_d) <= 64.0D;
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
