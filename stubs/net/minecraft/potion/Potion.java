// Stand-in for Minecraft's net.minecraft.potion.Potion: only what the ww2 mod calls or overrides.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.DamageSource;

public class Potion
{
	/** Sized for mod potions beyond the vanilla ids. */
	public static final Potion[] field_76425_a = new Potion[256];
	public static final Potion field_76432_h = new Potion(6, false, 16262179).func_76390_b("potion.heal");
	public static final Potion field_76433_i = new Potion(7, true, 4393481).func_76390_b("potion.harm");
	public static final Potion field_76430_j = new Potion(8, false, 7889559).func_76390_b("potion.jump").func_76399_b(2, 1);
	public static final Potion field_76428_l = new Potion(10, false, 13458603).func_76390_b("potion.regeneration").func_76399_b(7, 0);
	public static final Potion field_76429_m = new Potion(11, false, 10044730).func_76390_b("potion.resistance").func_76399_b(6, 1);
	public static final Potion field_76426_n = new Potion(12, false, 14981690).func_76390_b("potion.fireResistance").func_76399_b(7, 1);
	public static final Potion field_76438_s = new Potion(17, true, 5797459).func_76390_b("potion.hunger").func_76399_b(1, 1);
	public static final Potion field_76436_u = new Potion(19, true, 5149489).func_76390_b("potion.poison").func_76399_b(6, 0);
	public static final Potion field_82731_v = new Potion(20, true, 3484199).func_76390_b("potion.wither").func_76399_b(1, 2);
	private final Map field_111188_I = new HashMap();
	public final int field_76415_H;
	private String field_76416_I = "";
	private int field_76417_J = -1;
	private final boolean field_76418_K;
	private double field_76412_L;
	private final int field_76414_N;

	protected Potion(int id, boolean isBad, int liquidColor)
	{
		this.field_76415_H = id;
		field_76425_a[id] = this;
		this.field_76418_K = isBad;
		this.field_76412_L = isBad ? 0.5D : 1.0D;
		this.field_76414_N = liquidColor;
	}

	protected Potion func_76399_b(int x, int y)
	{
		field_76417_J = x + y * 8;
		return this;
	}

	public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
		if (field_76415_H == field_76428_l.field_76415_H)
		{
			if (entity.func_110143_aJ() < entity.func_110138_aP())
			{
				entity.func_70691_i(1.0F);
			}
		}
		else if (field_76415_H == field_76436_u.field_76415_H)
		{
			if (entity.func_110143_aJ() > 1.0F)
			{
				entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
			}
		}
		else if (field_76415_H == field_82731_v.field_76415_H)
		{
			entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
		}
		else if (field_76415_H == field_76432_h.field_76415_H)
		{
			entity.func_70691_i((float)Math.max(4 << amplifier, 0));
		}
		else if (field_76415_H == field_76433_i.field_76415_H)
		{
			entity.func_70097_a(DamageSource.field_76376_m, (float)(6 << amplifier));
		}
	}

	public boolean func_76397_a(int duration, int amplifier)
	{
		int interval;
		if (field_76415_H == field_76428_l.field_76415_H)
		{
			interval = 50 >> amplifier;
			return interval <= 0 || duration % interval == 0;
		}
		if (field_76415_H == field_76436_u.field_76415_H)
		{
			interval = 25 >> amplifier;
			return interval <= 0 || duration % interval == 0;
		}
		if (field_76415_H == field_82731_v.field_76415_H)
		{
			interval = 40 >> amplifier;
			return interval <= 0 || duration % interval == 0;
		}
		return false;
	}

	public Potion func_76390_b(String name)
	{
		field_76416_I = name;
		return this;
	}

	public String func_76393_a()
	{
		return field_76416_I;
	}

	public int func_76392_e()
	{
		return field_76417_J;
	}

	public void func_111187_a(EntityLivingBase entity, BaseAttributeMap map, int amplifier)
	{
		for (Object o : field_111188_I.entrySet())
		{
			Map.Entry e = (Map.Entry)o;
			IAttributeInstance inst = map.func_111151_a((IAttribute)e.getKey());
			if (inst != null)
			{
				inst.func_111124_b((AttributeModifier)e.getValue());
			}
		}
	}

	public void func_111185_a(EntityLivingBase entity, BaseAttributeMap map, int amplifier)
	{
		for (Object o : field_111188_I.entrySet())
		{
			Map.Entry e = (Map.Entry)o;
			IAttributeInstance inst = map.func_111151_a((IAttribute)e.getKey());
			if (inst != null)
			{
				AttributeModifier m = (AttributeModifier)e.getValue();
				inst.func_111124_b(m);
				inst.func_111121_a(new AttributeModifier(m.func_111167_a(), func_76393_a() + " " + amplifier, func_111183_a(amplifier, m), m.func_111169_c()));
			}
		}
	}

	public double func_111183_a(int amplifier, AttributeModifier modifier)
	{
		return modifier.func_111164_d() * (double)(amplifier + 1);
	}

	// ---- Forge additions ----
}
