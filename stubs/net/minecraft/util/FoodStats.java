// Stand-in for Minecraft's net.minecraft.util.FoodStats: a food level that eating raises.
package net.minecraft.util;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

public class FoodStats
{
	private int field_75127_a = 20;

	public void func_75122_a(int food, float saturation)
	{
		field_75127_a = Math.min(food + field_75127_a, 20);
	}

	public void func_151686_a(ItemFood food, ItemStack stack)
	{
		func_75122_a(food.func_150905_g(stack), food.func_150906_h(stack));
	}

	public boolean func_75121_c()
	{
		return field_75127_a < 20;
	}
}
