// Stand-in for Minecraft's net.minecraft.util.FoodStats: a food level that eating raises, up to 20.
package net.minecraft.util;

public class FoodStats
{
	private int level = 20;

	public void func_75122_a(int food, float saturation)
	{
		// Ignores saturation, which Minecraft also raises.
		level = Math.min(level + food, 20);
	}
}
