/*
 * Tests the mod's entities on the running test server: soldiers fighting by side and game type,
 * walking to a point, spawning from a game type's spawn points, surviving an NBT save, zombie hits
 * and infection, bipod placement of machine guns, and the config switch that replaces vanilla
 * zombies. Each test works at its own x coordinate. noGame sets the game type to "none" before
 * each test, and cleanUp restores it. cleanUp also kills each entity recorded in made, removes it
 * from EntitySoldier.soldiers, logs out each player named in joined, and ticks once so the world
 * handles the removals.
 */
package ww2.entity;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ww2.TestHost;
import ww2.WWII;
import ww2.handlers.Position;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;

/**
 * The mod's fighters in the stand-in world, each test far from the others and from the spawn, so
 * nothing else is in sight, and with no game running. The ground's top is y 3; standing height is y 4.
 * What a test brings in is taken out again after it.
 */
public class EntitiesTest {

	/**
	 * The game type found before the test, put back by cleanUp.
	 */
	private String game;
	/**
	 * Entities cleanUp kills; anything spawned and not added here stays in the shared world.
	 */
	private ArrayList<Entity> made = new ArrayList<Entity>();
	private ArrayList<String> joined = new ArrayList<String>();

	@Before
	public void noGame() {
		TestHost.server();
		game = WWIIDataHandler.gameType;
		WWIIDataHandler.gameType = "none";
	}

	@After
	public void cleanUp() {
		WWIIDataHandler.gameType = game;
		for (Entity e : made) {
			e.func_70106_y();
			EntitySoldier.soldiers.remove(e);
		}
		for (String name : joined) {
			TestHost.server().logoutPlayer(name);
		}
		TestHost.server().tick(1);
	}

	private EntityPlayerMP player(String name) {
		joined.add(name);
		EntityPlayerMP player = TestHost.player(name);
		// Creative mode is turned off, so zombies can hurt the player and using a gun uses up the
		// held stack.
		player.field_71075_bZ.field_75098_d = false;
		return player;
	}

	private EntitySoldier soldier(World world, int side, double x, double z) {
		EntitySoldier s = new EntitySoldier(world);
		made.add(s);
		s.setSide(side);
		s.func_70012_b(x, 4, z, 0, 0);
		// The side is set before this spawn setup; the assertion below expects side 1 to hold a
		// Garand and side 2 a Kar98.
		s.func_110161_a(null);
		world.func_72838_d(s);
		return s;
	}

	@Test
	public void oppositeSoldiersFightUntilOneDiesAndTheOtherCountsTheKill() {
		World world = TestHost.world();
		EntitySoldier ally = soldier(world, 1, 1000.5, 0.5);
		EntitySoldier axis = soldier(world, 2, 1010.5, 0.5);
		assertTrue(ally.func_71124_b(0).func_77973_b() == WWII.garand && axis.func_71124_b(0).func_77973_b() == WWII.kar98);
		// The soldiers stand 10 blocks apart; the loop runs up to 400 ticks and stops as soon as
		// either one's health reaches zero.
		for (int i = 0; i < 400 && ally.func_110143_aJ() > 0 && axis.func_110143_aJ() > 0; i++) {
			TestHost.server().tick(1);
		}
		EntitySoldier winner = ally.func_110143_aJ() > 0 ? ally : axis;
		EntitySoldier loser = winner == ally ? axis : ally;
		assertTrue(loser.func_110143_aJ() <= 0);
		assertTrue(winner.func_110143_aJ() > 0);
		assertEquals(1, winner.getKills());
		assertEquals(0, loser.getKills());
		assertTrue(EntitySoldier.soldiers.contains(winner));
		// The winner's gun spent rounds.
		ItemStack gun = winner.func_71124_b(0);
		// The winner's ammo below capacity shows it fired.
		assertTrue(((ItemGun) gun.func_77973_b()).getAmmo(gun) < ((ItemGun) gun.func_77973_b()).getCapacity(gun));
	}

