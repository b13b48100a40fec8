package ww2.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ww2.DamageSourceWW2;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;

/**
 * A bot of the game modes. Side 1 is allies, 2 axis and 0 belongs to no team (FFA and ZombieSurv
 * bots). Each server tick it shoots the nearest living enemy it can see within 40 blocks with the
 * gun it holds, at the gun's rate and damage; with no enemy in sight it walks to its point. Roles
 * 0 to 2 move on to a new point (an enemy base, else a TDM spawn) when they reach theirs and
 * nothing holds their interest; roles 3 to 5 hold their ground and only come to shots close by.
 */
public class EntitySoldier extends EntityCreature {

	/** The soldiers on the server; the ticker empties it at the end of a round. */
	public static ArrayList<EntitySoldier> soldiers = new ArrayList<EntitySoldier>();

	private static final String[] alliedNames = {"Pvt. Miller", "Pvt. Johnson", "Cpl. Walker", "Pvt. Kowalski", "Sgt. Baker", "Pvt. Sullivan", "Cpl. Hayes", "Pvt. Russo"};
	private static final String[] axisNames = {"Gefr. Becker", "Schtz. Wagner", "Uffz. Hoffmann", "Gefr. Schulz", "Schtz. Fischer", "Ogefr. Richter", "Gefr. Krause", "Schtz. Braun"};

	private int side;
	private int role;
	private int kills;
	private int armsLevel;
	private String name;
	/** The point it heads for, and the ticks its interest in a point it was sent to lasts. */
	private int x, y, z;
	private boolean hasPoint;
	private int interest;
	/** Ticks to the next shot, and left of a reload. */
	private int fireDelay;
	private int reloadTime;
	/** The last kill counted, so a death reported twice counts once. */
	private EntityLivingBase lastKill;

	public EntitySoldier(World world) {
		super(world);
		func_70105_a(0.6F, 1.8F);
		// The role is 0 to 5 at random and is saved, so a loaded soldier keeps its own role.
		role = func_70681_au().nextInt(6);
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
	}

	public int getSide() {
		return side;
	}

	public void setSide(int side) {
		this.side = side;
	}

	public int getRole() {
		return role;
	}

	public int getKills() {
		return kills;
	}

	/** A readable soldier name of its side, chosen once. */
	public String getName() {
		if (name == null) {
			// A soldier with no side takes either list at random, once.
			String[] names = side == 1 ? alliedNames : side == 2 ? axisNames : func_70681_au().nextBoolean() ? alliedNames : axisNames;
			name = names[func_70681_au().nextInt(names.length)];
		}
		return name;
	}

	@Override
	public String func_70005_c_() {
		return getName();
	}

