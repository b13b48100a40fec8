package ww2.entity;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.handlers.WWIIDataHandler;

/**
 * The mod's zombie. It goes for the nearest player it can see within 24 blocks and strikes when
 * close; with no target it walks to its point (where shots were heard). Type 0 is a walker, 1 a
 * runner and 2 a brute. With the realisticZombies rule its hit infects (the WWII.zombie effect).
 * A zombie that was a player keeps that player's name.
 */
public class EntityWW2Zombie extends EntityMob {

	/** Movement speed, health and hit damage of each type. */
	private static final double[] speeds = {0.23D, 0.3D, 0.18D};
	private static final float[] healths = {20.0F, 14.0F, 40.0F};
	private static final float[] damages = {3.0F, 2.0F, 6.0F};

	private int type;
	private int skin;
	private int overlay;
	private String name;
	private int x, y, z;
	private boolean hasPoint;
	private int attackTime;

	public EntityWW2Zombie(World world) {
		super(world);
		func_70105_a(0.6F, 1.8F);
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		// Every zombie starts at walker speed; setType changes it.
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speeds[0]);
	}

	/** The type (0 to 2) sets its speed, health and hit. */
	public void setType(int type) {
		// The type is clamped, so 5 becomes 2 and −1 becomes 0.
		this.type = Math.max(0, Math.min(2, type));
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speeds[this.type]);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(healths[this.type]);
		// Health is set after the new maximum, so it starts full.
		func_70606_j(healths[this.type]);
	}

	public void setSkin(int skin) {
		this.skin = skin;
	}

	public void setOverlay(int overlay) {
		this.overlay = overlay;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String func_70005_c_() {
		return name != null && !name.isEmpty() ? name : super.func_70005_c_();
	}

	public void setX(int x) {
		this.x = x;
		hasPoint = true;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setZ(int z) {
		this.z = z;
	}

	@Override
	public IEntityLivingData func_110161_a(IEntityLivingData data) {
		data = super.func_110161_a(data);
		// Skins 1 to 16.
		skin = func_70681_au().nextInt(16) + 1;
		return data;
	}

	/** The zombie's server tick: go for a player and strike when close, else walk to its point. */
	@Override
	protected void func_70626_be() {
		if (attackTime > 0) {
			attackTime--;
		}
		EntityLivingBase target = func_70638_az();
		// The old target is kept until it dies, becomes untargetable or is farther than 24 blocks;
		// it is kept even when out of sight.
		if (target == null || target.field_70128_L || target.func_110143_aJ() <= 0 || !canTarget(target) || func_70068_e(target) > 24.0D * 24.0D) {
			target = findPlayer();
			func_70624_b(target);
		}
		if (target != null) {
			func_70625_a(target, 30.0F, 30.0F);
			// Within 2.5 blocks it stands still and strikes at most once every 20 ticks.
			if (func_70068_e(target) < 2.5D * 2.5D) {
				if (attackTime <= 0) {
					attackTime = 20;
					attack(target);
				}
				EntitySoldier.walkTo(this, field_70165_t, field_70161_v);
			} else {
				EntitySoldier.walkTo(this, target.field_70165_t, target.field_70161_v);
			}
		} else if (hasPoint) {
			EntitySoldier.walkTo(this, x + 0.5D, z + 0.5D);
		} else {
			// With no target and no point it stands still.
			EntitySoldier.walkTo(this, field_70165_t, field_70161_v);
		}
	}

	/** The strike: its type's damage, and the zombie effect with the realisticZombies rule. */
	private void attack(EntityLivingBase target) {
		func_71038_i();
		// It infects only when the hit does harm. The effect lasts 1200 ticks, 60 seconds at 20
		// ticks a second.
		if (target.func_70097_a(DamageSource.func_76358_a(this), damages[type]) && WWIIDataHandler.zombieReal) {
			target.func_70690_d(new PotionEffect(WWII.zombie.field_76415_H, 1200, 0));
		}
	}

	private boolean canTarget(EntityLivingBase e) {
		return e instanceof EntityPlayer && !((EntityPlayer) e).field_71075_bZ.field_75098_d;
	}

	/** The nearest player it can see within 24 blocks, or null. */
	private EntityLivingBase findPlayer() {
		List list = field_70170_p.func_72872_a(EntityPlayer.class, field_70121_D.func_72314_b(24.0D, 24.0D, 24.0D));
		EntityLivingBase nearest = null;
		double best = 24.0D * 24.0D;
		for (Object o : list) {
			EntityPlayer p = (EntityPlayer) o;
			double dist = func_70068_e(p);
			if (!p.field_70128_L && p.func_110143_aJ() > 0 && canTarget(p) && dist < best && func_70685_l(p)) {
				best = dist;
				nearest = p;
			}
		}
		return nearest;
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74768_a("type", type);
		tag.func_74768_a("skin", skin);
		tag.func_74768_a("overlay", overlay);
		tag.func_74778_a("name", name != null ? name : "");
		tag.func_74757_a("hasPoint", hasPoint);
		tag.func_74768_a("px", x);
		tag.func_74768_a("py", y);
		tag.func_74768_a("pz", z);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		// The type is read as saved, not through setType, so it is not clamped here.
		type = tag.func_74762_e("type");
		skin = tag.func_74762_e("skin");
		overlay = tag.func_74762_e("overlay");
		name = tag.func_74779_i("name");
		x = tag.func_74762_e("px");
		y = tag.func_74762_e("py");
		z = tag.func_74762_e("pz");
		hasPoint = tag.func_74767_n("hasPoint");
	}
}