	@Test
	public void soldiersOfOneSideDoNotFightButFfaBotsDo() {
		World world = TestHost.world();
		EntitySoldier a = soldier(world, 1, 1100.5, 0.5);
		EntitySoldier b = soldier(world, 1, 1105.5, 0.5);
		TestHost.server().tick(30);
		// After 30 ticks together, two side-1 soldiers are still at full health, 20.
		assertEquals(20.0F, a.func_110143_aJ(), 0.0F);
		assertEquals(20.0F, b.func_110143_aJ(), 0.0F);
		EntitySoldier c = soldier(world, 0, 1200.5, 0.5);
		EntitySoldier d = soldier(world, 0, 1205.5, 0.5);
		TestHost.server().tick(30);
		// Side-0 soldiers do not fight outside FFA, so together they still have 40.
		assertEquals("no sides outside FFA", 40.0F, c.func_110143_aJ() + d.func_110143_aJ(), 0.0F);
		WWIIDataHandler.gameType = "FFA";
		for (int i = 0; i < 400 && c.func_110143_aJ() > 0 && d.func_110143_aJ() > 0; i++) {
			TestHost.server().tick(1);
		}
		assertTrue(c.func_110143_aJ() <= 0 || d.func_110143_aJ() <= 0);
		// Once the game type is FFA the same pair fights, and exactly one kill is counted between
		// them.
		assertEquals(1, c.getKills() + d.getKills());
	}

	@Test
	public void soldierWalksToThePointItIsSentTo() {
		EntitySoldier s = soldier(TestHost.world(), 1, 1300.5, 0.5);
		// The soldier is sent to block (1306, 4, 0); after 200 ticks it must be within 0.6 of that
		// block's centre, x 1306.5.
		s.setX(1306);
		s.setY(4);
		s.setZ(0);
		s.setInterest(500);
		TestHost.server().tick(200);
		assertEquals(1306.5, s.field_70165_t, 0.6);
	}

	@Test
	public void entitiesAreRegisteredAndComeBackFromASaveAsTheyWere() {
		EntitySoldier s = soldier(TestHost.world(), 2, 1350.5, 0.5);
		EntityWW2Zombie zombie = new EntityWW2Zombie(TestHost.world());
		EntityMachineGun mg = new EntityMachineGun(TestHost.world(), 1350, 4, 5, 2, null);
		made.add(mg);
		// A non-null name from EntityList shows each entity class is registered.
		assertNotNull(EntityList.func_75621_b(s));
		assertNotNull(EntityList.func_75621_b(zombie));
		assertNotNull(EntityList.func_75621_b(mg));
		NBTTagCompound tag = new NBTTagCompound();
		// Each entity is written to a tag and read into a fresh instance; side, role and name must
		// survive for the soldier.
		s.func_70109_d(tag);
		EntitySoldier back = new EntitySoldier(TestHost.world());
		back.func_70020_e(tag);
		assertEquals(2, back.getSide());
		assertEquals(s.getRole(), back.getRole());
		assertEquals(s.getName(), back.getName());
		zombie.setName("Alice");
		tag = new NBTTagCompound();
		zombie.func_70109_d(tag);
		EntityWW2Zombie zombieBack = new EntityWW2Zombie(TestHost.world());
		zombieBack.func_70020_e(tag);
		assertEquals("Alice", zombieBack.func_70005_c_());
		mg.item = WWII.browning;
		mg.ammo = 7;
		tag = new NBTTagCompound();
		mg.func_70109_d(tag);
		EntityMachineGun mgBack = new EntityMachineGun(TestHost.world());
		made.add(mgBack);
		mgBack.func_70020_e(tag);
		// The block position, the ammo count and the very same item object must come back.
		assertEquals(1350, mgBack.blockX);
		assertEquals(7, mgBack.ammo);
		assertSame(WWII.browning, mgBack.item);
	}

