// Stand-in for Minecraft's net.minecraft.item.ItemFood: food that feeds its eater when eaten over 32 ticks.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item
{
	private final int heal;
	private final float saturation;

	public ItemFood(int heal, float saturation, boolean wolfFood)
	{
		this.heal = heal;
		this.saturation = saturation;
	}

	/** Eaten: one fewer in the stack, the eater fed, then func_77849_c. */
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		--stack.field_77994_a;
		player.func_71024_bL().func_75122_a(heal, saturation);
		func_77849_c(stack, world, player);
		return stack;
	}

	/** What else eating does; plain food does nothing more. */
	protected void func_77849_c(ItemStack stack, World world, EntityPlayer player)
	{
	}

	public int func_77626_a(ItemStack stack)
	{
		return 32;
	}

	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.eat;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// Always eats; Minecraft first checks that the player can eat.
		player.func_71008_a(stack, func_77626_a(stack));
		return stack;
	}
}
