// Stand-in for Minecraft's net.minecraft.util.FoodStats: food level and saturation.
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class FoodStats
{
	private int field_75127_a = 20;
	private float field_75125_b = 5.0F;
	private float field_75126_c;
	private int field_75123_d;
	private int field_75124_e = 20;

	public void func_75122_a(int food, float saturation)
	{
		field_75127_a = Math.min(food + field_75127_a, 20);
		field_75125_b = Math.min(field_75125_b + (float)food * saturation * 2.0F, (float)field_75127_a);
	}

	public void func_151686_a(ItemFood food, ItemStack stack)
	{
		func_75122_a(food.func_150905_g(stack), food.func_150906_h(stack));
	}

	/** Plain hunger: exhaustion eats saturation then food; a full bar heals, an empty one hurts. */
	public void func_75118_a(EntityPlayer player)
	{
		field_75124_e = field_75127_a;
		if (field_75126_c > 4.0F)
		{
			field_75126_c -= 4.0F;
			if (field_75125_b > 0.0F)
			{
				field_75125_b = Math.max(field_75125_b - 1.0F, 0.0F);
			}
			else
			{
				field_75127_a = Math.max(field_75127_a - 1, 0);
			}
		}
		if (field_75127_a >= 18 && player.func_70996_bM())
		{
			++field_75123_d;
			if (field_75123_d >= 80)
			{
				player.func_70691_i(1.0F);
				func_75113_a(3.0F);
				field_75123_d = 0;
			}
		}
		else if (field_75127_a <= 0)
		{
			++field_75123_d;
			if (field_75123_d >= 80)
			{
				if (player.func_110143_aJ() > 10.0F)
				{
					player.func_70097_a(DamageSource.field_76366_f, 1.0F);
				}
				field_75123_d = 0;
			}
		}
		else
		{
			field_75123_d = 0;
		}
	}

	public void func_75112_a(NBTTagCompound tag)
	{
		if (tag.func_150297_b("foodLevel", 99))
		{
			field_75127_a = tag.func_74762_e("foodLevel");
			field_75123_d = tag.func_74762_e("foodTickTimer");
			field_75125_b = tag.func_74760_g("foodSaturationLevel");
			field_75126_c = tag.func_74760_g("foodExhaustionLevel");
		}
	}

	public void func_75117_b(NBTTagCompound tag)
	{
		tag.func_74768_a("foodLevel", field_75127_a);
		tag.func_74768_a("foodTickTimer", field_75123_d);
		tag.func_74776_a("foodSaturationLevel", field_75125_b);
		tag.func_74776_a("foodExhaustionLevel", field_75126_c);
	}

	public boolean func_75121_c()
	{
		return field_75127_a < 20;
	}

	public void func_75113_a(float exhaustion)
	{
		field_75126_c = Math.min(field_75126_c + exhaustion, 40.0F);
	}
}
