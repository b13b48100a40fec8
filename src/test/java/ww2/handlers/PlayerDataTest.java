/*
 * Checks that a player's WW2Player data survives logout and rejoin, that a save without the
 * WW2Player tag still loads, and how PacketWW2Player and PacketWW2PlayerClient carry the data.
 * setA fills every field with known values and assertA checks each one. blank resets the fields to
 * the defaults the server test expects to stay unchanged. Tests that change a player's values put
 * that player back to blank before returning, so a later test reusing the same name starts from
 * those defaults.
 */
package ww2.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.storage.SaveHandler;

import org.junit.Test;

import ww2.TestHost;
import ww2.WW2Player;
import ww2.WWII;
import ww2.packet.PacketWW2Player;
import ww2.packet.PacketWW2PlayerClient;

/** A player's WW2 data: saved with the player, and carried by the player-data messages. */
public class PlayerDataTest {

	private static void setA(WW2Player wwp)
	{
		wwp.side = 2;
		wwp.money = 55;
		wwp.blood = 42.5F;
		wwp.stance = 1;
		wwp.kills = 9;
		wwp.armsLevel = 3;
		wwp.selClas = 1;
		wwp.selPrim = "kar98";
		wwp.selSeco = "ppk";
		wwp.selMel = "knifeUS3";
		// These array lengths match blank: four primary ammo counts, two secondary, and four names
		// per attachment array.
		wwp.prAmAm = new int[]{1, 2, 3, 4};
		wwp.seAmAm = new int[]{5, 6};
		wwp.prAt = new String[]{"a", "", "zf4scope", "d"};
		wwp.seAt = new String[]{"", "f", "", "h"};
		wwp.grAm = new int[]{0, 2, 0, 1};
	}

	private static void blank(WW2Player wwp)
	{
		// The chained assignment sets all five ints to 0. With blood at 100, selClas at -1 and
		// empty names, these are the values the message test checks after blanking.
		wwp.side = wwp.money = wwp.stance = wwp.kills = wwp.armsLevel = 0;
		wwp.blood = 100;
		wwp.selClas = -1;
		wwp.selPrim = wwp.selSeco = wwp.selMel = "";
		wwp.prAmAm = new int[4];
		wwp.seAmAm = new int[2];
		wwp.prAt = new String[]{"", "", "", ""};
		wwp.seAt = new String[]{"", "", "", ""};
		wwp.grAm = new int[4];
	}

	private static void assertA(WW2Player wwp)
	{
		assertEquals(2, wwp.side);
		assertEquals(55, wwp.money);
		// A delta of 0 is fine because 42.5 is exact in a float, so the value must come back
		// unchanged.
		assertEquals(42.5F, wwp.blood, 0);
		assertEquals(1, wwp.stance);
		assertEquals(9, wwp.kills);
		assertEquals(3, wwp.armsLevel);
		assertEquals(1, wwp.selClas);
		assertEquals("kar98", wwp.selPrim);
		assertEquals("ppk", wwp.selSeco);
		assertEquals("knifeUS3", wwp.selMel);
		assertArrayEquals(new int[]{1, 2, 3, 4}, wwp.prAmAm);
		assertArrayEquals(new int[]{5, 6}, wwp.seAmAm);
		assertArrayEquals(new String[]{"a", "", "zf4scope", "d"}, wwp.prAt);
		assertArrayEquals(new String[]{"", "f", "", "h"}, wwp.seAt);
		assertArrayEquals(new int[]{0, 2, 0, 1}, wwp.grAm);
	}

	@Test
	public void thePlayersDataIsSavedAtLogoutAndLoadedAtTheNextJoin()
	{
		EntityPlayerMP p = TestHost.player("Veteran");
		setA(WW2Player.get(p));
		// Logging out writes the player file. Joining again under the same name must give a new
		// entity whose WW2 data was read back from that file.
		TestHost.server().logoutPlayer("Veteran");
		EntityPlayerMP again = TestHost.player("Veteran");
		assertNotSame(p, again);
		assertA(WW2Player.get(again));
		blank(WW2Player.get(again));
	}

	@Test
	public void aPlayerSavedBeforeTheModLoadsWithTheirInventory() throws Exception
	{
		EntityPlayerMP p = TestHost.player("OldTimer");
		p.field_71071_by.field_70462_a[0] = new ItemStack(Items.field_151054_z);
		TestHost.server().logoutPlayer("OldTimer");
		// The player file sits in the save's player data directory under the player's name.
		// Removing the WW2Player tag and writing the file back gives a save with no WW2 data.
		File file = new File(((SaveHandler)TestHost.world().func_72860_G()).getPlayerDataDirectory(), "OldTimer.dat");
		NBTTagCompound saved = CompressedStreamTools.func_74797_a(file);
		saved.func_82580_o("WW2Player");
		CompressedStreamTools.func_74795_b(saved, file);
		EntityPlayerMP again = TestHost.server().joinPlayer("OldTimer");
		// The item put into slot 0 before logout must be back, which shows the rest of the file
		// was still read despite the missing tag.
		assertSame(Items.field_151054_z, again.field_71071_by.field_70462_a[0].func_77973_b());
		TestHost.server().logoutPlayer("OldTimer");
	}

	@Test
	public void thePlayerDataMessagesCarryEveryFieldAndTheServerTakesOnlyTheSendersChoices()
	{
		TestHost.player("Messenger");
		// The client's current player is the sender of the client-to-server messages. The other
		// player takes whichever of the two names this player does not have.
		EntityPlayerMP p = (EntityPlayerMP)Minecraft.func_71410_x().field_71439_g;
		EntityPlayerMP other = TestHost.player(p.func_70005_c_().equals("Bystander") ? "Messenger" : "Bystander");
		WW2Player wwp = WW2Player.get(p);
		setA(wwp);
		setA(WW2Player.get(other));
		// the messages hold the values of when they were made
		PacketWW2Player toServer = new PacketWW2Player(p, true);
		PacketWW2Player forOther = new PacketWW2Player(other, false);
		PacketWW2PlayerClient toClients = new PacketWW2PlayerClient(p);
		blank(wwp);
		// The broadcast restores the blanked player to setA's values from the message alone.
		WWII.ww2Channel.sendToAll(toClients);
		assertA(wwp);
		blank(wwp);
		blank(WW2Player.get(other));
		// the client's side, class and loadout reach the server; its money, blood, arms level and kills do not
		WWII.ww2Channel.sendToServer(toServer);
		assertEquals(2, wwp.side);
		assertEquals("kar98", wwp.selPrim);
		assertArrayEquals(new String[]{"", "f", "", "h"}, wwp.seAt);
		assertEquals(0, wwp.money);
		assertEquals(100F, wwp.blood, 0);
		assertEquals(0, wwp.armsLevel);
		assertEquals(0, wwp.kills);
		// nor does a message about another player
		WWII.ww2Channel.sendToServer(forOther);
		assertEquals(0, WW2Player.get(other).side);
		assertEquals("", WW2Player.get(other).selPrim);
		blank(wwp);
	}
}
