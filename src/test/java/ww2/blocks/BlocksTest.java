/*
 * Each test places blocks through place and spawns zombies through zombie, and both record what
 * they add so tearDown can remove it and tick once. Actions come from the client's player, which
 * setUp resets to an empty inventory, slot 0 and a fixed spot. Tests call the blocks' click and
 * use methods directly, tick the server, then check tile fields, chat lines and the zombies in a
 * box around the spawner.
 */
package ww2.blocks;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ww2.TestHost;
import ww2.WWII;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;
import ww2.tileentity.TileWave;
import ww2.tileentity.TileWaveCapture;
import ww2.tileentity.TileWeaponGrave;

/**
 * The map blocks on the ground (y 4) far from the other tests: the weapon grave, the zombie spawner's
 * waves, the capture points with the fix tool, and barbed wire.
 */
public class BlocksTest
{
	static final int X = 8000, Y = 4, Z = 0;
	private EntityPlayerMP player;
	private World world;
	private final List<int[]> placed = new ArrayList<int[]>();
	private final List<Entity> spawned = new ArrayList<Entity>();

	@Before
	public void setUp()
	{
		TestHost.player("Gunner");
		// Rules go back to defaults so one test's game rules cannot carry into the next.
		WWIIDataHandler.setDefaultValues();
		world = TestHost.world();
		player = (EntityPlayerMP)Minecraft.func_71410_x().field_71439_g;
		player.field_71071_by.func_70443_b(new net.minecraft.nbt.NBTTagList());
		player.field_71071_by.field_70461_c = 0;
		player.field_71075_bZ.field_75098_d = false;
		player.func_70012_b(X + 0.5, Y, Z - 3.5, 0, 0);
		player.receivedChat.clear();
	}

	@After
	public void tearDown()
	{
		for (int[] p : placed)
		{
			world.func_147468_f(p[0], p[1], p[2]);
		}
		for (Entity e : spawned)
		{
			e.func_70106_y();
		}
		// One tick lets the world drop the entities just killed before the next test runs.
		TestHost.server().tick(1);
	}

	private void place(net.minecraft.block.Block block, int x, int z)
	{
		world.func_147449_b(x, Y, z, block);
		placed.add(new int[] {x, Y, z});
	}

	private EntityWW2Zombie zombie(double x, double z)
	{
		EntityWW2Zombie zombie = new EntityWW2Zombie(world);
		zombie.func_70012_b(x, Y, z, 0, 0);
		zombie.func_110161_a(null);
		world.func_72838_d(zombie);
		spawned.add(zombie);
		return zombie;
	}

	private List zombiesNear(int x, int z)
	{
		// Spawned zombies land within 4.5 blocks of the spawner on each axis, so a box reaching 10
		// each side catches a whole wave.
		return world.func_72872_a(EntityWW2Zombie.class, AxisAlignedBB.func_72330_a(x - 10, 0, z - 10, x + 10, 20, z + 10));
	}

	private void click(int x, int z)
	{
		// Side 1 with a hit at 0.5, 1, 0.5 clicks the top of the block at its centre.
		world.func_147439_a(x, Y, z).func_149727_a(world, x, Y, z, player, 1, 0.5F, 1F, 0.5F);
	}

	@Test
	public void theWeaponGraveKeepsTheGunAndHelmetClickedOnIt()
	{
		place(WWII.weaponGrave, X, Z);
		player.field_71071_by.func_70299_a(0, new ItemStack(WWII.garand));
		click(X, Z);
		player.field_71071_by.func_70299_a(0, new ItemStack(WWII.usHelm));
		click(X, Z);
		// A shirt is no helmet.
		player.field_71071_by.func_70299_a(0, new ItemStack(WWII.usShirt));
		click(X, Z);
		// Writing the tile's tag and reading it into a new tile checks what a save keeps; the
		// shirt click has left both items as they were.
		TileWeaponGrave grave = (TileWeaponGrave)world.func_147438_o(X, Y, Z);
		NBTTagCompound tag = new NBTTagCompound();
		grave.func_145841_b(tag);
		TileWeaponGrave loaded = new TileWeaponGrave();
		loaded.func_145839_a(tag);
		assertSame(WWII.garand, loaded.gun.func_77973_b());
		assertSame(WWII.usHelm, loaded.helm.func_77973_b());
	}

	@Test
	public void aClickOnTheSpawnerBringsWaveOneAndWaveTwoAfterItDies()
	{
		place(WWII.zombieSpawner, X, Z);
		click(X, Z);
		assertTrue(player.receivedChat.get(0).contains("WAVE MODE STARTED"));
		// The player looks on from out of the zombies' sight.
		player.func_70012_b(X + 60.5, Y, Z, 0, 0);
		// None of the spawner's zombies lives yet, so its first update spawns wave 1 x 5 = 5 and
		// counts wave up to 2.
		TestHost.server().tick(1);
		List wave1 = zombiesNear(X, Z);
		spawned.addAll(wave1);
		assertEquals(5, wave1.size());
		assertTrue(player.receivedChat.toString().contains("Wave 1"));
		TestHost.server().tick(20);
		assertEquals(5, zombiesNear(X, Z).size());
		for (Object o : wave1)
		{
			((Entity)o).func_70106_y();
		}
		// With the five killed, the next update spawns wave 2 x 5 = 10, and the killed ones have
		// left the world, so the box counts only the new ones.
		TestHost.server().tick(2);
		List wave2 = zombiesNear(X, Z);
		spawned.addAll(wave2);
		assertEquals(10, wave2.size());
		assertTrue(player.receivedChat.toString().contains("Wave 2"));
		((TileWave)world.func_147438_o(X, Y, Z)).readyForWaves = false;
	}

