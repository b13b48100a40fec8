/*
 * Drives the mod's guns end to end in the test host. Each test puts a loaded gun in hotbar slot 0
 * of the client player and, for most tests, spawns a zombie on the +z line in front of him. It
 * then either sends gun packets to the server or holds keys and mouse buttons while stepping
 * server and client ticks. Results are read from the gun's tag (ammo, reload, bolted), from entity
 * health and from the inventory. setUp and tearDown reset the global rules and the shooter, and
 * flags a test sets by hand are restored in finally blocks.
 */
package ww2.items;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import ww2.TestHost;
import ww2.WW2Player;
import ww2.WWII;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketGunServer;

/**
 * The guns as a player uses them: messages through the mod's channel from this JVM's client player,
 * who stands far from the other tests, facing south (+z) on the ground (standing height y 4).
 */
public class GunTest
{
	/**
	 * The .5 parts centre everything on a block, so the (int) casts in the block-placing tests
	 * name the column in line with the shot: (int)X is 5000 and (int)Z + 2 is block z 2, between
	 * the shooter at z 0.5 and a zombie at z 5.5.
	 */
	static final double X = 5000.5, Z = 0.5;
	private EntityPlayerMP shooter;
	/**
	 * Only the most recent zombie is kept here for tearDown to remove.
	 */
	private EntityLivingBase target;

	@Before
	public void setUp()
	{
		TestHost.player("Gunner");
		WWIIDataHandler.setDefaultValues();
		// Bleeding off means a hit costs exactly the gun's damage, which the health asserts depend
		// on; teamMatesAreSparedUnlessTeamDamageIsOn turns it on for its last part.
		WWIIDataHandler.bleed = false;
		shooter = (EntityPlayerMP)Minecraft.func_71410_x().field_71439_g;
		// Reading an empty tag list empties every slot, so count and the reload tests see only
		// what the test itself put in.
		shooter.field_71071_by.func_70443_b(new net.minecraft.nbt.NBTTagList());
		// Creative off, so his own health and ammo are spent like a normal player's.
		shooter.field_71075_bZ.field_75098_d = false;
		// Yaw 0 and pitch 0 aim him level along +z, straight at zombies placed at Z + distance.
		shooter.func_70012_b(X, 4, Z, 0, 0);
		WW2Player.get(shooter).side = 0;
	}

	@After
	public void tearDown()
	{
		if (target != null)
		{
			target.func_70106_y();
		}
		// Done in every teardown, whether or not the test logged Mate in.
		TestHost.server().logoutPlayer("Mate");
		WWIIDataHandler.setDefaultValues();
	}

	/** The gun in the shooter's hand, loaded with rounds. */
	private ItemStack hold(Item gun, int rounds)
	{
		ItemStack stack = new ItemStack(gun);
		((ItemGun)gun).createNBTData(stack);
		stack.field_77990_d.func_74768_a("ammo", rounds);
		// Selecting slot 0 makes the stack put there the held gun that the packets act on.
		shooter.field_71071_by.field_70461_c = 0;
		shooter.field_71071_by.func_70299_a(0, stack);
		return stack;
	}

	private EntityWW2Zombie zombie(double distance)
	{
		EntityWW2Zombie zombie = new EntityWW2Zombie(TestHost.world());
		zombie.func_70012_b(X, 4, Z + distance, 0, 0);
		zombie.func_110161_a(null);
		TestHost.world().func_72838_d(zombie);
		target = zombie;
		return zombie;
	}

	private void fire()
	{
		// The tests assert right after this call without ticking, so the shot's effects are
		// expected to be done by the time it returns.
		WWII.ww2Channel.sendToServer(new PacketGunServer(shooter, 0, 1, 0F, 0F));
	}

	/** Sends the reload message and runs server ticks until the gun's reload counter is done. */
	private void reload(ItemStack gun)
	{
		WWII.ww2Channel.sendToServer(new PacketGunServer(shooter, 1));
		// Above zero right after the message shows a reload began; the loop is capped at 200
		// server ticks so a counter that never reaches zero leaves the later asserts to fail
		// instead of hanging.
		assertTrue(gun.field_77990_d.func_74762_e("reload") > 0);
		for (int i = 0; i < 200 && gun.field_77990_d.func_74762_e("reload") > 0; i++)
		{
			TestHost.server().tick(1);
		}
	}

