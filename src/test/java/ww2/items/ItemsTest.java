/*
 * Covers the mod's grenades, melee blows, food and cures, parachute, placed and bipod machine
 * guns, ammo items and the two back-filling inventory helpers. Grenade and melee packets go to the
 * server and are checked right after sending; consumables, the parachute and guns are driven
 * through their item and entity methods, stepping server ticks. setUp gives the client player an
 * empty inventory, no potion effects, 20 health, slot 0 selected and a level view along +z at a
 * fixed spot. Every entity a test spawns is added to spawned for tearDown to remove, and
 * client-side tests restore the game settings they change in finally.
 */
package ww2.items;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;


import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.StatCollector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ww2.TestHost;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.entity.EntityGrenade;
import ww2.entity.EntityMachineGun;
import ww2.entity.EntityParachute;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;
import ww2.models.mgs.ModelBrowning;
import ww2.packet.PacketGrenade;
import ww2.packet.PacketMelee;

/**
 * Grenades, melee, food and cures, the parachute, mounting a placed machine gun and the back-filling
 * inventory, used by this JVM's client player far from the other tests, facing south (+z) on the ground
 * (standing height y 4).
 */
public class ItemsTest
{
	/**
	 * Far from GunTest's column at 5000.5, so the two classes' zombies and blocks don't meet.
	 */
	static final double X = 7000.5, Z = 0.5;
	private EntityPlayerMP player;
	/**
	 * Removed in tearDown even when a test fails partway.
	 */
	private final List<Entity> spawned = new ArrayList<Entity>();

	@Before
	public void setUp()
	{
		TestHost.player("Gunner");
		WWIIDataHandler.setDefaultValues();
		player = (EntityPlayerMP)Minecraft.func_71410_x().field_71439_g;
		player.field_71071_by.func_70443_b(new net.minecraft.nbt.NBTTagList());
		player.field_71071_by.field_70461_c = 0;
		player.field_71075_bZ.field_75098_d = false;
		// Clears effects such as the zombie effect or hunger from earlier tests.
		player.func_70674_bp();
		// 20 is the full health the asserts compare against.
		player.func_70606_j(20F);
		player.func_70012_b(X, 4, Z, 0, 0);
		WW2Player.get(player).side = 0;
	}

	@After
	public void tearDown()
	{
		for (Entity e : spawned)
		{
			e.func_70106_y();
		}
		TestHost.server().logoutPlayer("Mate");
		WWIIDataHandler.setDefaultValues();
	}

	private EntityWW2Zombie zombie(double x, double z)
	{
		EntityWW2Zombie zombie = new EntityWW2Zombie(TestHost.world());
		zombie.func_70012_b(x, 4, z, 0, 0);
		zombie.func_110161_a(null);
		TestHost.world().func_72838_d(zombie);
		spawned.add(zombie);
		return zombie;
	}

	private List grenades()
	{
		// A 60-block square around the start, 40 high, holds any grenade thrown here.
		return TestHost.world().func_72872_a(EntityGrenade.class, AxisAlignedBB.func_72330_a(X - 30, 0, Z - 30, X + 30, 40, Z + 30));
	}

	@Test
	public void aThrownGrenadeGoesOffWhenItsFuseRunsOutHurtingWhoIsNear()
	{
		WWIIDataHandler.explosionBreak = false;
		// Pitch 90 looks straight down, so the grenade lands by the thrower: 2 blocks from near,
		// 20 from far.
		player.func_70012_b(X, 4, Z, 0, 90F);
		player.field_71071_by.func_70299_a(0, new ItemStack(WWII.millsBomb, 2));
		EntityWW2Zombie near = zombie(X + 2, Z), far = zombie(X + 20, Z);
		// The 40 matches the tick count after which the grenade is expected to go off below.
		WWII.ww2Channel.sendToServer(new PacketGrenade(player, 0, 40));
		// One of the two grenades thrown, one left in hand.
		assertEquals(1, player.func_71124_b(0).field_77994_a);
		assertEquals(1, grenades().size());
		EntityGrenade grenade = (EntityGrenade)grenades().get(0);
		// The thrower walks off (zombies leave creative players alone).
		player.field_71075_bZ.field_75098_d = true;
		player.func_70012_b(X + 40, 4, Z, 0, 0);
		// 39 ticks in, the grenade must still be live and near unhurt; the 40th tick sets it off.
		TestHost.server().tick(39);
		assertFalse(grenade.field_70128_L);
		assertEquals(20F, near.func_110143_aJ(), 0.01F);
		TestHost.server().tick(1);
		assertTrue(grenade.field_70128_L);
		assertTrue(near.func_110143_aJ() < 20F);
		assertEquals(20F, far.func_110143_aJ(), 0.01F);
		// Without the explosionBreak rule the ground stays.
		assertSame(Blocks.field_150349_c, TestHost.world().func_147439_a((int)Math.floor(grenade.field_70165_t), 3, (int)Math.floor(grenade.field_70161_v)));
	}

