// Stand-in for Minecraft's net.minecraft.entity.EntityLivingBase: health, death, damage, potions, attributes and plain movement.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity
{
	private BaseAttributeMap field_110155_d;
	private float health;
	private float absorption;
	private final HashMap field_70713_bf = new HashMap();
	public boolean field_82175_bq;
	public int field_110158_av;
	public float field_70735_aL;
	public int field_70737_aN;
	public int field_70738_aO;
	public float field_70739_aP;
	public int field_70725_aQ;
	public int field_70724_aR;
	public float field_70732_aI;
	public float field_70733_aJ;
	public float field_70722_aY;
	public float field_70721_aZ;
	public float field_70754_ba;
	public int field_70771_an = 20;
	public float field_70727_aS;
	public float field_70726_aT;
	public float field_70761_aq;
	public float field_70760_ar;
	public float field_70759_as;
	public float field_70758_at;
	public float field_70747_aH = 0.02F;
	protected EntityPlayer field_70717_bb;
	protected int field_70718_bc;
	protected boolean field_70729_aU;
	protected int field_70708_bq;
	protected int field_70744_aE;
	protected float field_110153_bc;
	protected boolean field_70703_bu;
	public float field_70702_br;
	public float field_70701_bs;
	protected float field_70704_bt;
	private boolean field_70752_e = true;
	private EntityLivingBase field_70755_b;
	private int field_70756_c;
	private EntityLivingBase field_110150_bn;
	private int field_142016_bo;
	private float field_70746_aG;
	private int field_70773_bE;

	public EntityLivingBase(World world)
	{
		super(world);
		this.func_110147_ax();
		this.func_70606_j(this.func_110138_aP());
		this.field_70156_m = true;
		this.field_70138_W = 0.5F;
	}

	protected void func_70088_a()
	{
		this.field_70180_af.func_75682_a(7, Integer.valueOf(0));
		this.field_70180_af.func_75682_a(8, Byte.valueOf((byte)0));
		this.field_70180_af.func_75682_a(9, Byte.valueOf((byte)0));
	}

	protected void func_110147_ax()
	{
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
		if (!func_70650_aV())
		{
			func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
		}
	}

	public void func_70030_z()
	{
		field_70732_aI = field_70733_aJ;
		super.func_70030_z();
		field_70727_aS = field_70726_aT;
		if (field_70724_aR > 0)
		{
			--field_70724_aR;
		}
		if (field_70737_aN > 0)
		{
			--field_70737_aN;
		}
		if (field_70172_ad > 0)
		{
			--field_70172_ad;
		}
		if (func_110143_aJ() <= 0.0F)
		{
			func_70609_aI();
		}
		if (field_70718_bc > 0)
		{
			--field_70718_bc;
		}
		else
		{
			field_70717_bb = null;
		}
		if (field_110150_bn != null && !field_110150_bn.func_70089_S())
		{
			field_110150_bn = null;
		}
		if (field_70755_b != null && !field_70755_b.func_70089_S())
		{
			func_70604_c(null);
		}
		func_70679_bo();
		field_70760_ar = field_70761_aq;
		field_70758_at = field_70759_as;
		field_70126_B = field_70177_z;
		field_70127_C = field_70125_A;
	}

	public boolean func_70631_g_()
	{
		return false;
	}

	protected void func_70609_aI()
	{
		++field_70725_aQ;
		if (field_70725_aQ == 20)
		{
			func_70106_y();
		}
	}

	public Random func_70681_au()
	{
		return field_70146_Z;
	}

	public void func_70604_c(EntityLivingBase target)
	{
		field_70755_b = target;
		field_70756_c = field_70173_aa;
	}

	public void func_130011_c(Entity entity)
	{
		field_110150_bn = entity instanceof EntityLivingBase ? (EntityLivingBase)entity : null;
		field_142016_bo = field_70173_aa;
	}

	public void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74776_a("health", func_110143_aJ());
	}

	public void func_70037_a(NBTTagCompound tag)
	{
		if (tag.func_74764_b("health"))
		{
			func_70606_j(tag.func_74760_g("health"));
		}
	}

	protected void func_70679_bo()
	{
		Iterator it = field_70713_bf.keySet().iterator();
		List<Integer> finished = new ArrayList<Integer>();
		for (Object key : new ArrayList(field_70713_bf.keySet()))
		{
			PotionEffect effect = (PotionEffect)field_70713_bf.get(key);
			if (effect != null && !effect.func_76455_a(this))
			{
				finished.add((Integer)key);
			}
		}
		for (Integer key : finished)
		{
			PotionEffect effect = (PotionEffect)field_70713_bf.remove(key);
			if (effect != null)
			{
				func_70688_c(effect);
			}
		}
	}

	public void func_70674_bp()
	{
		for (Object key : new ArrayList(field_70713_bf.keySet()))
		{
			PotionEffect effect = (PotionEffect)field_70713_bf.remove(key);
			func_70688_c(effect);
		}
	}

	public boolean func_70644_a(Potion potion)
	{
		return field_70713_bf.containsKey(Integer.valueOf(potion.field_76415_H));
	}

	public PotionEffect func_70660_b(Potion potion)
	{
		return (PotionEffect)field_70713_bf.get(Integer.valueOf(potion.field_76415_H));
	}

	public void func_70690_d(PotionEffect effect)
	{
		if (func_70687_e(effect))
		{
			PotionEffect existing = (PotionEffect)field_70713_bf.get(Integer.valueOf(effect.func_76456_a()));
			if (existing != null)
			{
				existing.func_76452_a(effect);
				func_70695_b(existing, true);
			}
			else
			{
				field_70713_bf.put(Integer.valueOf(effect.func_76456_a()), effect);
				func_70670_a(effect);
			}
		}
	}

	public boolean func_70687_e(PotionEffect effect)
	{
		return true;
	}

	public void func_70618_n(int id)
	{
		PotionEffect effect = (PotionEffect)field_70713_bf.remove(Integer.valueOf(id));
		if (effect != null)
		{
			func_70688_c(effect);
		}
	}

	public void func_82170_o(int id)
	{
		func_70618_n(id);
	}

	protected void func_70670_a(PotionEffect effect)
	{
		field_70752_e = true;
		Potion.field_76425_a[effect.func_76456_a()].func_111185_a(this, func_110140_aT(), effect.func_76458_c());
	}

	protected void func_70695_b(PotionEffect effect, boolean reapply)
	{
		field_70752_e = true;
		if (reapply)
		{
			Potion potion = Potion.field_76425_a[effect.func_76456_a()];
			potion.func_111187_a(this, func_110140_aT(), effect.func_76458_c());
			potion.func_111185_a(this, func_110140_aT(), effect.func_76458_c());
		}
	}

	protected void func_70688_c(PotionEffect effect)
	{
		field_70752_e = true;
		Potion potion = Potion.field_76425_a[effect.func_76456_a()];
		if (potion != null)
		{
			potion.func_111187_a(this, func_110140_aT(), effect.func_76458_c());
		}
	}

	public void func_70691_i(float amount)
	{
		float h = func_110143_aJ();
		if (h > 0.0F)
		{
			func_70606_j(h + amount);
		}
	}

	public final float func_110143_aJ()
	{
		return health;
	}

	public void func_70606_j(float value)
	{
		health = MathHelper.func_76131_a(value, 0.0F, func_110138_aP());
	}

	/** Fires LivingAttackEvent, applies damage (which fires LivingHurtEvent) and, at zero health, dies. */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
		{
			return false;
		}
		if (func_85032_ar())
		{
			return false;
		}
		if (func_110143_aJ() <= 0.0F)
		{
			return false;
		}
		if (source.func_76347_k() && func_70644_a(Potion.field_76426_n))
		{
			return false;
		}
		field_70708_bq = 0;
		field_70721_aZ = 1.5F;
		boolean fresh = true;
		if ((float)field_70172_ad > (float)field_70771_an / 2.0F)
		{
			if (amount <= field_110153_bc)
			{
				return false;
			}
			func_70665_d(source, amount - field_110153_bc);
			field_110153_bc = amount;
			fresh = false;
		}
		else
		{
			field_110153_bc = amount;
			field_70735_aL = func_110143_aJ();
			field_70172_ad = field_70771_an;
			func_70665_d(source, amount);
			field_70737_aN = field_70738_aO = 10;
		}
		field_70739_aP = 0.0F;
		Entity attacker = source.func_76346_g();
		if (attacker != null)
		{
			if (attacker instanceof EntityLivingBase)
			{
				func_70604_c((EntityLivingBase)attacker);
			}
			if (attacker instanceof EntityPlayer)
			{
				field_70718_bc = 100;
				field_70717_bb = (EntityPlayer)attacker;
			}
		}
		if (fresh)
		{
			func_70018_K();
			if (attacker != null)
			{
				double dx = attacker.field_70165_t - field_70165_t;
				double dz;
				for (dz = attacker.field_70161_v - field_70161_v; dx * dx + dz * dz < 1.0E-4D; dz = (Math.random() - Math.random()) * 0.01D)
				{
					dx = (Math.random() - Math.random()) * 0.01D;
				}
				field_70739_aP = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - field_70177_z;
				func_70653_a(attacker, amount, dx, dz);
			}
		}
		if (func_110143_aJ() <= 0.0F)
		{
			func_70645_a(source);
		}
		return true;
	}

	/** Forge fires LivingDeathEvent first; if not canceled the killer is told and the entity is marked dead. */
	public void func_70645_a(DamageSource source)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
		{
			return;
		}
		Entity killer = source.func_76346_g();
		EntityLivingBase attacker = func_94060_bK();
		if (field_70744_aE >= 0 && attacker != null)
		{
			attacker.func_70084_c(this, field_70744_aE);
		}
		if (killer != null)
		{
			killer.func_70074_a(this);
		}
		field_70729_aU = true;
		field_70170_p.func_72960_a(this, (byte)3);
	}

	public void func_70653_a(Entity attacker, float amount, double dx, double dz)
	{
		if (field_70146_Z.nextDouble() >= func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e())
		{
			field_70160_al = true;
			float f = MathHelper.func_76133_a(dx * dx + dz * dz);
			float strength = 0.4F;
			field_70159_w /= 2.0D;
			field_70181_x /= 2.0D;
			field_70179_y /= 2.0D;
			field_70159_w -= dx / (double)f * (double)strength;
			field_70181_x += (double)strength;
			field_70179_y -= dz / (double)f * (double)strength;
			if (field_70181_x > 0.4000000059604645D)
			{
				field_70181_x = 0.4000000059604645D;
			}
		}
	}

	public boolean func_70089_S()
	{
		return !field_70128_L && func_110143_aJ() > 0.0F;
	}

	protected void func_70069_a(float distance)
	{
		LivingFallEvent event = new LivingFallEvent(this, distance);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			return;
		}
		distance = event.distance;
		super.func_70069_a(distance);
		PotionEffect jump = func_70660_b(Potion.field_76430_j);
		float bonus = jump != null ? (float)(jump.func_76458_c() + 1) : 0.0F;
		int damage = MathHelper.func_76123_f(distance - 3.0F - bonus);
		if (damage > 0)
		{
			func_70097_a(DamageSource.field_76379_h, (float)damage);
		}
	}

	public int func_70658_aO()
	{
		int armor = 0;
		ItemStack[] items = func_70035_c();
		if (items != null)
		{
			for (ItemStack stack : items)
			{
				if (stack != null && stack.func_77973_b() instanceof ItemArmor)
				{
					armor += ((ItemArmor)stack.func_77973_b()).field_77879_b;
				}
			}
		}
		return armor;
	}

	protected float func_70655_b(DamageSource source, float amount)
	{
		if (!source.func_76363_c())
		{
			int f = 25 - func_70658_aO();
			amount = amount * (float)f / 25.0F;
		}
		return amount;
	}

	protected float func_70672_c(DamageSource source, float amount)
	{
		if (source.func_151517_h())
		{
			return amount;
		}
		if (func_70644_a(Potion.field_76429_m) && source != DamageSource.field_76380_i)
		{
			int level = (func_70660_b(Potion.field_76429_m).func_76458_c() + 1) * 5;
			amount = amount * (float)(25 - level) / 25.0F;
		}
		return amount <= 0.0F ? 0.0F : amount;
	}

	/** Forge fires LivingHurtEvent here; a canceled event or an amount of zero or less deals nothing. */
	protected void func_70665_d(DamageSource source, float amount)
	{
		if (!func_85032_ar())
		{
			LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
			amount = MinecraftForge.EVENT_BUS.post(event) ? 0.0F : event.ammount;
			if (amount <= 0.0F)
			{
				return;
			}
			amount = func_70655_b(source, amount);
			amount = func_70672_c(source, amount);
			float before = amount;
			amount = Math.max(amount - func_110139_bj(), 0.0F);
			func_110149_m(func_110139_bj() - (before - amount));
			if (amount != 0.0F)
			{
				func_70606_j(func_110143_aJ() - amount);
			}
		}
	}

	public EntityLivingBase func_94060_bK()
	{
		return field_70717_bb != null ? field_70717_bb : (field_70755_b != null ? field_70755_b : null);
	}

	public final float func_110138_aP()
	{
		return (float)func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	private int func_82166_i()
	{
		return 6;
	}

	public void func_71038_i()
	{
		if (!field_82175_bq || field_110158_av >= func_82166_i() / 2 || field_110158_av < 0)
		{
			field_110158_av = -1;
			field_82175_bq = true;
		}
	}

	public void func_70103_a(byte state)
	{
		if (state == 2)
		{
			field_70721_aZ = 1.5F;
			field_70172_ad = field_70771_an;
			field_70737_aN = field_70738_aO = 10;
			field_70739_aP = 0.0F;
		}
		else if (state == 3)
		{
			if (func_110143_aJ() > 0.0F)
			{
				return;
			}
			func_70606_j(0.0F);
		}
	}

	public IAttributeInstance func_110148_a(IAttribute attribute)
	{
		return func_110140_aT().func_111151_a(attribute);
	}

	public BaseAttributeMap func_110140_aT()
	{
		if (field_110155_d == null)
		{
			field_110155_d = new BaseAttributeMap();
		}
		return field_110155_d;
	}

	public abstract ItemStack func_70694_bm();

	public abstract ItemStack func_71124_b(int slot);

	public abstract void func_70062_b(int slot, ItemStack stack);

	public abstract ItemStack[] func_70035_c();

	protected boolean func_70610_aX()
	{
		return func_110143_aJ() <= 0.0F;
	}

	public void func_70634_a(double x, double y, double z)
	{
		func_70012_b(x, y, z, field_70177_z, field_70125_A);
	}

	protected void func_70664_aZ()
	{
		field_70181_x = 0.41999998688697815D;
		if (func_70644_a(Potion.field_76430_j))
		{
			field_70181_x += (double)((float)(func_70660_b(Potion.field_76430_j).func_76458_c() + 1) * 0.1F);
		}
		if (func_70051_ag())
		{
			float f = field_70177_z * 0.017453292F;
			field_70159_w -= (double)(MathHelper.func_76126_a(f) * 0.2F);
			field_70179_y += (double)(MathHelper.func_76134_b(f) * 0.2F);
		}
		field_70160_al = true;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	/** Plain movement: heading applied as acceleration, gravity, collisions with blocks, friction. */
	public void func_70612_e(float strafe, float forward)
	{
		float friction = field_70122_E ? 0.54600006F : 0.91F;
		float accel = field_70122_E ? func_70689_ay() * (0.16277136F / (friction * friction * friction)) : field_70747_aH;
		func_70060_a(strafe, forward, accel);
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70181_x -= 0.08D;
		field_70181_x *= 0.9800000190734863D;
		field_70159_w *= (double)friction;
		field_70179_y *= (double)friction;
		field_70722_aY = field_70721_aZ;
		double dx = field_70165_t - field_70169_q;
		double dz = field_70161_v - field_70166_s;
		float swing = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;
		if (swing > 1.0F)
		{
			swing = 1.0F;
		}
		field_70721_aZ += (swing - field_70721_aZ) * 0.4F;
		field_70754_ba += field_70721_aZ;
	}

	public float func_70689_ay()
	{
		return field_70746_aG;
	}

	public void func_70659_e(float speed)
	{
		field_70746_aG = speed;
	}

	public boolean func_70652_k(Entity target)
	{
		func_130011_c(target);
		return false;
	}

	public boolean func_70608_bn()
	{
		return false;
	}

	/** Forge's LivingUpdateEvent (cancelable) comes first; then the base update, AI and movement. */
	public void func_70071_h_()
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)))
		{
			return;
		}
		super.func_70071_h_();
		func_70636_d();
		double dx = field_70165_t - field_70169_q;
		double dz = field_70161_v - field_70166_s;
		if (dx * dx + dz * dz > 0.0025000002D)
		{
			field_70761_aq = (float)Math.atan2(dz, dx) * 180.0F / (float)Math.PI - 90.0F;
		}
		if (field_70733_aJ > 0.0F)
		{
			field_70761_aq = field_70177_z;
		}
		++field_70708_bq;
	}

	public void func_70636_d()
	{
		if (field_70773_bE > 0)
		{
			--field_70773_bE;
		}
		if (Math.abs(field_70159_w) < 0.005D)
		{
			field_70159_w = 0.0D;
		}
		if (Math.abs(field_70181_x) < 0.005D)
		{
			field_70181_x = 0.0D;
		}
		if (Math.abs(field_70179_y) < 0.005D)
		{
			field_70179_y = 0.0D;
		}
		if (func_70610_aX())
		{
			field_70703_bu = false;
			field_70702_br = 0.0F;
			field_70701_bs = 0.0F;
			field_70704_bt = 0.0F;
		}
		else if (func_70613_aW())
		{
			if (func_70650_aV())
			{
				func_70619_bc();
			}
			else
			{
				func_70626_be();
				field_70759_as = field_70177_z;
			}
		}
		if (field_70703_bu && field_70122_E && field_70773_bE == 0)
		{
			func_70664_aZ();
			field_70773_bE = 10;
		}
		else if (!field_70703_bu)
		{
			field_70773_bE = 0;
		}
		field_70702_br *= 0.98F;
		field_70701_bs *= 0.98F;
		field_70704_bt *= 0.9F;
		func_70612_e(field_70702_br, field_70701_bs);
		func_85033_bc();
	}

	protected void func_85033_bc()
	{
	}

	public void func_70098_U()
	{
		super.func_70098_U();
		field_70143_R = 0.0F;
	}

	protected void func_70629_bd()
	{
	}

	protected void func_70619_bc()
	{
	}

	protected void func_70626_be()
	{
		++field_70708_bq;
	}

	public void func_70637_d(boolean jumping)
	{
		field_70703_bu = jumping;
	}

	public void func_71001_a(Entity item, int count)
	{
	}

	public boolean func_70685_l(Entity other)
	{
		return field_70170_p.func_72933_a(Vec3.func_72443_a(field_70165_t, field_70163_u + (double)func_70047_e(), field_70161_v), Vec3.func_72443_a(other.field_70165_t, other.field_70163_u + (double)other.func_70047_e(), other.field_70161_v)) == null;
	}

	public Vec3 func_70040_Z()
	{
		return func_70676_i(1.0F);
	}

	public Vec3 func_70676_i(float partialTicks)
	{
		float cosYaw = MathHelper.func_76134_b(-field_70177_z * 0.017453292F - (float)Math.PI);
		float sinYaw = MathHelper.func_76126_a(-field_70177_z * 0.017453292F - (float)Math.PI);
		float cosPitch = -MathHelper.func_76134_b(-field_70125_A * 0.017453292F);
		float sinPitch = MathHelper.func_76126_a(-field_70125_A * 0.017453292F);
		return Vec3.func_72443_a((double)(sinYaw * cosPitch), (double)sinPitch, (double)(cosYaw * cosPitch));
	}

	public boolean func_70613_aW()
	{
		return !field_70170_p.field_72995_K;
	}

	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	public float func_70047_e()
	{
		return field_70131_O * 0.85F;
	}

	protected void func_70018_K()
	{
		field_70133_I = field_70146_Z.nextDouble() >= func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e();
	}

	public float func_110139_bj()
	{
		return absorption;
	}

	public void func_110149_m(float amount)
	{
		absorption = amount < 0.0F ? 0.0F : amount;
	}

	public boolean func_70650_aV()
	{
		return false;
	}

	// ---- Forge additions ----
}