	@Test
	public void capturePointsLinkLoseHealthToZombiesAreMendedAndStopTheWavesAtZero()
	{
		place(WWII.zombieSpawner, X, Z);
		place(WWII.waveCapture, X + 10, Z);
		// The point's first update links it to the spawner 10 blocks away, inside the 32-block
		// reach, as id 0 at health 100.
		TestHost.server().tick(1);
		TileWave wave = (TileWave)world.func_147438_o(X, Y, Z);
		TileWaveCapture point = (TileWaveCapture)world.func_147438_o(X + 10, Y, Z);
		assertSame(wave, point.wave);
		assertEquals(0, point.id);
		assertEquals(100, wave.capturePointHealth[0]);

		// A zombie beside it takes one point a second (zombies leave creative players alone).
		player.field_71075_bZ.field_75098_d = true;
		// The point's centre is X+10.5, Y+0.5, Z+0.5, so the zombie is off by 1, 0.5 and 0: a
		// squared distance of 1.25, within the 4 allowed.
		EntityWW2Zombie zombie = zombie(X + 11.5, Z + 0.5);
		// The point's tick count reached 1 while linking, so these 20 ticks take it to 21 and pass
		// a multiple of 20 once, one point lost.
		TestHost.server().tick(20);
		assertEquals(99, wave.capturePointHealth[0]);

		// The fix tool mends 10, up to 100.
		player.field_71075_bZ.field_75098_d = false;
		ItemStack tool = new ItemStack(WWII.fixTool, 5);
		player.func_70012_b(X + 5.5, Y, Z + 0.5, 0, 0);
		wave.capturePointHealth[0] = 50;
		WWII.fixTool.func_77659_a(tool, world, player);
		assertEquals(60, wave.capturePointHealth[0]);
		wave.capturePointHealth[0] = 95;
		WWII.fixTool.func_77659_a(tool, world, player);
		assertEquals(100, wave.capturePointHealth[0]);
		assertEquals(3, tool.field_77994_a);

		// With every point at 0 the waves stop.
		player.func_70012_b(X + 60.5, Y, Z, 0, 0);
		wave.capturePointHealth[0] = 0;
		wave.readyForWaves = true;
		// The zombie in the wave's list still lives, so the update spawns nothing and instead
		// finds every point's health at 0.
		wave.zombies.add(zombie);
		TestHost.server().tick(1);
		assertFalse(wave.readyForWaves);
		assertTrue(player.receivedChat.toString().contains("waves have stopped"));
	}

	/** A spawner broken and placed again: its capture point registers with the new one, is hurt and mended. */
	@Test
	public void aCapturePointOfASpawnerPlacedAnewRegistersWithIt()
	{
		place(WWII.zombieSpawner, X, Z);
		place(WWII.waveCapture, X + 10, Z);
		TestHost.server().tick(1);
		world.func_147468_f(X, Y, Z);
		// The point sees its spawner gone and looks at the saved spot, which holds no spawner, so
		// it stays unlinked.
		TestHost.server().tick(1);
		place(WWII.zombieSpawner, X, Z);
		// The new spawner at the saved spot holds no health for id 0, so the point takes the next
		// index, 0, at health 100.
		TestHost.server().tick(1);
		TileWave wave = (TileWave)world.func_147438_o(X, Y, Z);
		TileWaveCapture point = (TileWaveCapture)world.func_147438_o(X + 10, Y, Z);
		assertSame(wave, point.wave);
		player.field_71075_bZ.field_75098_d = true;
		zombie(X + 11.5, Z + 0.5);
		TestHost.server().tick(20);
		// The count went to 1 at the first link and 2 at the relink, so 20 more ticks pass 20
		// once.
		assertEquals(99, wave.capturePointHealth[point.id]);
		player.field_71075_bZ.field_75098_d = false;
		player.func_70012_b(X + 5.5, Y, Z + 0.5, 0, 0);
		WWII.fixTool.func_77659_a(new ItemStack(WWII.fixTool, 5), world, player);
		assertEquals(100, wave.capturePointHealth[point.id]);
	}

	@Test
	public void theMapBlocksAreOnTheZombieTab()
	{
		List<ItemStack> shown = new ArrayList<ItemStack>();
		WWII.tabzombie.func_78018_a(shown);
		List<Object> items = new ArrayList<Object>();
		for (ItemStack stack : shown)
		{
			items.add(stack.func_77973_b());
		}
		assertTrue(items.contains(Item.func_150898_a(WWII.zombieSpawner)));
		assertTrue(items.contains(Item.func_150898_a(WWII.barbedWireFence)));
	}

	@Test
	public void barbedWireHurtsWhoStandsInIt()
	{
		place(WWII.barbedWireFence, X, Z);
		EntityWW2Zombie zombie = zombie(X + 0.5, Z + 0.5);
		player.field_71075_bZ.field_75098_d = true;
		TestHost.server().tick(41);
		assertTrue(zombie.func_110143_aJ() < 20F);
	}
}
