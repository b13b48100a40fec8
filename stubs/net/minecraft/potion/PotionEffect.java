// Stand-in for Minecraft's net.minecraft.potion.PotionEffect: a potion id, the ticks left and an amplifier.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect
{
	private final int id;
	private int duration;
	private final int amplifier;

	public PotionEffect(int id, int duration)
	{
		this(id, duration, 0);
	}

	public PotionEffect(int id, int duration, int amplifier)
	{
		this.id = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public int func_76456_a()
	{
		return id;
	}

	public int func_76459_b()
	{
		return duration;
	}

	public int func_76458_c()
	{
		return amplifier;
	}

	/** One tick: the potion acts if it is ready, and a tick is counted off; false once none are left. */
	public boolean func_76455_a(EntityLivingBase entity)
	{
		if (duration > 0)
		{
			Potion potion = Potion.field_76425_a[id];
			if (potion != null && potion.func_76397_a(duration, amplifier))
			{
				potion.func_76394_a(entity, amplifier);
			}
			--duration;
		}
		return duration > 0;
	}
}
