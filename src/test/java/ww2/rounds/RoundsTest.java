/*
 * Runs whole round flows through the test host: commands, server ticks, deaths, messages sent on
 * ww2Channel, GUI buttons and Forge world events, then checks what players hold, what they were
 * told and the shared round state. Each test calls Rounds.fresh first and places its players at
 * its own x range, from 2000 up to 3210, and its bases, spawns and bots near them, so entities
 * from one test stay away from another's. The helpers read or set a player's inventory, add TDM
 * spawns on stone, count zombie waves and drive the map tool. Tests that add a class to
 * WWIIDataHandler.classes remove it again at the end, since that list is shared by every test.
 */
package ww2.rounds;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.common.MinecraftForge;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.SaveHandler;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.Test;

import ww2.CommonProxy;
import ww2.TestHost;
import ww2.WW2Player;
import ww2.WWII;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.Position;
import ww2.gui.GuiChooseSpawn;
import ww2.handlers.WW2Base;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.items.ItemHeal;
import ww2.packet.PacketClass;
import ww2.packet.PacketMisc;
import ww2.packet.PacketStance;
import ww2.packet.PacketWW2Player;

/** The jobs of the rounds: /startGame, the ticker's round logic, the player events, healing, the map tool and the rounds' messages. */
public class RoundsTest
{
	/**
	 * Returns the first stack in the player's main inventory array whose item is the given one, or
	 * null when no stack has it.
	 */
	private static ItemStack find(EntityPlayerMP p, Item item)
	{
		for (ItemStack s : p.field_71071_by.field_70462_a)
		{
			if (s != null && s.func_77973_b() == item)
			{
				return s;
			}
		}
		return null;
	}

	/**
	 * Puts the stack in the slot indexed by field_70461_c, which the tests then reach through
	 * func_70448_g.
	 */
	private static void hold(EntityPlayerMP p, ItemStack stack)
	{
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = stack;
	}

	/**
	 * The cast truncates x and z, so a spawn at 2010.5 stands over the stone placed at x 2010, y
	 * 64, and the spawn itself is one block higher at y 65.
	 */
	private static void spawnPoint(double x, double z)
	{
		TestHost.world().func_147449_b((int)x, 64, (int)z, Blocks.field_150348_b);
		WWIIDataHandler.spawnPosTDM.add(new Position(x, 65, z));
	}

	@Test
	public void startGameInTdmSpawnsFourSoldiersGivesTheKitAndResetsLifePools()
	{
		Rounds.fresh("TDM");
		EntityPlayerMP p = Rounds.player("Tdm", 1, 2000, 2000);
		// Two bots per side plus the two TDM spawns should give four living soldiers after
		// /startGame.
		WWIIDataHandler.allyBotCount = 2;
		WWIIDataHandler.axisBotCount = 2;
		spawnPoint(2010.5, 2000.5);
		spawnPoint(2020.5, 2000.5);
		// Both pools start away from full, 3 and 0, so the assertions show that /startGame resets
		// them.
		WWIIDataHandler.allyLives = 3;
		WWIIDataHandler.axisLives = 0;
		TestHost.command(p, "/startGame");
		assertEquals(4, Rounds.living(EntitySoldier.class));
		assertEquals(WWIIDataHandler.allyLifePool, WWIIDataHandler.allyLives);
		assertEquals(WWIIDataHandler.axisLifePool, WWIIDataHandler.axisLives);
		// The pistol depends on WWIIDataHandler.western; it must be loaded with its first ammo
		// type's maxAmmo and come with that ammo item.
		ItemStack gun = find(p, WWIIDataHandler.western ? WWII.m1917 : WWII.fp45);
		assertNotNull(gun);
		assertEquals(((ItemGun)gun.func_77973_b()).ammos[0].maxAmmo, gun.field_77990_d.func_74762_e("ammo"));
		assertNotNull(find(p, ((ItemGun)gun.func_77973_b()).ammos[0]));
		assertSame(WWII.usHelm, p.func_71124_b(4).func_77973_b());
		assertSame(WWII.usBoots, p.func_71124_b(1).func_77973_b());
	}

