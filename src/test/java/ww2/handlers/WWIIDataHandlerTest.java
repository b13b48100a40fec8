/*
 * Checks that the static state in WWIIDataHandler survives a write and read of the world's data
 * file, and travels in the WWIIDataHandler and DataRecieveClient messages. fill() resets to
 * defaults, then moves rules, spawn lists, two bases and one class away from them, and
 * assertFilled checks each of those values. Because the state is static, the After method restores
 * the defaults and rewrites the file, so the next test begins from a default file.
 */
package ww2.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import org.junit.After;
import org.junit.Test;

import ww2.TestHost;
import ww2.WWII;

/** The world's data file and the messages that carry the same state. */
public class WWIIDataHandlerTest {

	@After
	public void restore()
	{
		WWIIDataHandler.setDefaultValues();
		WWIIDataHandler.writeFile(TestHost.server());
	}

	/** Rules, lists, a base with requirements and a class, all away from their defaults. */
	private static WW2Class fill()
	{
		WWIIDataHandler.setDefaultValues();
		WWIIDataHandler.gameType = "Assault";
		WWIIDataHandler.bleed = false;
		// An attacking side of 2 makes getDefendingSide() return 1, as assertFilled checks.
		WWIIDataHandler.attackingSide = 2;
		WWIIDataHandler.axisLifePool = 40;
		WWIIDataHandler.allyLives = 7;
		WWIIDataHandler.armsRaceGuns.add(4100);
		WWIIDataHandler.armsRaceAmmo.add(1);
		WWIIDataHandler.lobbySpawn = new Position(1, 70, -3);
		WWIIDataHandler.spawnPosTDM.add(new Position(5, 64, 5));
		WWIIDataHandler.attackSpawns.add(new Position(-20.5, 65, 8));
		WWIIDataHandler.attackSpawns.add(new Position(-21, 65, 9));
		// The constructor's second argument becomes originalSide. This base starts as 1 and is
		// then given side 2, so the file must keep both values.
		WW2Base base = new WW2Base(new Position(10, 63, -10), 1);
		base.name = "Church";
		base.side = 2;
		base.requires = 1;
		base.enRequires = -1;
		base.progress = 30;
		WWIIDataHandler.bases.add(base);
		// The second base keeps its defaults apart from an originalSide of 2, which the file must
		// also restore.
		WWIIDataHandler.bases.add(new WW2Base(new Position(0, 60, 0), 2));
		WW2Class clas = WW2ClassTest.sample();
		WWIIDataHandler.classes.add(clas);
		return clas;
	}

	private static void assertFilled(WW2Class clas)
	{
		assertEquals("Assault", WWIIDataHandler.gameType);
		assertFalse(WWIIDataHandler.bleed);
		assertEquals(2, WWIIDataHandler.attackingSide);
		assertEquals(1, WWIIDataHandler.getDefendingSide());
		assertEquals(40, WWIIDataHandler.axisLifePool);
		assertEquals(7, WWIIDataHandler.allyLives);
		assertEquals("[4100]", WWIIDataHandler.armsRaceGuns.toString());
		assertEquals("[1]", WWIIDataHandler.armsRaceAmmo.toString());
		// Positions are compared through toString, which prints three doubles: -20.5 comes back as
		// -20.5 and -21 as -21.0.
		assertEquals("[1.0, 70.0, -3.0]", WWIIDataHandler.lobbySpawn.toString());
		assertEquals("[[5.0, 64.0, 5.0]]", WWIIDataHandler.spawnPosTDM.toString());
		assertEquals("[[-20.5, 65.0, 8.0], [-21.0, 65.0, 9.0]]", WWIIDataHandler.attackSpawns.toString());
		assertEquals(2, WWIIDataHandler.bases.size());
		WW2Base base = WWIIDataHandler.bases.get(0);
		assertEquals("Church", base.name);
		assertEquals("[10.0, 63.0, -10.0]", base.position.toString());
		assertEquals(2, base.side);
		assertEquals(1, base.originalSide);
		assertEquals(1, base.requires);
		assertEquals(-1, base.enRequires);
		assertEquals(30, base.progress);
		assertEquals(2, WWIIDataHandler.bases.get(1).originalSide);
		assertEquals(1, WWIIDataHandler.classes.size());
		WW2ClassTest.assertSameKit(clas, WWIIDataHandler.classes.get(0));
	}

	@Test
	public void theDataFileRestoresRulesListsBasesAndClasses()
	{
		MinecraftServer srv = TestHost.server();
		WW2Class clas = fill();
		WWIIDataHandler.writeFile(srv);
		// setDefaultValues empties the bases, so after readFile the two bases can only have come
		// from the file.
		WWIIDataHandler.setDefaultValues();
		assertTrue(WWIIDataHandler.bases.isEmpty());
		WWIIDataHandler.readFile(srv);
		assertFilled(clas);
		WW2Base base = WWIIDataHandler.bases.get(0);
		// reset() puts side back to the original 1 and takes progress from 30 to 0.
		base.reset();
		assertEquals(1, base.side);
		assertEquals(0, base.progress);

		// no file: the values stay as they are
		File file = WWIIDataHandler.getFile(srv);
		// With the file gone, readFile keeps the defaults just set: gameType stays "none" and no
		// classes appear.
		assertTrue(file.delete());
		WWIIDataHandler.setDefaultValues();
		WWIIDataHandler.readFile(srv);
		assertEquals("none", WWIIDataHandler.gameType);
		assertTrue(WWIIDataHandler.classes.isEmpty());
	}

	@Test
	public void theMessagesCarryTheStateAndTheServerSavesIt()
	{
		MinecraftServer srv = TestHost.server();
		TestHost.player("Keeper");
		EntityPlayerMP p = (EntityPlayerMP)Minecraft.func_71410_x().field_71439_g;
		WW2Class clas = fill();
		File file = WWIIDataHandler.getFile(srv);
		file.delete();
		// a client's edit reaches the server, which takes it over and saves it
		WWII.ww2Channel.sendToServer(new WWIIDataHandler());
		assertTrue(file.exists());
		assertFilled(clas);
		WWIIDataHandler.setDefaultValues();
		WWIIDataHandler.readFile(srv);
		assertFilled(clas);
		// a client takes over the broadcast (new objects, same content), and the two parts a
		// joining player gets
		WW2Base base = WWIIDataHandler.bases.get(0);
		WW2Class taken = WWIIDataHandler.classes.get(0);
		// A broadcast to clients replaces the bases and classes with new objects of the same
		// content, which assertNotSame together with assertFilled shows.
		WWII.ww2Channel.sendToAll(new WWIIDataHandler());
		assertNotSame(base, WWIIDataHandler.bases.get(0));
		assertNotSame(taken, WWIIDataHandler.classes.get(0));
		assertFilled(clas);
		base = WWIIDataHandler.bases.get(0);
		taken = WWIIDataHandler.classes.get(0);
		// DataRecieveClient(0) replaces the bases but leaves the same class object in place.
		// DataRecieveClient(1) then replaces the classes.
		WWII.ww2Channel.sendTo(new DataRecieveClient(0), p);
		assertNotSame(base, WWIIDataHandler.bases.get(0));
		assertSame(taken, WWIIDataHandler.classes.get(0));
		WWII.ww2Channel.sendTo(new DataRecieveClient(1), p);
		assertNotSame(taken, WWIIDataHandler.classes.get(0));
		assertFilled(clas);
	}
}
