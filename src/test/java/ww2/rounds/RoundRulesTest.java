/*
 * Tests the round rules one at a time against the test host: how heal items change bleeding, how
 * getNextCP walks the base requirement chain, how capture progress moves per tick, when deaths
 * lower the life pools, how the arms race lists are built, and where players spawn. Every test
 * starts with Rounds.fresh because WWIIDataHandler and WWIIServerTicker keep their state in static
 * fields that outlive a test. Each test then changes those fields directly, calls a handler or
 * ticks the server, and asserts the result. The last test checks the client-side particle factory
 * instead.
 */
package ww2.rounds;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;

import org.junit.Test;

import ww2.CommonProxy;
import ww2.TestHost;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.entity.EntitySoldier;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.items.ItemGun;
import ww2.items.ItemHeal;
import ww2.items.ItemSpecialGun;
import ww2.particle.ParticleBlood;
import ww2.particle.ParticleEffects;
import ww2.particle.ParticleFlameSplosion;
import ww2.particle.ParticleFlameThrower;
import ww2.particle.ParticleGroundBlood;

/** The rules the rounds rest on: healing, the base chain, capture progress, life pools, the arms race lists, spawning. */
public class RoundRulesTest
{
	/**
	 * Adds the base to the shared list and returns it so a test can change its side or
	 * requirements later; requires holds the list index of the base it depends on, with -1 for
	 * none, as the chain test below uses it.
	 */
	private static WW2Base base(int x, int side, int requires)
	{
		WW2Base b = new WW2Base(new Position(x, 64, 3000), side);
		b.requires = requires;
		WWIIDataHandler.bases.add(b);
		return b;
	}