	@Test
	public void theWinCheckEndsTheRoundWhenALifePoolIsEmpty()
	{
		Rounds.fresh("TDM");
		EntityPlayerMP ally = Rounds.player("AllyLoser", 1, 2100, 2000);
		EntityPlayerMP watcher = Rounds.player("Watcher", 0, 2110, 2000);
		// One life left means the kill empties the ally pool, and the 41 ticks cover the 40 that
		// Rounds.fresh sets in rTime, so the win check runs.
		WWIIDataHandler.allyLives = 1;
		Rounds.kill(ally, DamageSource.field_76377_j);
		assertEquals(0, WWIIDataHandler.allyLives);
		TestHost.server().tick(41);
		assertEquals(1, Rounds.said(watcher, "Axis wins!"));
		// After the win the ally pool is full again, so the second round can be ended by the axis
		// side.
		assertEquals(WWIIDataHandler.allyLifePool, WWIIDataHandler.allyLives);
		EntityPlayerMP axis = Rounds.player("AxisLoser", 2, 2120, 2000);
		WWIIDataHandler.axisLives = 1;
		Rounds.kill(axis, DamageSource.field_76377_j);
		TestHost.server().tick(41);
		assertEquals(1, Rounds.said(watcher, "Allies win!"));
	}

	@Test
	public void zombiesAppearAtTheSpawnPoints300TicksAfterStartGame()
	{
		Rounds.fresh("ZombieSurv");
		EntityPlayerMP p = Rounds.player("Survivor", 0, 2200, 2000);
		spawnPoint(2210.5, 2200.5);
		spawnPoint(2230.5, 2200.5);
		TestHost.command(p, "/startGame");
		// After 300 ticks no zombie stands at the spawns, and one tick later there are five.
		TestHost.server().tick(300);
		assertEquals(0, wave(false));
		TestHost.server().tick(1);
		assertEquals(5, wave(false));
		// the next round kills the wave
		TestHost.command(p, "/startGame");
		assertEquals(0, wave(true));
	}

	@Test
	public void killedZombiesLeaveTheCapSoWavesGoOnPastFourteen()
	{
		Rounds.fresh("ZombieSurv");
		EntityPlayerMP p = Rounds.player("Survivor", 0, 2200, 2000);
		spawnPoint(2210.5, 2200.5);
		spawnPoint(2230.5, 2200.5);
		TestHost.command(p, "/startGame");
		// 180 plus the first 121 ticks is 301, the tick where the first wave appears, and each
		// later wave comes 121 ticks after the last.
		TestHost.server().tick(180);
		for (int w = 1; w <= 15; w++)
		{
			TestHost.server().tick(121);
			assertEquals("wave " + w, 5, wave(true));
			for (Object o : new ArrayList<Object>(TestHost.world().field_72996_f))
			{
				if (o instanceof EntityWW2Zombie)
				{
					((EntityWW2Zombie)o).func_70097_a(DamageSource.field_76377_j, 1000.0F);
				}
			}
		}
		// The fresh "none" round keeps the ZombieSurv ticker from spawning more waves after this
		// test.
		Rounds.fresh("none");
	}

