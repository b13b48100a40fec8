// Stand-in for Minecraft's net.minecraft.util.DamageSource: a named kind of damage, maybe caused by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource
{
	public static DamageSource field_76370_b = new DamageSource("onFire");
	public static DamageSource field_76367_g = new DamageSource("cactus");
	public static DamageSource field_76377_j = new DamageSource("generic");
	private final String type;

	protected DamageSource(String type)
	{
		this.type = type;
	}

	public static DamageSource func_76358_a(EntityLivingBase mob)
	{
		return new EntityDamageSource("mob", mob);
	}

	public static DamageSource func_76365_a(EntityPlayer player)
	{
		return new EntityDamageSource("player", player);
	}

	/** The entity to credit with the damage, if any. */
	public Entity func_76346_g()
	{
		return null;
	}

	/** Marks the damage as passing armour; the stand-in has no armour reduction. */
	public DamageSource func_76348_h()
	{
		// Sets no flag in this stub; Minecraft marks the source as bypassing armour.
		return this;
	}
}