	@Test
	public void tryToSpawnUsesTheGameTypesSpawnPointsAndRefusesWithoutOne() {
		try {
			EntitySoldier s = new EntitySoldier(TestHost.world());
			s.setSide(2);
			WWIIDataHandler.gameType = "TDM";
			WWIIDataHandler.spawnPosTDM.clear();
			// Under TDM an empty spawn list refuses the spawn; one spawn point places the soldier
			// on it. With the game type "none" the spawn is refused even though a point is listed.
			assertFalse(EntitySoldier.tryToSpawn(s));
			WWIIDataHandler.spawnPosTDM.add(new Position(1400.5, 4, 7.5));
			assertTrue(EntitySoldier.tryToSpawn(s));
			assertEquals(1400.5, s.field_70165_t, 0.01);
			assertEquals(7.5, s.field_70161_v, 0.01);
			WWIIDataHandler.gameType = "none";
			assertFalse(EntitySoldier.tryToSpawn(s));
		} finally {
			// The spawn list is static, so it is emptied even when an assertion fails.
			WWIIDataHandler.spawnPosTDM.clear();
		}
	}

	@Test
	public void zombieHitsAPlayerAndInfectsUnderRealisticZombies() {
		World world = TestHost.world();
		EntityPlayerMP player = player("ZombieFood");
		// The player stands 4 blocks from the zombie, with health set to 20.
		player.func_70634_a(2000.5, 4, 0.5);
		player.func_70606_j(20);
		EntityWW2Zombie zombie = new EntityWW2Zombie(world);
		made.add(zombie);
		zombie.func_70012_b(2004.5, 4, 0.5, 0, 0);
		zombie.func_110161_a(null);
		world.func_72838_d(zombie);
		boolean real = WWIIDataHandler.zombieReal;
		try {
			WWIIDataHandler.zombieReal = false;
			// Runs until the first hit lands, up to 200 ticks.
			for (int i = 0; i < 200 && player.func_110143_aJ() >= 20; i++) {
				TestHost.server().tick(1);
			}
			// One hit takes 3 health, leaving 17, and the zombie targets the player. No infection
			// happens while realistic zombies are off.
			assertEquals(17.0F, player.func_110143_aJ(), 0.01F);
			assertSame(player, zombie.func_70638_az());
			assertFalse(player.func_70644_a(WWII.zombie));
			WWIIDataHandler.zombieReal = true;
			TestHost.server().tick(25);
			// With the flag on, another hit within 25 ticks lowers health further and applies the
			// mod's zombie effect.
			assertTrue(player.func_110143_aJ() < 17.0F);
			assertTrue(player.func_70644_a(WWII.zombie));
		} finally {
			WWIIDataHandler.zombieReal = real;
		}
	}

	/** A Browning with the BAR bipod in its barrel slot, used by the player at x, 4, z with that pitch. */
	private ItemStack use(EntityPlayerMP player, boolean bipod, double x, double z, float pitch) {
		ItemStack stack = new ItemStack(WWII.browning);
		// The gun needs its tag before the barrel attachment can be set.
		WWII.browning.createNBTData(stack);
		if (bipod) {
			stack.field_77990_d.func_74778_a("barrelAttach", "barbipod");
		}
		player.func_70634_a(x, 4, z);
		player.field_70177_z = 0;
		player.field_70125_A = pitch;
		// The result is the stack after use; the tests read its size and ammo.
		return stack.func_77973_b().func_77659_a(stack, player.field_70170_p, player);
	}

