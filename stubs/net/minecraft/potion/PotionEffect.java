// Stand-in for Minecraft's net.minecraft.potion.PotionEffect: a potion id, duration and amplifier, ticked down.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect
{
	private int field_76462_a;
	private int field_76460_b;
	private int field_76461_c;
	private boolean field_82724_e;

	public PotionEffect(int id, int duration)
	{
		this(id, duration, 0);
	}

	public PotionEffect(int id, int duration, int amplifier)
	{
		this(id, duration, amplifier, false);
	}

	public PotionEffect(int id, int duration, int amplifier, boolean ambient)
	{
		this.field_76462_a = id;
		this.field_76460_b = duration;
		this.field_76461_c = amplifier;
		this.field_82724_e = ambient;
	}

	public PotionEffect(PotionEffect other)
	{
		this.field_76462_a = other.field_76462_a;
		this.field_76460_b = other.field_76460_b;
		this.field_76461_c = other.field_76461_c;
		this.field_82724_e = other.field_82724_e;
	}

	public void func_76452_a(PotionEffect other)
	{
		if (other.field_76461_c > field_76461_c)
		{
			field_76461_c = other.field_76461_c;
			field_76460_b = other.field_76460_b;
		}
		else if (other.field_76461_c == field_76461_c && field_76460_b < other.field_76460_b)
		{
			field_76460_b = other.field_76460_b;
		}
		else if (!other.field_82724_e && field_82724_e)
		{
			field_82724_e = other.field_82724_e;
		}
	}

	public int func_76456_a()
	{
		return field_76462_a;
	}

	public int func_76459_b()
	{
		return field_76460_b;
	}

	public int func_76458_c()
	{
		return field_76461_c;
	}

	/** Performs the effect when the potion is ready and counts the duration down; false once it ran out. */
	public boolean func_76455_a(EntityLivingBase entity)
	{
		if (field_76460_b > 0)
		{
			Potion potion = Potion.field_76425_a[field_76462_a];
			if (potion != null && potion.func_76397_a(field_76460_b, field_76461_c))
			{
				func_76457_b(entity);
			}
			func_76454_e();
		}
		return field_76460_b > 0;
	}

	private int func_76454_e()
	{
		return --field_76460_b;
	}

	public void func_76457_b(EntityLivingBase entity)
	{
		if (field_76460_b > 0 && Potion.field_76425_a[field_76462_a] != null)
		{
			Potion.field_76425_a[field_76462_a].func_76394_a(entity, field_76461_c);
		}
	}

	public String func_76453_d()
	{
		Potion potion = Potion.field_76425_a[field_76462_a];
		return potion == null ? "" : potion.func_76393_a();
	}

	public int hashCode()
	{
		return field_76462_a;
	}

	public String toString()
	{
		return func_76453_d() + (field_76461_c > 0 ? " x " + (field_76461_c + 1) : "") + ", Duration: " + field_76460_b;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof PotionEffect))
		{
			return false;
		}
		PotionEffect p = (PotionEffect)o;
		return field_76462_a == p.field_76462_a && field_76461_c == p.field_76461_c && field_76460_b == p.field_76460_b && field_82724_e == p.field_82724_e;
	}
}
