// Stand-in for Minecraft's net.minecraft.entity.EntityLivingBase: health, damage and death, potion effects, attributes and plain walking.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity
{
	private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<IAttribute, IAttributeInstance>();
	private final Map<Integer, PotionEffect> effects = new HashMap<Integer, PotionEffect>();
	private float health;
	private float moveSpeed;
	private boolean jumping;
	/** Ticks since death; removed from the world after 20. */
	public int field_70725_aQ;
	public float field_70727_aS;
	public float field_70726_aT;
	public float field_70761_aq;
	public float field_70760_ar;
	/** How much the heading moves it while in the air. */
	public float field_70747_aH = 0.02F;

	public EntityLivingBase(World world)
	{
		super(world);
		func_110147_ax();
		health = func_110138_aP();
	}

	protected void func_70088_a()
	{
	}

	/** Sets up the attributes; every living entity has max health and movement speed. */
	protected void func_110147_ax()
	{
	}

	public IAttributeInstance func_110148_a(IAttribute attribute)
	{
		IAttributeInstance inst = attributes.get(attribute);
		// An attribute never registered is made on first ask; Minecraft returns null.
		if (inst == null)
		{
			inst = new ModifiableAttributeInstance(attribute);
			attributes.put(attribute, inst);
		}
		return inst;
	}

	public Random func_70681_au()
	{
		return field_70146_Z;
	}

	// ---- health, damage, death ----

	public final float func_110143_aJ()
	{
		return health;
	}

	public final float func_110138_aP()
	{
		return (float)func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	public void func_70606_j(float value)
	{
		health = MathHelper.func_76131_a(value, 0.0F, func_110138_aP());
	}

	public void func_70691_i(float amount)
	{
		if (health > 0.0F)
		{
			func_70606_j(health + amount);
		}
	}

	public boolean func_70089_S()
	{
		return !field_70128_L && health > 0.0F;
	}

	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	/**
	 * Fires LivingHurtEvent (a canceled event deals nothing), takes the event's amount off the health and makes
	 * the entity immune for 10 ticks; at zero health it dies.
	 */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Every hit in the 10 immune ticks is refused; Minecraft sets 20 and in the first 10 still
		// takes what a harder hit adds over the last one.
		if (health <= 0.0F || field_70172_ad > 0)
		{
			return false;
		}
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			return false;
		}
		field_70172_ad = 10;
		if (event.ammount > 0.0F)
		{
			func_70606_j(health - event.ammount);
		}
		if (health <= 0.0F)
		{
			func_70645_a(source);
		}
		return true;
	}

	/** Fires LivingDeathEvent; if not canceled the killer is told. */
	public void func_70645_a(DamageSource source)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
		{
			return;
		}
		Entity killer = source.func_76346_g();
		if (killer != null)
		{
			killer.func_70074_a(this);
		}
	}

	// ---- potion effects ----

	public boolean func_70644_a(Potion potion)
	{
		return effects.containsKey(potion.field_76415_H);
	}

	public PotionEffect func_70660_b(Potion potion)
	{
		return effects.get(potion.field_76415_H);
	}

	/** Adds the effect; one of the same potion already running takes the longer duration and higher amplifier. */
	public void func_70690_d(PotionEffect effect)
	{
		PotionEffect old = effects.get(effect.func_76456_a());
		// Duration and amplifier are each maxed on their own; Minecraft's combine keeps the
		// duration of a higher amplifier and lengthens only at an equal one.
		effects.put(effect.func_76456_a(), old == null ? effect : new PotionEffect(effect.func_76456_a(), Math.max(old.func_76459_b(), effect.func_76459_b()), Math.max(old.func_76458_c(), effect.func_76458_c())));
	}

	public void func_82170_o(int id)
	{
		effects.remove(id);
	}

	public void func_70674_bp()
	{
		effects.clear();
	}

	private void tickEffects()
	{
		for (PotionEffect effect : new ArrayList<PotionEffect>(effects.values()))
		{
			if (!effect.func_76455_a(this) && effects.get(effect.func_76456_a()) == effect)
			{
				effects.remove(effect.func_76456_a());
			}
		}
	}

	// ---- ticking and movement ----

	/** Counts the immune time and death down, ticks the effects, lets the entity act, then walks and falls. */
	public void func_70071_h_()
	{
		super.func_70071_h_();
		field_70760_ar = field_70761_aq;
		field_70727_aS = field_70726_aT;
		if (field_70172_ad > 0)
		{
			--field_70172_ad;
		}
		if (health <= 0.0F)
		{
			if (++field_70725_aQ >= 20)
			{
				func_70106_y();
			}
			return;
		}
		tickEffects();
		if (!field_70170_p.field_72995_K)
		{
			func_70626_be();
		}
		if (jumping && field_70122_E)
		{
			field_70181_x = 0.42D;
		}
		walk();
		field_70761_aq = field_70177_z;
	}

	/** The entity's own choices each server tick; the plain entity makes none. */
	protected void func_70626_be()
	{
	}

	/** Walks ahead along the yaw at the move speed (on the ground; the air factor in the air) and falls. */
	private void walk()
	{
		if (moveSpeed != 0.0F)
		{
			float speed = field_70122_E ? moveSpeed : field_70747_aH;
			float yaw = field_70177_z * (float)Math.PI / 180.0F;
			field_70159_w = -MathHelper.func_76126_a(yaw) * speed;
			field_70179_y = MathHelper.func_76134_b(yaw) * speed;
		}
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70181_x = (field_70181_x - 0.08D) * 0.98D;
		if (field_70122_E)
		{
			field_70159_w *= 0.5D;
			field_70179_y *= 0.5D;
		}
	}

	public void func_70659_e(float speed)
	{
		moveSpeed = speed;
	}

	public void func_70637_d(boolean jumping)
	{
		this.jumping = jumping;
	}

	public void func_70634_a(double x, double y, double z)
	{
		func_70012_b(x, y, z, field_70177_z, field_70125_A);
	}

	public void func_71038_i()
	{
	}

	// ---- looking ----

	public float func_70047_e()
	{
		return field_70131_O * 0.85F;
	}

	public Vec3 func_70040_Z()
	{
		return func_70676_i(1.0F);
	}

	public Vec3 func_70676_i(float partialTicks)
	{
		float yaw = field_70177_z * (float)Math.PI / 180.0F;
		float pitch = field_70125_A * (float)Math.PI / 180.0F;
		float cos = MathHelper.func_76134_b(pitch);
		return Vec3.func_72443_a(-MathHelper.func_76126_a(yaw) * cos, -MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * cos);
	}

	/** True when no block stops the ray from eye to eye. */
	public boolean func_70685_l(Entity other)
	{
		return field_70170_p.func_72933_a(Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v), Vec3.func_72443_a(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v)) == null;
	}

	// ---- equipment and saved data ----

	public abstract ItemStack func_71124_b(int slot);

	public abstract void func_70062_b(int slot, ItemStack stack);

	public void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74776_a("health", health);
	}

	public void func_70037_a(NBTTagCompound tag)
	{
		if (tag.func_74764_b("health"))
		{
			func_70606_j(tag.func_74760_g("health"));
		}
	}
}
