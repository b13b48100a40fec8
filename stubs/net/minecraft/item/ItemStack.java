// Stand-in for Minecraft's net.minecraft.item.ItemStack: an item, a count, a damage value and a tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class ItemStack
{
	public int field_77994_a;
	public int field_77992_b;
	private Item field_151002_e;
	public NBTTagCompound field_77990_d;
	/** The damage (metadata). */
	private int field_77991_e;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int size)
	{
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(Item.func_150898_a(block), size, damage);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int size)
	{
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this.field_151002_e = item;
		this.field_77994_a = size;
		this.field_77991_e = Math.max(damage, 0);
	}

	private ItemStack()
	{
	}

	public static ItemStack func_77949_a(NBTTagCompound tag)
	{
		ItemStack stack = new ItemStack();
		stack.func_77963_c(tag);
		return stack.func_77973_b() != null ? stack : null;
	}

	public ItemStack func_77979_a(int amount)
	{
		ItemStack split = new ItemStack(field_151002_e, amount, field_77991_e);
		if (field_77990_d != null)
		{
			split.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		}
		field_77994_a -= amount;
		return split;
	}

	public Item func_77973_b()
	{
		return field_151002_e;
	}

	public ItemStack func_77950_b(World world, EntityPlayer player)
	{
		return field_151002_e.func_77654_b(this, world, player);
	}

	public NBTTagCompound func_77955_b(NBTTagCompound tag)
	{
		tag.func_74777_a("id", (short)Item.func_150891_b(field_151002_e));
		tag.func_74774_a("Count", (byte)field_77994_a);
		tag.func_74777_a("Damage", (short)field_77991_e);
		if (field_77990_d != null)
		{
			tag.func_74782_a("tag", field_77990_d.func_74737_b());
		}
		return tag;
	}

	public void func_77963_c(NBTTagCompound tag)
	{
		field_151002_e = Item.func_150899_d(tag.func_74765_d("id"));
		field_77994_a = tag.func_74771_c("Count");
		field_77991_e = Math.max(tag.func_74765_d("Damage"), 0);
		if (tag.func_150297_b("tag", 10))
		{
			field_77990_d = (NBTTagCompound)tag.func_74775_l("tag").func_74737_b();
		}
	}

	public int func_77976_d()
	{
		return field_151002_e.getItemStackLimit(this);
	}

	public boolean func_77985_e()
	{
		// Only the stack limit is checked here; Minecraft also returns false when the item can be
		// damaged and this stack is damaged.
		return func_77976_d() > 1;
	}

	/** Stand-in items have no subtypes. */
	public boolean func_77981_g()
	{
		// Minecraft returns the item's own has-subtypes flag here instead of a fixed false.
		return false;
	}

	public boolean func_77951_h()
	{
		// Any damage above zero counts here, even on an item that cannot be damaged; Minecraft
		// also requires the item to be damageable.
		return field_77991_e > 0;
	}

	public int func_77960_j()
	{
		return field_77991_e;
	}

	public void func_77964_b(int damage)
	{
		field_77991_e = Math.max(damage, 0);
	}

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
		if (field_77990_d != null)
		{
			copy.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		}
		return copy;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a == null && b == null)
		{
			return true;
		}
		if (a == null || b == null)
		{
			return false;
		}
		if (a.field_77990_d == null)
		{
			return b.field_77990_d == null;
		}
		return a.field_77990_d.equals(b.field_77990_d);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a == null || b == null)
		{
			return a == b;
		}
		return a.field_151002_e == b.field_151002_e && a.field_77994_a == b.field_77994_a && a.field_77991_e == b.field_77991_e && func_77970_a(a, b);
	}

	public static ItemStack func_77944_b(ItemStack stack)
	{
		return stack == null ? null : stack.func_77946_l();
	}

	public void func_77945_a(World world, Entity entity, int slot, boolean isHeld)
	{
		if (field_77992_b > 0)
		{
			--field_77992_b;
		}
		field_151002_e.func_77663_a(this, world, entity, slot, isHeld);
	}

	public boolean func_77942_o()
	{
		return field_77990_d != null;
	}

	public NBTTagCompound func_77978_p()
	{
		return field_77990_d;
	}

	public void func_77982_d(NBTTagCompound tag)
	{
		field_77990_d = tag;
	}

	public String func_82833_r()
	{
		String name = field_151002_e.func_77653_i(this);
		if (field_77990_d != null && field_77990_d.func_150297_b("display", 10))
		{
			NBTTagCompound display = field_77990_d.func_74775_l("display");
			if (display.func_150297_b("Name", 8))
			{
				name = display.func_74779_i("Name");
			}
		}
		return name;
	}

	public ItemStack func_77957_a(World world, EntityPlayer player)
	{
		return field_151002_e.func_77659_a(this, world, player);
	}
}