	@Test
	public void aGrenadeLeftInHandGoesOffOnItsThrower()
	{
		player.field_71071_by.func_70299_a(0, new ItemStack(WWII.millsBomb, 2));
		// Request 1 sets the grenade off in the hand: the thrower is hurt, one grenade is used and
		// none is thrown.
		WWII.ww2Channel.sendToServer(new PacketGrenade(player, 1));
		assertTrue(player.func_110143_aJ() < 20F);
		assertEquals(1, player.func_71124_b(0).field_77994_a);
		assertTrue(grenades().isEmpty());
		// the last one leaves the hand empty, so no later request finds a grenade there
		player.func_70606_j(20F);
		WWII.ww2Channel.sendToServer(new PacketGrenade(player, 1));
		assertNull(player.func_71124_b(0));
		// With the explosionBreak rule (on by default) the ground under the thrower breaks.
		assertSame(Blocks.field_150350_a, TestHost.world().func_147439_a((int)X, 3, (int)Z));
		// Puts back the grass the blast removed, for later tests.
		TestHost.world().func_147449_b((int)X, 3, (int)Z, Blocks.field_150349_c);
	}

	@Test
	public void aMeleeBlowHurtsTheZombieInFrontOnly()
	{
		// Creative, so the three zombies leave him alone while the test runs.
		player.field_71075_bZ.field_75098_d = true;
		player.field_71071_by.func_70299_a(0, new ItemStack(WWII.knifeUS3));
		// One 1.5 blocks ahead, one 1.5 behind, one 8 ahead and half a block aside; only the first
		// is hit.
		EntityWW2Zombie front = zombie(X, Z + 1.5), behind = zombie(X, Z - 1.5), beyond = zombie(X + 0.5, Z + 8);
		WWII.ww2Channel.sendToServer(new PacketMelee(player, 0));
		assertEquals(20F - WWII.knifeUS3.damage, front.func_110143_aJ(), 0.01F);
		assertEquals(20F, behind.func_110143_aJ(), 0.01F);
		assertEquals(20F, beyond.func_110143_aJ(), 0.01F);
	}

	@Test
	public void aMeleeBlowSparesTheAttackersSideUnlessTeamDamageIsOn()
	{
		player.field_71071_by.func_70299_a(0, new ItemStack(WWII.knifeUS3));
		EntityPlayerMP mate = TestHost.player("Mate");
		mate.func_70012_b(X, 4, Z + 1.5, 0, 0);
		mate.func_70606_j(20F);
		WW2Player.get(player).side = 1;
		WW2Player.get(mate).side = 1;
		WWII.ww2Channel.sendToServer(new PacketMelee(player, 0));
		// Same side with teamDamage off spares Mate; turned on, the second blow costs the knife's
		// damage.
		assertEquals(20F, mate.func_110143_aJ(), 0.01F);
		WWIIDataHandler.teamDamage = true;
		WWII.ww2Channel.sendToServer(new PacketMelee(player, 0));
		assertEquals(20F - WWII.knifeUS3.damage, mate.func_110143_aJ(), 0.01F);
	}

	@Test
	public void theCureLiftsTheZombieEffectCyanideKillsRottenSoupLeavesABowl()
	{
		player.func_70690_d(new PotionEffect(WWII.zombie.field_76415_H, 1200, 0));
		ItemStack cure = new ItemStack(WWII.cure, 2);
		// Eating one of two cures removes the zombie effect and leaves a stack of 1.
		WWII.cure.func_77654_b(cure, TestHost.world(), player);
		assertFalse(player.func_70644_a(WWII.zombie));
		assertEquals(1, cure.field_77994_a);

		ItemStack soup = new ItemStack(WWII.rottenSoup);
		ItemStack left = WWII.rottenSoup.func_77654_b(soup, TestHost.world(), player);
		// Rotten soup hands back a bowl and gives hunger.
		assertSame(Items.field_151054_z, left.func_77973_b());
		assertTrue(player.func_70644_a(Potion.field_76438_s));

		EntityPlayerMP other = TestHost.player("Mate");
		// Cyanide is given to a second player, so the test's own player keeps his health for later
		// asserts.
		WWII.cyanide.func_77654_b(new ItemStack(WWII.cyanide), TestHost.world(), other);
		assertTrue(other.func_110143_aJ() <= 0F);
	}