	public void setX(int x) {
		this.x = x;
		// Only setX marks the point as set, so any new point must go through setX; setY and setZ
		// alone do not mark it.
		hasPoint = true;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setZ(int z) {
		this.z = z;
	}

	public void setInterest(int interest) {
		this.interest = interest;
	}

	public void setArmsLevel(int level) {
		armsLevel = level;
	}

	/** Holds the arms race weapon of its level (the last one past the end of the list). */
	public void setArmsRaceWeapon() {
		if (WWIIDataHandler.armsRaceGuns.isEmpty()) {
			return;
		}
		// The level is clamped to the list, so with 5 guns a level of 7 takes index 4 and a
		// negative level takes index 0.
		int level = Math.max(0, Math.min(armsLevel, WWIIDataHandler.armsRaceGuns.size() - 1));
		Item item = Item.func_150899_d(WWIIDataHandler.armsRaceGuns.get(level));
		if (item instanceof ItemGun) {
			// The ammo index comes from armsRaceAmmo at the same level, or 0 when that list is
			// shorter.
			arm((ItemGun) item, level < WWIIDataHandler.armsRaceAmmo.size() ? WWIIDataHandler.armsRaceAmmo.get(level) : 0);
		} else {
			// An item that is not a gun is held as it is; with no item for the id the hand is left
			// empty.
			func_70062_b(0, item != null ? new ItemStack(item) : null);
		}
	}

	/** Puts the gun in its hand, loaded with the ammo of that index. */
	private void arm(ItemGun gun, int ammoIndex) {
		ItemStack stack = new ItemStack(gun);
		gun.createNBTData(stack);
		if (ammoIndex >= 0 && ammoIndex < gun.ammos.length) {
			// A gun with a bulletCount starts with that many rounds, any other with its ammo's
			// maxAmmo. An index out of range leaves the tags as createNBTData set them.
			stack.field_77990_d.func_74768_a("ammo", gun.bulletCount > 0 ? gun.bulletCount : gun.ammos[ammoIndex].maxAmmo);
			stack.field_77990_d.func_74768_a("sAmmo", ammoIndex);
		}
		func_70062_b(0, stack);
		// This stops a reload begun with the old gun from finishing on the new one.
		reloadTime = 0;
	}

	/** Armed for its side: a Garand for the allies, a Kar98k for the axis, either with no side. */
	@Override
	public IEntityLivingData func_110161_a(IEntityLivingData data) {
		data = super.func_110161_a(data);
		if (WWIIDataHandler.gameType.equalsIgnoreCase("armsRace") && !WWIIDataHandler.armsRaceGuns.isEmpty()) {
			setArmsRaceWeapon();
		} else {
			// Arms race weapons are used only when the game is ArmsRace and the list has entries;
			// every other case comes here.
			arm(side == 1 ? WWII.garand : side == 2 ? WWII.kar98 : func_70681_au().nextBoolean() ? WWII.garand : WWII.kar98, 0);
		}
		return data;
	}

	/**
	 * Puts the soldier at a spawn point of the current game type for its side, as the players
	 * spawn: a TDM spawn in TDM, FFA, ZombieSurv and ArmsRace; the attacker spawn or the
	 * defenders' next base in Assault and Escort; its side's next base in Engagement. False when
	 * there is none.
	 */
	public static boolean tryToSpawn(EntitySoldier soldier) {
		Random rand = soldier.func_70681_au();
		String game = WWIIDataHandler.gameType;
		ArrayList<Position> points = new ArrayList<Position>();
		if (game.equalsIgnoreCase("TDM") || game.equalsIgnoreCase("FFA") || game.equalsIgnoreCase("ZombieSurv") || game.equalsIgnoreCase("armsRace")) {
			points.addAll(WWIIDataHandler.spawnPosTDM);
		} else if ((game.equalsIgnoreCase("Assault") || game.equalsIgnoreCase("Escort")) && soldier.side == WWIIDataHandler.attackingSide) {
			points.addAll(WWIIServerTicker.getAttackerSpawn());
		} else if (game.equalsIgnoreCase("Assault") || game.equalsIgnoreCase("Escort") || game.equalsIgnoreCase("Engagement")) {
			for (WW2Base base : WWIIServerTicker.getNextCP(game.equalsIgnoreCase("Engagement") ? soldier.side : WWIIDataHandler.getDefendingSide())) {
				points.add(base.getSpawnPos());
			}
		}
		if (points.isEmpty()) {
			return false;
		}
		Position pos = points.get(rand.nextInt(points.size()));
		soldier.func_70012_b(pos.x, pos.y, pos.z, rand.nextFloat() * 360.0F, 0.0F);
		// The point becomes the spawn block, so it starts there. Unless interest is set, roles 0
		// to 2 pick a new point on their first tick.
		soldier.setX(MathHelper.func_76128_c(pos.x));
		soldier.setY(MathHelper.func_76128_c(pos.y));
		soldier.setZ(MathHelper.func_76128_c(pos.z));
		return true;
	}

	/** A kill counts once; in ArmsRace it also moves the soldier on to the next weapon. */
	@Override
	public void func_70074_a(EntityLivingBase victim) {
		super.func_70074_a(victim);
		// Only the last victim is remembered, so kills of A, B, then A again count three times.
		if (victim == lastKill) {
			return;
		}
		lastKill = victim;
		kills++;
		if (WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")) {
			// Past the end of the list it keeps the last weapon.
			armsLevel++;
			setArmsRaceWeapon();
		}
	}

	/** The soldier's server tick: fight the nearest enemy in sight, else walk to its point. */
	@Override
	protected void func_70626_be() {
		// It adds itself back each tick, so a soldier still alive after the ticker empties the
		// list rejoins it.
		if (!soldiers.contains(this)) {
			soldiers.add(this);
		}
		// A soldier given no point takes the block it stands on.
		if (!hasPoint) {
			setX(MathHelper.func_76128_c(field_70165_t));
			setY(MathHelper.func_76128_c(field_70163_u));
			setZ(MathHelper.func_76128_c(field_70161_v));
		}
		if (interest > 0) {
			interest--;
		}
		if (fireDelay > 0) {
			fireDelay--;
		}
		ItemStack held = func_71124_b(0);
		ItemGun gun = held != null && held.func_77973_b() instanceof ItemGun ? (ItemGun) held.func_77973_b() : null;
		// The count only goes down while above 0. At 0 the magazine fills to capacity; if the gun
		// has gone meanwhile, the reload simply ends.
		if (reloadTime > 0 && --reloadTime == 0 && gun != null) {
			held.field_77990_d.func_74768_a("ammo", gun.getCapacity(held));
		}
		EntityLivingBase target = findEnemy();
		func_70624_b(target);
		if (target != null) {
			if (gun != null) {
				// Walking to its own position stops it, so it stands still while it shoots.
				walkTo(this, field_70165_t, field_70161_v);
				shoot(target, gun, held);
			} else {
				// Without a gun (the knife at the end of an arms race) it closes in and strikes.
				walkTo(this, target.field_70165_t, target.field_70161_v);
				// A squared distance of 4 means within 2 blocks. It strikes for 6 once every 20
				// ticks.
				if (fireDelay <= 0 && func_70068_e(target) < 4.0D) {
					func_71038_i();
					target.func_70097_a(DamageSource.func_76358_a(this), 6.0F);
					fireDelay = 20;
				}
			}
			func_70625_a(target, 30.0F, 30.0F);
			return;
		}
		double dx = x + 0.5D - field_70165_t;
		double dz = z + 0.5D - field_70161_v;
		// Within 2 blocks of the point's centre (squared 4) counts as arrived.
		if (interest <= 0 && role < 3 && dx * dx + dz * dz < 4.0D) {
			pickPoint();
		}
		walkTo(this, x + 0.5D, z + 0.5D);
	}

	/** The nearest living enemy it can see within 40 blocks, or null. */
	private EntityLivingBase findEnemy() {
		List list = field_70170_p.func_72872_a(EntityLivingBase.class, field_70121_D.func_72314_b(40.0D, 40.0D, 40.0D));
		EntityLivingBase nearest = null;
		// Starting at 40² leaves out entities in the box's corners that are more than 40 blocks
		// away.
		double best = 40.0D * 40.0D;
		for (Object o : list) {
			EntityLivingBase e = (EntityLivingBase) o;
			if (e == this || e.field_70128_L || e.func_110143_aJ() <= 0 || !isEnemy(e)) {
				continue;
			}
			double dist = func_70068_e(e);
			// Sight is checked only for a candidate nearer than the best so far.
			if (dist < best && func_70685_l(e)) {
				best = dist;
				nearest = e;
			}
		}
		return nearest;
	}

	/**
	 * Zombies are always enemies; a player (not in creative) or soldier is one when on another
	 * side, and in FFA everyone without a side fights everyone.
	 */
	public boolean isEnemy(EntityLivingBase e) {
		int other;
		if (e instanceof EntityWW2Zombie) {
			return true;
		} else if (e instanceof EntitySoldier) {
			other = ((EntitySoldier) e).side;
		} else if (e instanceof EntityPlayer && !((EntityPlayer) e).field_71075_bZ.field_75098_d) {
			WW2Player wwp = WW2Player.get((EntityPlayer) e);
			other = wwp != null ? wwp.side : 0;
		} else {
			return false;
		}
		// In FFA two soldiers without a side fight each other. Elsewhere two of the same side, 0
		// included, do not. A player with no WW2Player counts as side 0.
		return other != side || side == 0 && WWIIDataHandler.gameType.equalsIgnoreCase("FFA");
	}

	/** One shot at the gun's rate; an empty gun is reloaded over its reload length. */
	private void shoot(EntityLivingBase target, ItemGun gun, ItemStack stack) {
		if (fireDelay > 0 || reloadTime > 0) {
			return;
		}
		if (gun.getAmmo(stack) <= 0) {
			// At least 1 tick, so even a reload length of 0 ends and refills the next tick.
			reloadTime = Math.max(gun.getReloadLength(stack), 1);
			return;
		}
		stack.field_77990_d.func_74768_a("ammo", gun.getAmmo(stack) - 1);
		// The delay counts down before this check, so 1 means a shot every tick and 3 a shot every
		// third tick.
		fireDelay = Math.max(gun.delay, 1);
		field_70170_p.func_72956_a(this, gun.fireSound, 10.0F, 1.0F);
		target.field_70172_ad = 0;
		// arcadeMode picks the gun's arcDamage over its damage.
		target.func_70097_a(new DamageSourceWW2("ww2gun", this), WWIIDataHandler.arcadeMode ? gun.arcDamage : gun.damage);
	}

	/** A new point: an enemy-held base, else a TDM spawn point. */
	private void pickPoint() {
		ArrayList<Position> points = new ArrayList<Position>();
		for (WW2Base base : WWIIDataHandler.bases) {
			// Any base not of its side counts, sideless ones included; a soldier with no side
			// takes bases of either side.
			if (base.side != side) {
				points.add(base.position);
			}
		}
		if (points.isEmpty()) {
			points.addAll(WWIIDataHandler.spawnPosTDM);
		}
		if (!points.isEmpty()) {
			// With no base and no TDM spawn the point stays as it is, and a new pick is tried each
			// tick.
			Position pos = points.get(func_70681_au().nextInt(points.size()));
			setX(MathHelper.func_76128_c(pos.x));
			setY(MathHelper.func_76128_c(pos.y));
			setZ(MathHelper.func_76128_c(pos.z));
		}
	}

	/**
	 * Heads the mover straight for x, z at its movement speed (the host moves it), jumping when a
	 * block is in its way; it stands still once there. Soldiers and zombies walk this way.
	 */
	static void walkTo(EntityLiving mover, double x, double z) {
		double dx = x - mover.field_70165_t;
		double dz = z - mover.field_70161_v;
		// Within 0.5 blocks (squared 0.25) it stops.
		if (dx * dx + dz * dz < 0.25D) {
			mover.func_70659_e(0.0F);
			mover.func_70637_d(false);
			return;
		}
		// The angle is turned so that a target straight along +z (dx 0, dz 1) gives 90 − 90 = 0.
		mover.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		mover.func_70659_e((float) mover.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
		mover.func_70637_d(mover.field_70123_F && mover.field_70122_E);
	}

	@Override
	protected boolean func_70692_ba() {
		return false;
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74768_a("side", side);
		tag.func_74768_a("role", role);
		tag.func_74768_a("kills", kills);
		tag.func_74768_a("armsLevel", armsLevel);
		// getName picks a name first if there was none, so a name is always saved.
		tag.func_74778_a("name", getName());
		tag.func_74768_a("px", x);
		tag.func_74768_a("py", y);
		tag.func_74768_a("pz", z);
		tag.func_74768_a("interest", interest);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		side = tag.func_74762_e("side");
		role = tag.func_74762_e("role");
		kills = tag.func_74762_e("kills");
		armsLevel = tag.func_74762_e("armsLevel");
		name = tag.func_74779_i("name");
		// setX marks the loaded point as set. Fire delay, reload and the last kill are not saved
		// and start from 0.
		setX(tag.func_74762_e("px"));
		setY(tag.func_74762_e("py"));
		setZ(tag.func_74762_e("pz"));
		interest = tag.func_74762_e("interest");
	}
}
