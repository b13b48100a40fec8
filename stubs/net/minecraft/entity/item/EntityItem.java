// Stand-in for Minecraft's net.minecraft.entity.item.EntityItem: a dropped stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
	private ItemStack stack;

	public EntityItem(World world)
	{
		super(world);
		func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world);
		func_70107_b(x, y, z);
		// Minecraft also gives a new drop a random yaw and a small toss, while this stub leaves it
		// still.
		this.stack = stack;
	}

	protected void func_70088_a()
	{
	}

	protected void func_70014_b(NBTTagCompound tag)
	{
		if (stack != null)
		{
			tag.func_74782_a("item", stack.func_77955_b(new NBTTagCompound()));
		}
	}

	protected void func_70037_a(NBTTagCompound tag)
	{
		stack = ItemStack.func_77949_a(tag.func_74775_l("item"));
	}
}
