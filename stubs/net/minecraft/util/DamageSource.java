// Stand-in for Minecraft's net.minecraft.util.DamageSource: only what the ww2 mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.Explosion;

public class DamageSource
{
	public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
	public static DamageSource field_76367_g = new DamageSource("cactus");
	public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
	public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
	public static DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
	public static DamageSource field_82727_n = new DamageSource("wither").func_76348_h();
	private boolean field_76374_o;
	private boolean field_76385_p;
	private boolean field_151520_r;
	private float field_76384_q = 0.3F;
	private boolean field_76383_r;
	private boolean field_76381_t;
	private boolean field_82730_x;
	private boolean field_76378_k;
	public String field_76373_n;

	protected DamageSource(String type)
	{
		this.field_76373_n = type;
	}

	public static DamageSource func_76358_a(EntityLivingBase mob)
	{
		return new EntityDamageSource("mob", mob);
	}

	public static DamageSource func_94539_a(Explosion explosion)
	{
		return explosion != null && explosion.func_94613_c() != null ? new EntityDamageSource("explosion.player", explosion.func_94613_c()).func_76351_m().func_94540_d() : new DamageSource("explosion").func_76351_m().func_94540_d();
	}

	public DamageSource func_94540_d()
	{
		field_76378_k = true;
		return this;
	}

	public boolean func_76363_c()
	{
		return field_76374_o;
	}

	public boolean func_76357_e()
	{
		return field_76385_p;
	}

	public boolean func_151517_h()
	{
		return field_151520_r;
	}

	public Entity func_76364_f()
	{
		return func_76346_g();
	}

	public Entity func_76346_g()
	{
		return null;
	}

	public DamageSource func_76348_h()
	{
		field_76374_o = true;
		field_76384_q = 0.0F;
		return this;
	}

	public DamageSource func_76359_i()
	{
		field_76385_p = true;
		return this;
	}

	public DamageSource func_76361_j()
	{
		field_76383_r = true;
		return this;
	}

	public boolean func_76347_k()
	{
		return field_76383_r;
	}

	public DamageSource func_76351_m()
	{
		field_76381_t = true;
		return this;
	}

	public DamageSource func_82726_p()
	{
		field_82730_x = true;
		return this;
	}

	public static DamageSource func_76365_a(EntityPlayer player)
	{
		return new EntityDamageSource("player", player);
	}
}
