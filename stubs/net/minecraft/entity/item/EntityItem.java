// Stand-in for Minecraft's net.minecraft.entity.item.EntityItem: a dropped stack, picked up by players who touch it.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
	public int field_70292_b;
	public int field_145804_b;
	private int field_70291_e = 5;
	public int lifespan = 6000;

	public EntityItem(World world, double x, double y, double z)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
		this.field_70129_M = field_70131_O / 2.0F;
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float)(Math.random() * 360.0D);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world, x, y, z);
		this.func_92058_a(stack);
	}

	public EntityItem(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
		this.field_70129_M = field_70131_O / 2.0F;
	}

	protected void func_70088_a()
	{
		func_70096_w().func_82709_a(10, 5);
	}

	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (field_145804_b > 0)
		{
			--field_145804_b;
		}
		field_70181_x -= 0.03999999910593033D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.9800000190734863D;
		field_70181_x *= 0.9800000190734863D;
		field_70179_y *= 0.9800000190734863D;
		if (field_70122_E)
		{
			field_70159_w *= 0.5D;
			field_70179_y *= 0.5D;
		}
		++field_70292_b;
		ItemStack stack = func_92059_d();
		if (!field_70170_p.field_72995_K && (field_70292_b >= lifespan || stack == null || stack.field_77994_a <= 0))
		{
			func_70106_y();
			return;
		}
		if (!field_70170_p.field_72995_K && field_145804_b == 0)
		{
			for (Object o : field_70170_p.func_72872_a(EntityPlayer.class, field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D)))
			{
				func_70100_b_((EntityPlayer)o);
				if (field_70128_L)
				{
					break;
				}
			}
		}
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (func_85032_ar())
		{
			return false;
		}
		func_70018_K();
		field_70291_e = (int)((float)field_70291_e - amount);
		if (field_70291_e <= 0)
		{
			func_70106_y();
		}
		return false;
	}

	public void func_70014_b(NBTTagCompound tag)
	{
		if (func_92059_d() != null)
		{
			tag.func_74782_a("item", func_92059_d().func_77955_b(new NBTTagCompound()));
		}
	}

	public void func_70037_a(NBTTagCompound tag)
	{
		func_92058_a(ItemStack.func_77949_a(tag.func_74775_l("item")));
	}

	public void func_70100_b_(EntityPlayer player)
	{
		if (!field_70170_p.field_72995_K && field_145804_b == 0)
		{
			ItemStack stack = func_92059_d();
			int count = stack.field_77994_a;
			if (player.field_71071_by.func_70441_a(stack))
			{
				player.func_71001_a(this, count);
				if (stack.field_77994_a <= 0)
				{
					func_70106_y();
				}
			}
		}
	}

	public ItemStack func_92059_d()
	{
		return func_70096_w().func_82710_f(10);
	}

	public void func_92058_a(ItemStack stack)
	{
		func_70096_w().func_75692_b(10, stack);
	}

	public String func_70005_c_()
	{
		ItemStack stack = func_92059_d();
		return stack == null ? "item" : "item." + stack.func_77977_a();
	}
}