	@Test
	public void aParachuteUsedInTheAirCarriesThePlayerDown()
	{
		player.func_70012_b(X, 30, Z, 0, 0);
		// Set off the ground at y 30, where the parachute can be used.
		player.field_70122_E = false;
		ItemStack chute = new ItemStack(WWII.parachute);
		WWII.parachute.func_77659_a(chute, TestHost.world(), player);
		// Using it takes the one item and puts him on the parachute.
		assertEquals(0, chute.field_77994_a);
		assertTrue(player.field_70154_o instanceof EntityParachute);
		EntityParachute parachute = (EntityParachute)player.field_70154_o;
		spawned.add(parachute);
		TestHost.server().tick(100);
		assertSame(parachute, player.field_70154_o);
		// After 100 ticks he is still falling on the same parachute, above the ground.
		assertTrue(player.field_70163_u > 4.5D);
		// Not a second one while riding.
		ItemStack another = new ItemStack(WWII.parachute);
		WWII.parachute.func_77659_a(another, TestHost.world(), player);
		assertEquals(1, another.field_77994_a);
		assertSame(parachute, player.field_70154_o);
		// Up to 2000 ticks for the landing; the assert below fails if the parachute never ends.
		for (int i = 0; i < 2000 && !parachute.field_70128_L; i++)
		{
			TestHost.server().tick(1);
		}
		assertTrue(parachute.field_70128_L);
		TestHost.server().tick(5);
		assertNull(player.field_70154_o);
		// Five ticks after it ends he is off it, standing at y 4 with full health, so the landing
		// did no harm.
		assertEquals(4.0D, player.field_70163_u, 0.01D);
		assertEquals(20F, player.func_110143_aJ(), 0.01F);
		// On the ground it cannot be used.
		WWII.parachute.func_77659_a(another, TestHost.world(), player);
		assertEquals(1, another.field_77994_a);
	}

	@Test
	public void aPlayerUsingAPlacedMachineGunHoldsItsGunAndLeavesTheRoundsLeftInIt()
	{
		// Placed one block ahead, at block (7000, 4, 1).
		EntityMachineGun mg = new EntityMachineGun(TestHost.world(), (int)X, 4, (int)Z + 1, 0, new ModelBrowning());
		mg.item = WWII.browning;
		mg.ammo = 120;
		TestHost.world().func_72838_d(mg);
		spawned.add(mg);
		// The first interaction mounts him and puts a Browning marked mgItem with the placed gun's
		// 120 rounds in his hand.
		assertTrue(mg.func_130002_c(player));
		assertSame(mg, player.field_70154_o);
		ItemStack gun = player.func_71124_b(0);
		assertSame(WWII.browning, gun.func_77973_b());
		assertTrue(gun.field_77990_d.func_74767_n("mgItem"));
		assertEquals(120, WWII.browning.getAmmo(gun));

		gun.field_77990_d.func_74768_a("ammo", 95);
		// The second interaction unmounts him, takes the held gun away and hands back its 95
		// rounds to the placed gun.
		assertTrue(mg.func_130002_c(player));
		assertNull(player.field_70154_o);
		assertNull(player.func_71124_b(0));
		assertEquals(95, mg.ammo);
	}

	@Test
	public void aBarSetOnItsBipodMountedAndLeftBySneakingLeavesOneBarWithItsRounds()
	{
		ItemStack bar = new ItemStack(WWII.bar);
		WWII.bar.createNBTData(bar);
		bar.field_77990_d.func_74778_a("barrelAttach", "barbipod");
		bar.field_77990_d.func_74768_a("ammo", 17);
		player.field_71071_by.field_70462_a[0] = bar;
		// Looking down at the ground just ahead.
		player.field_70125_A = 60F;
		WWII.bar.func_77659_a(bar, TestHost.world(), player);
		// The placed gun is read as the last one in EntityMachineGun.guns.
		EntityMachineGun mg = EntityMachineGun.guns.get(EntityMachineGun.guns.size() - 1);
		spawned.add(mg);
		assertSame(WWII.bar, mg.item);
		assertTrue(mg.func_130002_c(player));
		assertTrue(player.func_71124_b(0).field_77990_d.func_74767_n("mgItem"));
		// Sneaking for two ticks unmounts him.
		player.func_70095_a(true);
		TestHost.server().tick(2);
		assertNull(player.field_70154_o);
		for (ItemStack stack : player.field_71071_by.field_70462_a)
		{
			// No BAR is left in any slot: the placed gun is then the only BAR.
			assertTrue(stack == null || stack.func_77973_b() != WWII.bar);
		}
		assertEquals(17, mg.ammo);
	}

