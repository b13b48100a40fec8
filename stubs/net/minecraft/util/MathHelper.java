// Stand-in for Minecraft's net.minecraft.util.MathHelper: plain math helpers.
package net.minecraft.util;

public class MathHelper
{
	/**
	 * Uses exact Math.sin here, and Math.cos below, unlike Minecraft, which reads a lookup table
	 * and so gives slightly rounded values.
	 */
	public static float func_76126_a(float v)
	{
		return (float)Math.sin(v);
	}

	public static float func_76134_b(float v)
	{
		return (float)Math.cos(v);
	}

	public static float func_76129_c(float v)
	{
		return (float)Math.sqrt(v);
	}

	public static int func_76128_c(double v)
	{
		int i = (int)v;
		return v < (double)i ? i - 1 : i;
	}

	public static int func_76123_f(float v)
	{
		int i = (int)v;
		return v > (float)i ? i + 1 : i;
	}

	public static float func_76131_a(float v, float min, float max)
	{
		return v < min ? min : (v > max ? max : v);
	}

	public static float func_76142_g(float angle)
	{
		angle %= 360.0F;
		if (angle >= 180.0F)
		{
			angle -= 360.0F;
		}
		if (angle < -180.0F)
		{
			angle += 360.0F;
		}
		return angle;
	}
}