	private int count(Item item)
	{
		int n = 0;
		for (int i = 0; i < shooter.field_71071_by.func_70302_i_(); i++)
		{
			ItemStack s = shooter.field_71071_by.func_70301_a(i);
			// Empty slots add 0; e.g. one slot of 8 rounds and nothing else gives 8.
			n += s != null && s.func_77973_b() == item ? s.field_77994_a : 0;
		}
		return n;
	}

	@Test
	public void firingHitsAZombieFiveBlocksAwayForTheGunsDamageAndSpendsARound()
	{
		ItemStack gun = hold(WWII.mp40, 32);
		EntityWW2Zombie zombie = zombie(5);
		float health = zombie.func_110143_aJ();
		fire();
		assertEquals(health - WWII.mp40.damage, zombie.func_110143_aJ(), 0.01F);
		// 32 rounds less the one fired; a magazine gun is never left bolted.
		assertEquals(31, WWII.mp40.getAmmo(gun));
		assertFalse(gun.field_77990_d.func_74767_n("bolted"));
		// The arcade rule deals the arcade damage instead.
		WWIIDataHandler.arcadeMode = true;
		fire();
		// Health is cumulative: the first shot took damage, the arcade shot takes arcDamage on
		// top.
		assertEquals(health - WWII.mp40.damage - WWII.mp40.arcDamage, zombie.func_110143_aJ(), 0.01F);
	}

	@Test
	public void aPiatRoundLandingBesideAZombieHurtsIt()
	{
		WWIIDataHandler.explosionBreak = false;
		hold(WWII.piat, 1);
		EntityWW2Zombie zombie = zombie(8);
		float health = zombie.func_110143_aJ();
		// Aimed at the ground a block short of the zombie.
		shooter.field_70125_A = (float)Math.toDegrees(Math.atan2(1.62D, 7.0D));
		fire();
		assertTrue(zombie.func_110143_aJ() < health);
	}

	/** One game tick: the server's, then this JVM's client's. */
	private static void tick(int n)
	{
		for (int i = 0; i < n; i++)
		{
			TestHost.server().tick(1);
			TestHost.clientTick();
		}
	}

	/** Presses a key for one game tick and lets it go. */
	private static void press(int key)
	{
		TestHost.key(key, true);
		tick(1);
		TestHost.key(key, false);
	}

	/** Pulls the trigger for one game tick and lets it go for one; whether a round went. */
	private boolean pull(ItemStack gun)
	{
		// The result is true only if the count fell over the press and the release tick.
		int before = WWII.kar98.getAmmo(gun);
		TestHost.button(0, true);
		tick(1);
		TestHost.button(0, false);
		tick(1);
		return ((ItemGun)gun.func_77973_b()).getAmmo(gun) < before;
	}