	/** Two full magazines of a kind each keep their own count. */
	@Test
	public void loadingOneMagazineLeavesAnother()
	{
		ItemAmmo mag = WWII.coltMag;
		ItemStack a = new ItemStack(mag), b = new ItemStack(mag);
		// Each magazine is updated once, from slots 0 and 1, before either count is read.
		mag.func_77663_a(a, player.field_70170_p, player, 0, false);
		mag.func_77663_a(b, player.field_70170_p, player, 1, false);
		mag.setAmmo(a, 3);
		// Setting a to 3 leaves b at 7.
		assertEquals(7, mag.getAmmo(b));
	}

	@Test
	public void bothAddItemInvsFillFromTheBackStackingDownToSlotZero()
	{
		List<BiFunction<ItemStack, InventoryPlayer, Boolean>> adders = new ArrayList<BiFunction<ItemStack, InventoryPlayer, Boolean>>();
		adders.add(new AddItemInv()::addItemStackToBackInventory);
		adders.add(new ww2.AddItemInv()::addItemStackToBackInventory);
		for (BiFunction<ItemStack, InventoryPlayer, Boolean> add : adders)
		{
			InventoryPlayer inv = player.field_71071_by;
			inv.func_70443_b(new net.minecraft.nbt.NBTTagList());
			ItemStack rounds = new ItemStack(WWII.acp45, 10);
			assertTrue(add.apply(rounds, inv));
			assertEquals(0, rounds.field_77994_a);
			// Slot 35 is the last of the 36 main slots, so the first lot goes to the back.
			assertEquals(10, inv.func_70301_a(35).field_77994_a);
			// A second lot tops up the partial stack first, then takes the next slot from the back.
			assertTrue(add.apply(new ItemStack(WWII.acp45, 60), inv));
			// 54 of the 60 top slot 35 up to 64, the other 6 go to slot 34.
			assertEquals(64, inv.func_70301_a(35).field_77994_a);
			assertEquals(6, inv.func_70301_a(34).field_77994_a);
			// Filling slots 1 to 33 with Garands leaves slot 0 as the only free slot.
			for (int i = 1; i < 34; i++)
			{
				inv.func_70299_a(i, new ItemStack(WWII.garand));
			}
			ItemStack gun = new ItemStack(WWII.colt);
			assertTrue(add.apply(gun, inv));
			assertEquals(0, gun.field_77994_a);
			assertSame(WWII.colt, inv.func_70301_a(0).func_77973_b());
		}
	}

	/**
	 * Binoculars zoomed by right click and put away for another hotbar slot give back the field of
	 * view and mouse speed on the next client tick, so the next zoom starts from them.
	 */
	@Test
	public void binocularsPutAwayWhileZoomedGiveBackTheView()
	{
		GameSettings settings = Minecraft.func_71410_x().field_71474_y;
		player.field_71071_by.func_70299_a(0, new ItemStack(WWII.binocsUS));
		try
		{
			TestHost.clientTick();
			TestHost.button(1, true);
			TestHost.clientTick();
			// Zoomed: field of view 20, mouse speed 0.2.
			assertEquals(20F, settings.field_74334_X, 0);
			assertEquals(0.2F, settings.field_74341_c, 0);
			player.field_71071_by.field_70461_c = 1;
			TestHost.clientTick();
			// After changing hotbar slot: back to 70 and 0.5.
			assertEquals(70F, settings.field_74334_X, 0);
			assertEquals(0.5F, settings.field_74341_c, 0);
		}
		finally
		{
			TestHost.button(1, false);
			// Restored whatever the result, together with the client ticker's sight state.
			settings.field_74334_X = 70F;
			settings.field_74341_c = 0.5F;
			WWIIClientTicker.sType = 0;
			WWIIClientTicker.sightTime = 0;
		}
	}

	/** Every item and block the mod holds in WWII has a shown name. */
	@Test
	public void everyItemAndBlockHasAShownName() throws IllegalAccessException
	{
		for (Field field : WWII.class.getFields())
		{
			Object o = field.get(null);
			// Non-item, non-block fields give a key too, but the assert below is false for them.
			String key = (o instanceof Item ? ((Item)o).func_77658_a() : o instanceof Block ? ((Block)o).func_149739_a() : "") + ".name";
			// Translating returns the key itself when it has no name, so an equal result marks an
			// item or block without one; the failure message names the field.
			assertFalse(field.getName(), (o instanceof Item || o instanceof Block) && StatCollector.func_74838_a(key).equals(key));
		}
	}
}
