/*
 * Players and the console type the game rule and side commands on the shared server, and each
 * reply is read as the last chat or console line. Rules are checked both in WWIIDataHandler's
 * fields and in its world file, read back as text. After each test the defaults are set and
 * written again, so later tests start from the default rules and file.
 */
package ww2.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.After;
import org.junit.Test;

import ww2.TestHost;
import ww2.WW2Player;
import ww2.handlers.WWIIDataHandler;

/** The rule and side commands as a player types them on the started server. */
public class GameRuleCommandTest {

	@After
	public void restore()
	{
		WWIIDataHandler.setDefaultValues();
		WWIIDataHandler.writeFile(TestHost.server());
	}

	private static String saved() throws Exception
	{
		// The rules file is read whole as UTF-8 text, to compare saves before and after.
		return new String(Files.readAllBytes(WWIIDataHandler.getFile(TestHost.server()).toPath()), "UTF-8");
	}

	@Test
	public void setAndReadRulesSavesThemToTheWorldFile() throws Exception
	{
		EntityPlayerMP p = TestHost.player("Ruler");
		// command clears the chat first, so each reply belongs to that command alone.
		assertEquals("WW2 Gamerule updated", TestHost.command(p, "/ww2Gamerule gameType TDM"));
		assertEquals("gameType: TDM", TestHost.command(p, "/ww2Gamerule gameType"));
		assertEquals("WW2 Gamerule updated", TestHost.command(p, "/ww2Gamerule allyBotCount 3"));
		assertEquals("allyBotCount: 3", TestHost.command(p, "/ww2Gamerule allyBotCount"));
		assertEquals("WW2 Gamerule updated", TestHost.command(p, "/ww2Gamerule oldwest true"));
		assertTrue(WWIIDataHandler.western);
		assertEquals("WW2 Gamerule updated", TestHost.command(p, "/ww2Gamerule teamDamage true"));
		assertEquals("teamDamage: true", TestHost.command(p, "/ww2Gamerule teamDamage"));

		File file = WWIIDataHandler.getFile(TestHost.server());
		// The rules file sits in the overworld's save folder.
		assertEquals(TestHost.world().getSaveFolder(), file.getParentFile());
		// The file's text is the failure message, to show what was saved.
		assertTrue(saved(), saved().contains("gameType: TDM;"));
		// what the world-load event does: defaults, then the file
		WWIIDataHandler.setDefaultValues();
		assertEquals("none", WWIIDataHandler.gameType);
		WWIIDataHandler.readFile(TestHost.server());
		assertEquals("TDM", WWIIDataHandler.gameType);
		assertEquals(3, WWIIDataHandler.allyBotCount);
		assertTrue(WWIIDataHandler.western);
	}

	@Test
	public void badRuleNamesAndValuesChangeNothing() throws Exception
	{
		EntityPlayerMP p = TestHost.player("Ruler");
		TestHost.command(p, "/ww2Gamerule allyBotCount 3");
		// A snapshot of the file: the bad commands below must leave it unchanged.
		String before = saved();
		assertTrue(TestHost.command(p, "/ww2Gamerule allyBotCount abc").endsWith("Invalid value"));
		// a boolean for a number rule
		assertTrue(TestHost.command(p, "/ww2Gamerule allyBotCount true").endsWith("Invalid value"));
		assertTrue(TestHost.command(p, "/ww2Gamerule gameType chess").endsWith("Invalid game name"));
		assertTrue(TestHost.command(p, "/ww2Gamerule foo 1").endsWith("Invalid gamerule name"));
		assertTrue(TestHost.command(p, "/ww2Gamerule foo").endsWith("Invalid gamerule name!"));
		assertTrue(TestHost.command(p, "/ww2Gamerule").endsWith("Usage: /ww2Gamerule <Name> <Value>"));
		assertEquals(3, WWIIDataHandler.allyBotCount);
		// gameType still has its default, which is set again after every test.
		assertEquals("none", WWIIDataHandler.gameType);
		assertEquals(before, saved());
	}

	@Test
	public void theConsoleSetsRulesThatAreSaved() throws Exception
	{
		// Cleared so the list holds only the three replies below.
		TestHost.server().consoleLines.clear();
		TestHost.server().runCommand(TestHost.server(), "/ww2Gamerule gameType FFA");
		TestHost.server().runCommand(TestHost.server(), "/ww2Gamerule bleeding false");
		TestHost.server().runCommand(TestHost.server(), "/ww2Gamerule ffaKills 7");
		assertEquals(Arrays.asList("WW2 Gamerule updated", "WW2 Gamerule updated", "WW2 Gamerule updated"), TestHost.server().consoleLines);
		assertTrue(saved().contains("gameType: FFA;"));
		assertTrue(saved().contains("bleeding: false;"));
		assertTrue(saved().contains("ffaKills: 7;"));
	}

	@Test
	public void setSideSetsThePlayersSideOrShowsUsage()
	{
		EntityPlayerMP p = TestHost.player("Sider");
		// A good side number sends no chat line, so the reply is null.
		assertEquals(null, TestHost.command(p, "/setSide 2"));
		assertEquals(2, WW2Player.get(p).side);
		assertTrue(TestHost.command(p, "/setSide").endsWith("Usage: /setSide <Side>"));
		assertEquals(2, WW2Player.get(p).side);
		// Side goes back to 0 by hand, since the teardown resets only the rules.
		WW2Player.get(p).side = 0;
	}
}