	/**
	 * Puts a blood effect of exactly this duration and amplifier on the player, after first
	 * calling func_82170_o with the same id, so the heal assertions start from these values.
	 */
	private static void bleed(EntityPlayerMP p, int duration, int amp)
	{
		p.func_82170_o(WWII.blood.field_76415_H);
		p.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, duration, amp));
	}

	@Test
	public void healingLowersBleedingByBloodHealAndMorphineNumbs()
	{
		// Amplifier 0 is cleared by one bandage, while amplifier 3 with 600 ticks drops to 2 and
		// 300 ticks.
		Rounds.fresh("none");
		EntityPlayerMP p = Rounds.player("Healed", 0, 3000, 2000);
		ItemHeal bandage = (ItemHeal)WWII.bandage;
		bleed(p, 600, 0);
		bandage.affectPlayer(p);
		assertFalse(p.func_70644_a(WWII.blood));
		bleed(p, 600, 3);
		bandage.affectPlayer(p);
		assertEquals(2, p.func_70660_b(WWII.blood).func_76458_c());
		assertEquals(300, p.func_70660_b(WWII.blood).func_76459_b());
		bleed(p, 600, 1);
		// An ItemHeal built with 2 as its last argument clears amplifier 1, since it lowers
		// bleeding by more than is left.
		new ItemHeal(0F, 0F, true, 2).affectPlayer(p);
		assertFalse(p.func_70644_a(WWII.blood));
		bleed(p, 600, 1);
		// Morphine leaves amplifier 1 as it is, adds an 800-tick numb effect and must bring the
		// value set here to 10 above 10.
		p.func_70606_j(10.0F);
		((ItemHeal)WWII.morphine).affectPlayer(p);
		assertEquals(1, p.func_70660_b(WWII.blood).func_76458_c());
		assertEquals(800, p.func_70660_b(WWII.numb).func_76459_b());
		assertTrue(p.func_110143_aJ() > 10.0F);
		assertEquals(2, WWII.morphine.func_77639_j());
	}

	/**
	 * With a at index 0, b requiring a and c requiring b, the allies' result is c, the end of
	 * their chain, and the axis result is d.
	 */
	@Test
	public void getNextCPFollowsTheChainOfRequirements()
	{
		Rounds.fresh("Assault");
		WW2Base a = base(3000, 1, -1);
		WW2Base b = base(3010, 1, 0);
		WW2Base c = base(3020, 1, 1);
		WW2Base d = base(3030, 2, -1);
		assertEquals(Arrays.asList(c), WWIIServerTicker.getNextCP(1));
		assertEquals(Arrays.asList(d), WWIIServerTicker.getNextCP(2));
		// b taken by the axis: its enemy requirement (d) applies, and the allied chain stops at a
		b.side = 2;
		b.enRequires = 3;
		// Once b is axis-held and points at d through enRequires, b is the axis answer, and the
		// allies get both a and c.
		assertEquals(Arrays.asList(b), WWIIServerTicker.getNextCP(2));
		assertEquals(Arrays.asList(a, c), WWIIServerTicker.getNextCP(1));
		// two bases need a: either may be picked
		b.side = 1;
		c.requires = 0;
		// With b and c both requiring a, exactly one of the two comes back.
		assertTrue(Arrays.asList(b, c).containsAll(WWIIServerTicker.getNextCP(1)));
		assertEquals(1, WWIIServerTicker.getNextCP(1).size());
		// Now a requires c and c requires a, so every allied base requires another one, and the
		// result is empty.
		a.requires = 2;
		assertTrue(WWIIServerTicker.getNextCP(1).isEmpty());
	}

	/**
	 * The base at x 3100 is axis-held, and both players start within two blocks of it.
	 */
	@Test
	public void captureProgressRisesOnlyWhileEnemiesOutnumberAndFallsToZero()
	{
		Rounds.fresh("Assault");
		WWIIDataHandler.bases.add(new WW2Base(new Position(3100, 64, 2000), 2));
		WW2Base base = WWIIDataHandler.bases.get(0);
		EntityPlayerMP ally = Rounds.player("Stormer", 1, 3101, 2000);
		EntityPlayerMP axis = Rounds.player("Guard", 2, 3102, 2000);
		base.progress = 100;
		// One ally against one axis player leaves progress at 100.
		TestHost.server().tick(5);
		assertEquals(100, base.progress);
		axis.func_70634_a(3200, 65, 2000);
		TestHost.server().tick(5);
		// With the defender gone, the lone attacker raises progress by one per tick: 100 plus 5
		// ticks gives 105.
		assertEquals(105, base.progress);
		ally.func_70634_a(3200, 65, 2000);
		TestHost.server().tick(5);
		// With nobody near, progress falls by one per tick, from 105 back to 100.
		assertEquals(100, base.progress);
		base.progress = 2;
		TestHost.server().tick(5);
		// Starting from 2, five ticks of falling stop at 0 instead of going to -3.
		assertEquals(0, base.progress);
	}

	@Test
	public void lifePoolsCountTeamDeathsAndBotsOnlyWithCountBotDeaths()
	{
		Rounds.fresh("TDM");
		Rounds.kill(Rounds.player("Ally", 1, 3300, 2000), DamageSource.field_76377_j);
		Rounds.kill(Rounds.player("Axis", 2, 3305, 2000), DamageSource.field_76377_j);
		Rounds.kill(Rounds.player("Neutral", 0, 3310, 2000), DamageSource.field_76377_j);
		// The ally and axis deaths each take one life from their own side, and the side-0 death
		// takes none from either pool.
		assertEquals(WWIIDataHandler.allyLifePool - 1, WWIIDataHandler.allyLives);
		assertEquals(WWIIDataHandler.axisLifePool - 1, WWIIDataHandler.axisLives);
		// While countBotDeaths is false, a bot's death leaves the pool as it was.
		killBot(1);
		assertEquals(WWIIDataHandler.allyLifePool - 1, WWIIDataHandler.allyLives);
		WWIIDataHandler.countBotDeaths = true;
		killBot(1);
		killBot(2);
		assertEquals(WWIIDataHandler.allyLifePool - 2, WWIIDataHandler.allyLives);
		assertEquals(WWIIDataHandler.axisLifePool - 2, WWIIDataHandler.axisLives);
		// In FFA a side-1 player's death leaves the ally pool at its TDM value.
		WWIIDataHandler.gameType = "FFA";
		Rounds.kill(Rounds.player("FfaAlly", 1, 3300, 2000), DamageSource.field_76377_j);
		assertEquals(WWIIDataHandler.allyLifePool - 2, WWIIDataHandler.allyLives);
	}

	/**
	 * Spawns a soldier of the given side and hits it for 1000 with field_76377_j, which the pool
	 * assertions treat as its death.
	 */
	private static void killBot(int side)
	{
		EntitySoldier s = new EntitySoldier(TestHost.world());
		s.setSide(side);
		s.func_70107_b(3320, 65, 2000);
		TestHost.world().func_72838_d(s);
		s.func_70097_a(DamageSource.field_76377_j, 1000.0F);
	}

	/**
	 * The timeout makes a gun draw that never finishes fail the test instead of hanging it; the
	 * last step asks for as many levels as there are plain guns.
	 */
	@Test(timeout = 20000)
	public void theArmsRaceListsStayAlignedAndAWinRebuildsThem()
	{
		Rounds.fresh("armsRace");
		WWIIDataHandler.armsRaceAmount = 4;
		WWIIEventHandler.addArmsRaceWeapons(new WWIIDataHandler());
		// Amount 4 yields five entries: four distinct drawn guns, then knifeUS3 with ammo index 0
		// as the final level.
		assertEquals(5, WWIIDataHandler.armsRaceGuns.size());
		assertEquals(5, WWIIDataHandler.armsRaceAmmo.size());
		assertEquals(5, new HashSet<Integer>(WWIIDataHandler.armsRaceGuns).size());
		assertEquals(Item.func_150891_b(WWII.knifeUS3), (int)WWIIDataHandler.armsRaceGuns.get(4));
		assertEquals(0, (int)WWIIDataHandler.armsRaceAmmo.get(4));
		for (int i = 0; i < 4; i++)
		{
			Item gun = Item.func_150899_d(WWIIDataHandler.armsRaceGuns.get(i));
			assertFalse(gun instanceof ItemSpecialGun);
			int ammo = WWIIDataHandler.armsRaceAmmo.get(i);
			// armsRaceAmmo holds an index into the gun's ammos array, and it is 0 for the
			// panzerfaust and the flamethrower.
			assertTrue(gun == WWII.panzerfaust || gun == WWII.flamethrower ? ammo == 0 : ammo < ((ItemGun)gun).ammos.length);
		}
		EntityPlayerMP winner = Rounds.player("Champion", 0, 3400, 2000);
		// Level 5 equals the list size, so this call announces the win, rebuilds both lists to
		// five entries and resets the level to 0.
		WW2Player.get(winner).armsLevel = 5;
		WWIIEventHandler.setArmsRaceWeapon(winner);
		assertEquals(1, Rounds.said(winner, "Champion won Arms Race!"));
		assertEquals(5, WWIIDataHandler.armsRaceGuns.size());
		assertEquals(5, WWIIDataHandler.armsRaceAmmo.size());
		assertEquals(0, WW2Player.get(winner).armsLevel);
		// as many levels as plain guns: the knife's slot draws no gun
		int plain = 0;
		for (Item w : CommonProxy.weapons)
		{
			plain += w instanceof ItemSpecialGun ? 0 : 1;
		}
		WWIIDataHandler.armsRaceGuns.clear();
		WWIIDataHandler.armsRaceAmmo.clear();
		WWIIDataHandler.armsRaceAmount = plain;
		WWIIEventHandler.addArmsRaceWeapons(new WWIIDataHandler());
		// With every plain gun drawn, the knife still adds one more entry: plain plus 1.
		assertEquals(plain + 1, WWIIDataHandler.armsRaceGuns.size());
	}

	@Test
	public void setRandPosPicksATdmSpawnOrATeammateAndSkipsTheUnsided()
	{
		Rounds.fresh("TDM");
		WWIIDataHandler.spawnPosTDM.add(new Position(3510.5, 70, 2000.5));
		EntityPlayerMP p = Rounds.player("Spawner", 0, 3500, 2000);
		// A side-0 player is left at x 3500.5 in TDM.
		WWIIEventHandler.setRandPos(p, new WWIIDataHandler(), true);
		assertEquals(3500.5, p.field_70165_t, 0.01);
		WW2Player.get(p).side = 1;
		WWIIEventHandler.setRandPos(p, new WWIIDataHandler(), true);
		assertEquals(3510.5, p.field_70165_t, 0.01);
		// With false the player stays put, and the point is read back through func_70997_bJ as
		// 3510, the spawn's x truncated.
		WWIIEventHandler.setRandPos(p, new WWIIDataHandler(), false);
		assertEquals(3510, p.func_70997_bJ().field_71574_a);
		Rounds.player("Mate", 1, 3520, 2000);
		// With a side-1 teammate standing at 3520, the assertion expects the teammate's x rather
		// than the TDM spawn's.
		WWIIEventHandler.setRandPos(p, new WWIIDataHandler(), true);
		assertEquals(3520.5, p.field_70165_t, 0.01);
		WWIIDataHandler.gameType = "armsRace";
		WW2Player.get(p).side = 0;
		// In armsRace even a side-0 player goes to the TDM spawn, while in Assault the player is
		// not moved.
		WWIIEventHandler.setRandPos(p, new WWIIDataHandler(), true);
		assertEquals(3510.5, p.field_70165_t, 0.01);
		p.func_70634_a(3500.5, 65, 2000.5);
		WWIIDataHandler.gameType = "Assault";
		WWIIEventHandler.setRandPos(p, new WWIIDataHandler(), true);
		assertEquals(3500.5, p.field_70165_t, 0.01);
	}

	@Test
	public void setSpawnLobSendsToTheLobbyOnlyInBaseModesWithALobby()
	{
		Rounds.fresh("Assault");
		EntityPlayerMP p = Rounds.player("Lobbyist", 0, 3600, 2000);
		WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
		assertEquals(3600.5, p.field_70165_t, 0.01);
		// The lobby's coordinates are floored on the move: 3610.7 becomes 3610.0 and 70.2 becomes
		// 70.0.
		WWIIDataHandler.lobbySpawn = new Position(3610.7, 70.2, 2000.3);
		WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
		assertEquals(3610.0, p.field_70165_t, 0.0);
		assertEquals(70.0, p.field_70163_u, 0.0);
		WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), false);
		assertEquals(3610, p.func_70997_bJ().field_71574_a);
		p.func_70634_a(3600.5, 65, 2000.5);
		// In TDM, setSpawnLob leaves the player where they stand even though a lobby is set.
		WWIIDataHandler.gameType = "TDM";
		WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
		assertEquals(3600.5, p.field_70165_t, 0.01);
	}

	@Test
	public void particleEffectsMakeTheNamedParticleNearTheViewerInTheCurrentWorld()
	{
		Rounds.client();
		Minecraft mc = Minecraft.func_71410_x();
		Entity v = mc.field_71451_h;
		// The factory makes particles with field_74362_aa at 0 and returns null with it at 2.
		mc.field_71474_y.field_74362_aa = 0;
		EntityFX fx = ParticleEffects.spawnParticle("FlameThrower", v.field_70165_t, v.field_70163_u, v.field_70161_v, 0.5, 0, 0);
		assertTrue(fx instanceof ParticleFlameThrower);
		// The x motion argument of 0.5 is kept by the particle, and the particle belongs to the
		// client's current world.
		assertEquals(0.5, fx.field_70159_w, 1e-6);
		assertSame(mc.field_71441_e, fx.field_70170_p);
		assertTrue(ParticleEffects.spawnParticle("FlameExplode", v.field_70165_t, v.field_70163_u, v.field_70161_v, 0, 0, 0) instanceof ParticleFlameSplosion);
		assertTrue(ParticleEffects.spawnParticle("WWBlood", v.field_70165_t, v.field_70163_u, v.field_70161_v, 0, 0, 0) instanceof ParticleBlood);
		assertTrue(ParticleEffects.spawnParticle("WWBloodGround", v.field_70165_t, v.field_70163_u, v.field_70161_v, 0, 0, 0) instanceof ParticleGroundBlood);
		// A point 41 blocks from the viewer along x gets null.
		assertNull(ParticleEffects.spawnParticle("WWBlood", v.field_70165_t + 41, v.field_70163_u, v.field_70161_v, 0, 0, 0));
		mc.field_71474_y.field_74362_aa = 2;
		assertNull(ParticleEffects.spawnParticle("WWBlood", v.field_70165_t, v.field_70163_u, v.field_70161_v, 0, 0, 0));
		mc.field_71474_y.field_74362_aa = 0;
	}
}
