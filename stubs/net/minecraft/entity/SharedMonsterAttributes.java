// Stand-in for Minecraft's net.minecraft.entity.SharedMonsterAttributes: the max health and movement speed attributes.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes
{
	public static final IAttribute field_111267_a = attribute("maxHealth", 20.0D);
	/**
	 * Minecraft's base movement speed is 0.7, and its name is generic.movementSpeed.
	 */
	public static final IAttribute field_111263_d = attribute("movementSpeed", 0.1D);

	private static IAttribute attribute(final String name, final double base)
	{
		return new IAttribute()
		{
			public String func_111108_a()
			{
				return name;
			}

			public double func_111110_b()
			{
				return base;
			}
		};
	}
}