	@Test
	public void aKar98MustHaveItsBoltWorkedBeforeItFiresAgainUnlessTheConfigurationSetsAutoBolt() throws Exception
	{
		ItemStack gun = hold(WWII.kar98, 5);
		// The first shot fires; 30 ticks later the trigger does nothing until F works the bolt.
		assertTrue(pull(gun));
		tick(30);
		assertFalse(pull(gun));
		press(Keyboard.KEY_F);
		tick(30);
		assertTrue(pull(gun));
		// With autoBolt in the configuration file the bolt works itself; the other setting is written back.
		File config = new File(TestHost.gameDir(), "config/autobolt.cfg");
		// Only autoBolt is in the file; loading must write the other keys back, checked by the
		// replaceNormZom line below.
		Files.write(config.toPath(), "general {\n    B:autoBolt=true\n}\n".getBytes("UTF-8"));
		try
		{
			WWII.loadConfig(config);
			gun = hold(WWII.kar98, 5);
			assertTrue(pull(gun));
			tick(30);
			assertTrue(pull(gun));
			assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("B:replaceNormZom=false"));
		}
		finally
		{
			// Restored even when an assert fails, so later tests work the bolt by hand.
			WWII.autoBolt = false;
		}
	}

	@Test
	public void aKar98FiresEvery25Ticks()
	{
		WWII.autoBolt = true;
		try
		{
			ItemStack gun = hold(WWII.kar98, 5);
			List<Integer> shots = new ArrayList<Integer>();
			// The trigger goes down every other tick.
			for (int t = 0; t < 40; t++)
			{
				int before = WWII.kar98.getAmmo(gun);
				// Trigger down on even ticks only, so a gun ready again at an odd tick waits one
				// more: shots land at t 0 and 26, the second 25 ticks' wait plus one.
				TestHost.button(0, t % 2 == 0);
				tick(1);
				if (WWII.kar98.getAmmo(gun) < before)
				{
					shots.add(t);
				}
			}
			TestHost.button(0, false);
			assertEquals(Arrays.asList(0, 26), shots);
		}
		finally
		{
			WWII.autoBolt = false;
		}
	}

	@Test
	public void kWithTheTriggerKillsTheHolder()
	{
		hold(WWII.garand, 8);
		// K is held down across the tick in which the trigger is pulled.
		TestHost.key(Keyboard.KEY_K, true);
		tick(1);
		TestHost.button(0, true);
		tick(1);
		TestHost.button(0, false);
		TestHost.key(Keyboard.KEY_K, false);
		assertTrue(shooter.func_110143_aJ() <= 0);
		TestHost.server().tick(21);
	}

	@Test
	public void aGunStrikesWithItsFixedBayonetOrItsButt()
	{
		EntityWW2Zombie zombie = zombie(2);
		float health = zombie.func_110143_aJ();
		ItemStack gun = hold(WWII.garand, 8);
		// With the bayonetUS attachment the strike, four ticks after V, must cost exactly the
		// bayonet's damage.
		gun.field_77990_d.func_74778_a("barrelAttach", "bayonetUS");
		press(Keyboard.KEY_V);
		tick(4);
		assertEquals(health - WWII.bayonetUS.damage, zombie.func_110143_aJ(), 0.01F);
		health = zombie.func_110143_aJ();
		gun.field_77990_d.func_74778_a("barrelAttach", "");
		tick(20);
		press(Keyboard.KEY_V);
		tick(4);
		float butt = health - zombie.func_110143_aJ();
		// With no attachment the strike still hurts, but by a different amount than the bayonet.
		assertTrue(butt > 0 && butt != WWII.bayonetUS.damage);
	}

	@Test
	public void goingProneLowersTheBoxAndTheShot()
	{
		// Stone at (5000, 4, 2) fills only the foot-level block between shooter and zombie: a
		// standing shot passes over it, a prone one does not.
		TestHost.world().func_147449_b((int)X, 4, (int)Z + 2, Blocks.field_150348_b);
		try
		{
			EntityWW2Zombie zombie = zombie(5);
			hold(WWII.mp40, 32);
			float health = zombie.func_110143_aJ();
			fire();
			assertTrue(zombie.func_110143_aJ() < health);
			press(Keyboard.KEY_Z);
			tick(1);
			// Prone height is 0.6; a second Z returns him to 1.8.
			assertEquals(0.6F, shooter.field_70131_O, 0.001F);
			health = zombie.func_110143_aJ();
			fire();
			assertEquals(health, zombie.func_110143_aJ(), 0.01F);
			press(Keyboard.KEY_Z);
			tick(1);
			assertEquals(1.8F, shooter.field_70131_O, 0.001F);
		}
		finally
		{
			TestHost.world().func_147468_f((int)X, 4, (int)Z + 2);
		}
	}

	@Test
	public void aBlockStopsTheShotAndAnEmptyBoltGunIsBolted()
	{
		ItemStack gun = hold(WWII.kar98, 1);
		EntityWW2Zombie zombie = zombie(5);
		float health = zombie.func_110143_aJ();
		// Stone at y 5 is in line with the standing eye height, so the shot stops short of the
		// zombie.
		TestHost.world().func_147449_b((int)X, 5, (int)Z + 2, net.minecraft.init.Blocks.field_150348_b);
		try
		{
			fire();
		}
		finally
		{
			// The block is taken away in finally, before the asserts, so a failing shot cannot
			// leave it for later tests.
			TestHost.world().func_147449_b((int)X, 5, (int)Z + 2, net.minecraft.init.Blocks.field_150350_a);
		}
		assertEquals(health, zombie.func_110143_aJ(), 0.01F);
		assertEquals(0, WWII.kar98.getAmmo(gun));
		// Firing the only round leaves the bolt rifle empty and bolted.
		assertTrue(gun.field_77990_d.func_74767_n("bolted"));
	}

	@Test
	public void teamMatesAreSparedUnlessTeamDamageIsOn()
	{
		hold(WWII.garand, 8);
		EntityPlayerMP mate = TestHost.player("Mate");
		mate.func_70012_b(X, 4, Z + 5, 0, 0);
		mate.func_70606_j(20F);
		WW2Player.get(shooter).side = 1;
		WW2Player.get(mate).side = 1;
		fire();
		// Both on side 1, so the first shot spares Mate; with teamDamage on the second takes the
		// Garand's damage.
		assertEquals(20F, mate.func_110143_aJ(), 0.01F);
		WWIIDataHandler.teamDamage = true;
		fire();
		assertEquals(20F - WWII.garand.damage, mate.func_110143_aJ(), 0.01F);
		// Sides 0 are nobody's team: a hit with bleeding on also makes the target bleed.
		WW2Player.get(shooter).side = 0;
		WW2Player.get(mate).side = 0;
		WWIIDataHandler.teamDamage = false;
		WWIIDataHandler.bleed = true;
		mate.func_70606_j(20F);
		fire();
		assertTrue(mate.func_70644_a(WWII.blood));
		TestHost.server().tick(45);
		// After 45 ticks the blood effect has taken health below what the hit alone left.
		assertTrue(mate.func_110143_aJ() < 20F - WWII.garand.damage);
	}

	@Test
	public void aReloadLoadsAMagazineFromTheInventoryAndTakesIt()
	{
		ItemStack gun = hold(WWII.mp40, 3);
		ItemStack mag = new ItemStack(WWII.mp40Mag);
		WWII.mp40Mag.registerCompound(mag, 32);
		shooter.field_71071_by.func_70299_a(5, mag);
		reload(gun);
		// Three rounds were in the gun but the result is 32, the magazine's count, not 35.
		assertEquals(32, WWII.mp40.getAmmo(gun));
		assertEquals(0, count(WWII.mp40Mag));
	}

	@Test
	public void boltRiflesReloadFromAStripperClipWhenItFitsElseRoundByRound()
	{
		// Empty: the five-round clip fits, is taken, and the gun is no longer bolted.
		ItemStack gun = hold(WWII.kar98, 0);
		shooter.field_71071_by.func_70299_a(5, new ItemStack(WWII.kar98Clip, 2));
		shooter.field_71071_by.func_70299_a(6, new ItemStack(WWII.b792, 10));
		reload(gun);
		assertEquals(5, WWII.kar98.getAmmo(gun));
		// The two reload paths leave getCurrentAmmo at 1 after the clip and 0 after loose rounds.
		assertEquals(1, WWII.kar98.getCurrentAmmo(gun));
		assertEquals(1, count(WWII.kar98Clip));
		assertFalse(gun.field_77990_d.func_74767_n("bolted"));
		// With three rounds left a clip does not fit: loose rounds top it up.
		gun.field_77990_d.func_74768_a("ammo", 3);
		reload(gun);
		assertEquals(5, WWII.kar98.getAmmo(gun));
		assertEquals(0, WWII.kar98.getCurrentAmmo(gun));
		assertEquals(1, count(WWII.kar98Clip));
		// Three left, so two loose rounds fill it to five: 10 − 2 leaves 8.
		assertEquals(8, count(WWII.b792));
	}

	@Test
	public void aMagazineUsedWithCartridgesFillsFromThem()
	{
		ItemStack mag = new ItemStack(WWII.mp40Mag);
		WWII.mp40Mag.registerCompound(mag, 0);
		shooter.field_71071_by.func_70299_a(0, mag);
		shooter.field_71071_by.func_70299_a(1, new ItemStack(WWII.b9mm, 40));
		WWII.mp40Mag.func_77659_a(mag, TestHost.world(), shooter);
		assertEquals(32, WWII.mp40Mag.getAmmo(mag));
		// 40 cartridges, 32 go into the empty magazine, 8 stay.
		assertEquals(8, count(WWII.b9mm));
	}

	@Test
	public void aHeldGunSlowsItsHolderAndFullWeightCountsEveryGunCarried()
	{
		hold(WWII.mp40, 32);
		shooter.field_71071_by.func_70299_a(3, new ItemStack(WWII.kar98));
		TestHost.server().tick(1);
		double base = shooter.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111125_b();
		// speed is added to 1 and multiplies the base speed; only the held MP40 counts here.
		assertEquals(base * (1 + WWII.mp40.speed), shooter.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-6);
		WWIIDataHandler.fullWeight = true;
		TestHost.server().tick(1);
		// With fullWeight the Kar98 in slot 3 adds its speed as well.
		assertEquals(base * (1 + WWII.mp40.speed + WWII.kar98.speed), shooter.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-6);
		shooter.field_71071_by.func_70443_b(new net.minecraft.nbt.NBTTagList());
		// Emptying the inventory and updating at once removes the slowdown without waiting for a
		// tick.
		ItemGun.updateWeight(shooter);
	}
}