	private int gunsAt(int x, int y, int z) {
		int n = 0;
		for (EntityMachineGun mg : EntityMachineGun.guns) {
			// Dead guns are not counted, so a block freed by a killed gun shows 0 until a new gun
			// is placed.
			if (mg.blockX == x && mg.blockY == y && mg.blockZ == z && !mg.field_70128_L) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void bipodGunIsPlacedOnTopOfASolidBlockOnceAndTheRefusals() {
		World world = TestHost.world();
		EntityPlayerMP player = player("Gunner");
		// Pitch 90 looks straight down at the top of the ground (y 3), so the gun goes on the
		// block above, y 4.
		ItemStack stack = use(player, true, 3000.5, 0.5, 90);
		assertEquals(1, gunsAt(3000, 4, 0));
		EntityMachineGun mg = null;
		for (EntityMachineGun g : EntityMachineGun.guns) {
			if (g.blockX == 3000 && g.blockZ == 0) {
				mg = g;
			}
		}
		assertTrue(world.field_72996_f.contains(mg));
		assertSame(WWII.browning, mg.item);
		assertEquals(WWII.browning.fireSound, mg.fireSound);
		assertEquals(WWII.browning.getAmmo(stack), mg.ammo);
		// Placing the gun uses up the held stack, and the gun takes its ammo.
		assertEquals(0, stack.field_77994_a);
		// A second gun on the same block is refused.
		use(player, true, 3000.5, 0.5, 90);
		assertEquals(1, gunsAt(3000, 4, 0));
		// A dead gun does not hold the block, and leaves the list.
		mg.func_70106_y();
		// Killing the gun removes it from the list at once, with no tick in between.
		assertFalse(EntityMachineGun.guns.contains(mg));
		use(player, true, 3000.5, 0.5, 90);
		// With the dead gun out of the way, a new one is placed on the same block.
		assertEquals(1, gunsAt(3000, 4, 0));
		// A snow block holds the gun like any solid block.
		world.func_147449_b(3050, 3, 0, Blocks.field_150433_aE);
		use(player, true, 3050.5, 0.5, 90);
		assertEquals(1, gunsAt(3050, 4, 0));
		// Guns on both test blocks are recorded for cleanUp.
		for (EntityMachineGun g : EntityMachineGun.guns) {
			if (g.blockX == 3000 || g.blockX == 3050) {
				made.add(g);
			}
		}

		// None of the four uses below may add a gun.
		int before = EntityMachineGun.guns.size();
		// No bipod.
		use(player, false, 3010.5, 0.5, 90);
		// Looking at the side of a block, not its top.
		world.func_147449_b(3020, 5, 2, Blocks.field_150348_b);
		use(player, true, 3020.5, 0.5, 0);
		// Looking at nothing within reach.
		use(player, true, 3030.5, 0.5, -90);
		// Water is no support.
		world.func_147449_b(3040, 3, 0, Blocks.field_150355_j);
		use(player, true, 3040.5, 0.5, 90);
		assertEquals(before, EntityMachineGun.guns.size());
	}

	@Test
	public void withReplaceNormZomInTheConfigurationAVanillaZombieBecomesTheMods() throws Exception {
		File config = new File(TestHost.gameDir(), "config/zombies.cfg");
		// The config file enables the switch, and loadConfig reads it. The finally block clears
		// the static flag directly, so later tests are unaffected.
		Files.write(config.toPath(), "general {\n    B:replaceNormZom=true\n}\n".getBytes("UTF-8"));
		WWII.loadConfig(config);
		try {
			World world = TestHost.world();
			EntityZombie vanilla = new EntityZombie(world);
			vanilla.func_70012_b(1300.5, 4, 0.5, 0, 0);
			world.func_72838_d(vanilla);
			// The vanilla zombie is dead as soon as it joins the world, and a mod zombie is found
			// around its position; those are recorded in made for cleanup.
			assertTrue(vanilla.field_70128_L);
			List near = world.func_72872_a(EntityWW2Zombie.class, AxisAlignedBB.func_72330_a(1298, 0, -2, 1303, 10, 3));
			made.addAll(near);
			assertFalse(near.isEmpty());
		} finally {
			WWII.replaceNormZom = false;
		}
	}
}