	/** The zombies standing at the two spawn points of the ZombieSurv test (only the living ones if asked). */
	private static int wave(boolean living)
	{
		// A zombie counts when it is within one block of z 2200.5 and of x 2210.5 or 2230.5, and,
		// when living is set, its func_110143_aJ is above 0.
		int n = 0;
		for (Object o : TestHost.world().field_72996_f)
		{
			if (o instanceof EntityWW2Zombie && !((Entity)o).field_70128_L && (!living || ((EntityWW2Zombie)o).func_110143_aJ() > 0))
			{
				Entity z = (Entity)o;
				n += Math.abs(z.field_70161_v - 2200.5) < 1 && (Math.abs(z.field_70165_t - 2210.5) < 1 || Math.abs(z.field_70165_t - 2230.5) < 1) ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void anEnemyByABaseCapturesItAndTheCaptureEndsTheRound()
	{
		Rounds.fresh("Assault");
		WWIIDataHandler.attackingSide = 1;
		WW2Base base = new WW2Base(new Position(2300, 64, 2000), 2);
		base.name = "Bridge";
		WWIIDataHandler.bases.add(base);
		EntityPlayerMP p = Rounds.player("Attacker", 1, 2302, 2000);
		// Progress rises by one per tick while the attacker stands alone at the base, and the
		// first tick also sends the "being captured" line.
		TestHost.server().tick(1);
		assertEquals(1, base.progress);
		assertEquals(1, Rounds.said(p, "Bridge is being captured by Allies!"));
		// After 519 ticks the base is not yet captured, and the 520th tick both captures it and
		// ends the round for the allies.
		TestHost.server().tick(518);
		assertEquals(0, Rounds.said(p, "Bridge was captured by Allies!"));
		TestHost.server().tick(1);
		assertEquals(1, Rounds.said(p, "Bridge was captured by Allies!"));
		assertEquals(1, Rounds.said(p, "Allies won!"));
		assertEquals(2, base.side);
	}

	@Test
	public void aBaseSidedInTheBaseScreenKeepsItsSideOverStartGameAndIsCaptured()
	{
		Rounds.fresh("Assault");
		WWIIDataHandler.attackingSide = 1;
		// A neutral base, as the map tool sets one.
		WWIIDataHandler.bases.add(new WW2Base(new Position(2400, 64, 2000), 0));
		EntityPlayerMP p = Rounds.player("Sider", 1, 2402, 2000);
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerMP client = Rounds.client();
		mc.setPlayer(p);
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		// GUI 6 opens with the effective side set to client, and Sider is the client's player, so
		// the screen lands in mc.field_71462_r.
		p.openGui(WWII.instance, 6, p.field_70170_p, 0, 0, 0);
		GuiScreen screen = mc.field_71462_r;
		// The base, its side twice round to Axis, Save.
		assertTrue(screen.pressButton(0) && screen.pressButton(1000) && screen.pressButton(1000) && screen.pressButton(1003));
		// Restoring the side, closing the screen and giving back the original client player keeps
		// later tests on the state they expect.
		FMLCommonHandler.instance().setEffectiveSide(old);
		mc.func_147108_a(null);
		mc.setPlayer(client);
		TestHost.command(p, "/startGame");
		assertEquals(2, WWIIDataHandler.bases.get(0).side);
		TestHost.server().tick(1);
		assertEquals(1, Rounds.said(p, "Base is being captured by Allies!"));
	}

	@Test
	public void inFfaAKillPastFfaKillsWins()
	{
		Rounds.fresh("FFA");
		// With a limit of 1, the first kill gives one kill and no win, and the second kill goes
		// past the limit and wins.
		WWIIDataHandler.ffaKillCount = 1;
		EntityPlayerMP killer = Rounds.player("Gunner", 0, 2400, 2000);
		Rounds.kill(Rounds.player("Target1", 0, 2405, 2000), DamageSource.func_76365_a(killer));
		assertEquals(1, WW2Player.get(killer).kills);
		assertEquals(0, Rounds.said(killer, "Gunner wins!"));
		Rounds.kill(Rounds.player("Target2", 0, 2410, 2000), DamageSource.func_76365_a(killer));
		assertEquals(1, Rounds.said(killer, "Gunner wins!"));
		// a soldier past the limit wins at the ticker's check, with no bases set
		EntitySoldier s = new EntitySoldier(TestHost.world());
		s.func_70107_b(2420, 65, 2000);
		TestHost.world().func_72838_d(s);
		s.func_70074_a(new EntityWW2Zombie(TestHost.world()));
		s.func_70074_a(new EntityWW2Zombie(TestHost.world()));
		TestHost.server().tick(41);
		assertEquals(1, Rounds.said(killer, s.getName() + " wins!"));
	}

	@Test
	public void inArmsRaceAKillMovesTheKillerToTheNextWeapon()
	{
		Rounds.fresh("armsRace");
		// Amount 3 gives four list entries once the ticker has run for one tick.
		WWIIDataHandler.armsRaceAmount = 3;
		TestHost.server().tick(1);
		assertEquals(4, WWIIDataHandler.armsRaceGuns.size());
		EntityPlayerMP killer = Rounds.player("Racer", 0, 2500, 2000);
		Rounds.kill(Rounds.player("Prey", 0, 2505, 2000), DamageSource.func_76365_a(killer));
		assertEquals(1, WW2Player.get(killer).armsLevel);
		ItemStack gun = find(killer, Item.func_150899_d(WWIIDataHandler.armsRaceGuns.get(1)));
		assertNotNull(gun);
		// The new weapon replaces the old one, so exactly one ItemGun remains in the inventory.
		assertEquals(1, countItems(killer, ItemGun.class));
	}

	private static int countItems(EntityPlayerMP p, Class<?> type)
	{
		int n = 0;
		for (ItemStack s : p.field_71071_by.field_70462_a)
		{
			n += s != null && type.isInstance(s.func_77973_b()) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void aDyingPlayerLosesAFifthOfTheirMoneyAndGetsTheirDataBackOnRespawn()
	{
		Rounds.fresh("none");
		EntityPlayerMP p = Rounds.player("Spender", 2, 2550, 2000);
		// Death takes a fifth with integer division: 23 / 5 = 4, so 23 becomes 19.
		WW2Player.get(p).money = 23;
		Rounds.kill(p, DamageSource.field_76377_j);
		assertEquals(19, WW2Player.get(p).money);
		// After 30 ticks the respawned player is a new object that keeps its money of 19 and side
		// 2.
		TestHost.server().tick(30);
		EntityPlayerMP again = TestHost.player("Spender");
		assertNotSame(p, again);
		assertEquals(19, WW2Player.get(again).money);
		assertEquals(2, WW2Player.get(again).side);
		// With giveMoney off, another death leaves the money at 19.
		WWIIDataHandler.giveMoney = false;
		Rounds.kill(again, DamageSource.field_76377_j);
		assertEquals(19, WW2Player.get(again).money);
	}

	@Test
	public void healingItemsUsedToTheEndOrOnAnotherPlayer()
	{
		Rounds.fresh("none");
		EntityPlayerMP p = Rounds.player("Bleeder", 0, 2600, 2100);
		p.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, 600, 2));
		// A stack of three bandages used on amplifier 2 lowers it to 1, caps the duration at 300
		// and leaves two bandages.
		hold(p, new ItemStack(WWII.bandage, 3));
		p.field_71071_by.func_70448_g().func_77957_a(TestHost.world(), p);
		TestHost.server().tick(40);
		assertEquals(1, p.func_70660_b(WWII.blood).func_76458_c());
		assertTrue(p.func_70660_b(WWII.blood).func_76459_b() <= 300);
		assertEquals(2, p.field_71071_by.func_70448_g().field_77994_a);
		// Morphine adds the numb effect and leaves the bleeding amplifier at 1.
		hold(p, new ItemStack(WWII.morphine, 1));
		p.field_71071_by.func_70448_g().func_77957_a(TestHost.world(), p);
		TestHost.server().tick(40);
		assertTrue(p.func_70644_a(WWII.numb));
		assertEquals(1, p.func_70660_b(WWII.blood).func_76458_c());

		// The medic is the client's player; pointing field_71476_x at the patient makes
		// checkMouseOver treat the patient as the target.
		EntityPlayerMP medic = Rounds.client();
		EntityPlayerMP patient = Rounds.player("Patient", 0, 2610, 2100);
		patient.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, 400, 1));
		hold(medic, new ItemStack(WWII.bandage, 2));
		Minecraft.func_71410_x().field_71476_x = new MovingObjectPosition(patient);
		((ItemHeal)WWII.bandage).checkMouseOver();
		// The patient drops from amplifier 1 to 0 and from 400 to 200 ticks, and the medic's stack
		// drops from 2 to 1.
		assertEquals(0, patient.func_70660_b(WWII.blood).func_76458_c());
		assertEquals(200, patient.func_70660_b(WWII.blood).func_76459_b());
		assertEquals(1, medic.field_71071_by.func_70448_g().field_77994_a);
	}

	@Test
	public void theMapToolSetsTheLobbyTdmSpawnsAndBases()
	{
		Rounds.fresh("TDM");
		EntityPlayerMP p = Rounds.player("Mapper", 0, 2700, 2000);
		// The pitch of 90 is set before any use; the lobby then lands at the player's own 2700, 65
		// and the base one lower at y 64.
		p.field_70125_A = 90.0F;
		ItemStack tool = new ItemStack(WWII.mapTool);
		hold(p, tool);
		assertEquals("Set the lobby!", use(p, tool, false));
		assertEquals(2700, WWIIDataHandler.lobbySpawn.x, 0);
		assertEquals(65, WWIIDataHandler.lobbySpawn.y, 0);
		// Each use while sneaking only switches the tool's mode, and the unsneaked use that
		// follows acts in that mode.
		assertEquals("Type: Set TDM Spawn", use(p, tool, true));
		assertEquals("Created a TDM Spawnpoint!", use(p, tool, false));
		assertEquals(1, WWIIDataHandler.spawnPosTDM.size());
		assertEquals("TDM Spawnpoint already exists at that position!", use(p, tool, false));
		assertEquals("Type: Remove Nearest TDM Spawnpoint", use(p, tool, true));
		assertEquals("Removed nearest TDM Spawnpoint!", use(p, tool, false));
		assertTrue(WWIIDataHandler.spawnPosTDM.isEmpty());
		// The Set Base mode is offered only after the game type is switched to Assault.
		WWIIDataHandler.gameType = "Assault";
		assertEquals("Type: Set Base", use(p, tool, true));
		assertEquals("Base added!", use(p, tool, false));
		assertEquals(64, WWIIDataHandler.bases.get(0).position.y, 0);
	}

	/** Right-clicks the tool (sneaking or not) and gives the chat line it answered, without formatting. */
	private static String use(EntityPlayerMP p, ItemStack tool, boolean sneak)
	{
		// Clearing the chat first makes the last line the tool's answer; if the tool sent no line,
		// the get call throws.
		p.receivedChat.clear();
		p.func_70095_a(sneak);
		tool.func_77957_a(TestHost.world(), p);
		p.func_70095_a(false);
		String line = p.receivedChat.get(p.receivedChat.size() - 1);
		// Dropping the first two characters strips the formatting prefix that starts each of the
		// tool's lines.
		return line.substring(2);
	}

	@Test
	public void theGameTypeIsSavedOnWorldUnloadAndReadBackOnTheOverworldsLoadOnly()
	{
		Rounds.fresh("Engagement");
		// The unload stores "Engagement", so loading the overworld afterwards undoes the change to
		// "TDM".
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(TestHost.world()));
		WWIIDataHandler.gameType = "TDM";
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(TestHost.world()));
		assertEquals("Engagement", WWIIDataHandler.gameType);
		// another dimension loading mid-round keeps the round's state
		WWIIDataHandler.gameType = "TDM";
		// A world built for dimension -1 loads without reading the saved game type.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(new WorldServer(TestHost.server(), (SaveHandler)TestHost.world().func_72860_G(), "world", -1)));
		assertEquals("TDM", WWIIDataHandler.gameType);
	}

	@Test
	public void miscMessagesMoveToTheChosenSpawnAndGiveLoadedGuns()
	{
		Rounds.fresh("Assault");
		// The test plays as the client's own name so that packets sent with sendToServer reach
		// this player.
		EntityPlayerMP c = Rounds.player(Rounds.client().func_70005_c_(), 1, 2900, 2000);
		WWIIDataHandler.bases.add(new WW2Base(new Position(2900, 64, 2010), 1));
		WWIIDataHandler.bases.add(new WW2Base(new Position(2900, 64, 2020), 2));
		WWIIDataHandler.bases.add(new WW2Base(new Position(2900, 64, 2030), 1));
		// Choice 1 lands at z 2030, the second of the two side-1 bases, one block above the base
		// at y 65.
		WWII.ww2Channel.sendToServer(new PacketMisc(2, c, 1, 1));
		assertEquals(2030, c.field_70161_v, 0.01);
		assertEquals(65, c.field_70163_u, 0.01);
		WWIIDataHandler.attackingSide = 2;
		// With attackingSide 2 and an out-of-range choice of 99999, the player ends up at z 2020,
		// the side-2 base.
		WWII.ww2Channel.sendToServer(new PacketMisc(2, c, 99999, 1));
		assertEquals(2020, c.field_70161_v, 0.01);

		ItemGun garand = (ItemGun)WWII.garand;
		// Message type 4 gives the garand with its first ammo type's maxAmmo loaded.
		WWII.ww2Channel.sendToServer(new PacketMisc(4, c, Item.func_150891_b(garand), 0));
		assertEquals(garand.ammos[0].maxAmmo, find(c, garand).field_77990_d.func_74762_e("ammo"));

		// The inventory is emptied first so that the ammo count below includes only what message
		// type 5 gave.
		c.field_71071_by.func_146027_a(null, -1);
		ItemGun gun = (ItemGun)CommonProxy.weapons.get(0);
		WWII.ww2Channel.sendToServer(new PacketMisc(5, c, 0, 2));
		assertNotNull(find(c, gun).field_77990_d);
		int ammo = 0;
		for (ItemStack s : c.field_71071_by.field_70462_a)
		{
			ammo += s != null && s.func_77973_b() == gun.ammos[0] ? s.field_77994_a : 0;
		}
		// The expected ammo is two times what func_77976_d gives for one stack of the gun's first
		// ammo type.
		assertEquals(2 * new ItemStack(gun.ammos[0]).func_77976_d(), ammo);
	}

	@Test
	public void aStanceMessageSetsTheStanceAndTheTickerShrinksTheBox()
	{
		Rounds.fresh("none");
		EntityPlayerMP c = Rounds.player(Rounds.client().func_70005_c_(), 0, 2950, 2000);
		// With sendBack set, the stance is sent back; the ticker then sets field_70131_O to 1.3
		// for stance 2 and to 1.8 for stance 0.
		PacketStance stance = new PacketStance(c.func_145782_y(), 2);
		stance.sendBack = true;
		WWII.ww2Channel.sendToServer(stance);
		assertEquals(2, WW2Player.get(c).stance);
		TestHost.server().tick(1);
		assertEquals(1.3F, c.field_70131_O, 0.001F);
		WWII.ww2Channel.sendToServer(new PacketStance(c.func_145782_y(), 0));
		TestHost.server().tick(1);
		assertEquals(1.8F, c.field_70131_O, 0.001F);
	}

	@Test
	public void aBarKitWithNoChosenAttachmentsArrivesWithTheBipodAndHandle()
	{
		Rounds.fresh("none");
		EntityPlayerMP c = Rounds.player(Rounds.client().func_70005_c_(), 1, 3000, 2000);
		WW2Class clas = new WW2Class();
		clas.primaries[0] = "bar";
		WWIIDataHandler.classes.add(clas);
		WW2Player wwp = WW2Player.get(c);
		wwp.selClas = WWIIDataHandler.classes.size() - 1;
		wwp.selPrim = "bar";
		// Four empty attachment names make the server fall back to the BAR's defaults, barbipod
		// and barhandle.
		wwp.prAt = new String[]{"", "", "", ""};
		// The client's choice reaches the server, then the client asks for the kit.
		WWII.ww2Channel.sendToServer(new PacketWW2Player(c, false));
		WWII.ww2Channel.sendToServer(new PacketClass(c, 0));
		ItemStack bar = find(c, WWII.bar);
		assertEquals("barbipod", bar.field_77990_d.func_74779_i("barrelAttach"));
		assertEquals("barhandle", bar.field_77990_d.func_74779_i("gripAttach"));
		// Removing the class keeps the shared class list as the other tests expect it.
		WWIIDataHandler.classes.remove(clas);
	}

	@Test
	public void aPlayerDyingInTdmGetsTheirPrimaryAndTheirClassKitWithDefaultAttachmentsFromSavedData()
	{
		Rounds.fresh("TDM");
		Rounds.client();
		EntityPlayerMP p = Rounds.player("Fallen", 1, 3200, 2000);
		// A TDM death with kar98 selected brings the kar98 back in the respawn kit.
		WW2Player.get(p).selPrim = "kar98";
		Rounds.kill(p, DamageSource.field_76377_j);
		assertNotNull(find(p, WWII.kar98));
		WW2Class clas = new WW2Class();
		clas.primaries[0] = "bar";
		clas.secondaries[0] = "bar";
		WWIIDataHandler.classes.add(clas);
		EntityPlayerMP q = Rounds.player("Reloaded", 1, 3210, 2000);
		WW2Player.get(q).selPrim = WW2Player.get(q).selSeco = "bar";
		// the empty attachments come back from the player's saved file
		TestHost.server().logoutPlayer("Reloaded");
		q = Rounds.player("Reloaded", 1, 3210, 2000);
		WW2Player.get(q).selClas = WWIIDataHandler.classes.size() - 1;
		Rounds.kill(q, DamageSource.field_76377_j);
		int bars = 0;
		for (ItemStack s : q.field_71071_by.field_70462_a)
		{
			if (s != null && s.func_77973_b() == WWII.bar)
			{
				assertEquals("barbipod", s.field_77990_d.func_74779_i("barrelAttach"));
				bars++;
			}
		}
		// Primary and secondary are both the BAR, so two BARs come back, each with the default
		// barbipod.
		assertEquals(2, bars);
		WWIIDataHandler.classes.remove(clas);
	}

	@Test
	public void aPlayerJoiningAnAssaultRoundWithSideClassAndABaseChoosesTheSpawn()
	{
		Rounds.fresh("Assault");
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerMP client = Rounds.client();
		WWIIDataHandler.classes.add(new WW2Class());
		WWIIDataHandler.bases.add(new WW2Base(new Position(3100, 64, 2000), 1));
		EntityPlayerMP p = Rounds.player("Latecomer", 1, 3100, 2010);
		WW2Player.get(p).selClas = 0;
		TestHost.server().logoutPlayer("Latecomer");
		// Latecomer plays this JVM's client when they join again.
		mc.setPlayer(null);
		TestHost.server().joinPlayer("Latecomer");
		assertTrue(mc.field_71462_r instanceof GuiChooseSpawn);
		mc.func_147108_a(null);
		// Logging out, giving back the original client player and clearing the classes keeps later
		// tests on the state they expect.
		TestHost.server().logoutPlayer("Latecomer");
		mc.setPlayer(client);
		WWIIDataHandler.classes.clear();
	}
}
