/*
 * Tests the mod's screens as the player opens them through WWII's GUI handler, with the single
 * client's current player swapped to a test player. open and press set FMLCommonHandler's
 * effective side only for their call and restore it. use runs a block's activation first as client
 * and then as server, with the world's remote flag to match, and put moves stacks by clicking
 * slots. setUp resets game data to defaults and adds one class whose first primary is the M1917,
 * selected for a side-1 player. tearDown closes the screen and container, restores the previous
 * player and defaults, and clears the blocks listed in placed.
 */
package ww2.gui;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import ww2.TestHost;
import ww2.WW2Player;
import ww2.WWII;
import ww2.gui.container.ContainerAddItem;
import ww2.gui.container.ContainerAttachments;
import ww2.gui.container.ContainerCreateClass;
import ww2.gui.container.ContainerCreateShop;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.renders.AnimationType;
import ww2.tileentity.TileCrate;
import ww2.tileentity.TileItemS;
import ww2.tileentity.TileShop;

/**
 * The screens as the player opens them through the mod's GUI handler in the stand-in, where the
 * client's player and world are the server's.
 */
public class ScreensTest
{
	/**
	 * The test player, set as the client's player for each test.
	 */
	private EntityPlayerMP player;
	/**
	 * The client's player before the test, given back in tearDown.
	 */
	private EntityPlayerMP previous;
	private Minecraft mc;
	/** The x (and z) of each block the test placed at y 64. */
	private final List<Integer> placed = new ArrayList<Integer>();

	@Before
	public void setUp()
	{
		mc = Minecraft.func_71410_x();
		TestHost.server();
		previous = (EntityPlayerMP)mc.field_71439_g;
		player = TestHost.player("Screens");
		mc.setPlayer(player);
		// Clears any screen another test left open.
		mc.func_147108_a(null);
		WWIIDataHandler.setDefaultValues();
		WW2Class clas = new WW2Class();
		// Classes store items by registry name, so name converts the item.
		clas.primaries[0] = name(WWII.m1917);
		WWIIDataHandler.classes.add(clas);
		WW2Player wwp = WW2Player.get(player);
		wwp.side = 1;
		wwp.selClas = 0;
		// The player's selected primary matches the class, so the spawn and loadout screens hand
		// out the M1917.
		wwp.selPrim = clas.primaries[0];
	}

	/**
	 * Gives the client back to the player it had, with no screen and the default game data.
	 */
	@After
	public void tearDown()
	{
		mc.func_147108_a(null);
		// Closes the server-side container; closing the attachment editor gives its gun back to
		// the player.
		player.func_71053_j();
		player.field_71075_bZ.field_75098_d = false;
		mc.setPlayer(previous);
		WWIIDataHandler.setDefaultValues();
		for(int x : placed)
		{
			// Blocks were placed at (x, 64, x), so the same x serves as z.
			player.field_70170_p.func_147468_f(x, 64, x);
		}
	}

	private static String name(Object item)
	{
		return GameRegistry.findUniqueIdentifierFor((net.minecraft.item.Item)item).name;
	}

	/**
	 * Opens a GUI as the host does: from the server when it has a container, else on the client.
	 */
	private GuiScreen open(int id, int x, int y, int z, boolean server)
	{
		// GUIs with a container are opened with the server side, so the handler builds the server
		// container and the client shows the screen. The method returns whatever screen the client
		// shows, or null.
		Side old = FMLCommonHandler.instance().setEffectiveSide(server ? Side.SERVER : Side.CLIENT);
		try
		{
			player.openGui(WWII.instance, id, player.field_70170_p, x, y, z);
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
		return mc.field_71462_r;
	}

	/**
	 * Clicks a button as the client does.
	 */
	private static boolean press(GuiScreen screen, int id)
	{
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try
		{
			return screen.pressButton(id);
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}

	private static boolean hasButton(GuiScreen screen, String text)
	{
		for(Object o : screen.getButtons())
		{
			if(((GuiButton)o).field_146126_j.equals(text)) return true;
		}
		return false;
	}

	@Test
	public void everyGuiIdOpensItsScreenAndContainer()
	{
		WWIIDataHandler.bases.add(new WW2Base(new Position(10, 64, 10), 1));
		TileItemS selector = new TileItemS();
		selector.items.add(WWII.m1917);
		player.field_70170_p.func_147455_a(3, 64, 3, selector);
		player.field_70170_p.func_147455_a(4, 64, 4, new TileCrate());
		// Each row holds a GUI id, the expected screen class, and the expected server container
		// class, or null when the GUI has no container.
		Object[][] guis = {
			{-1, GuiAnimationCreator.class, null}, {1, GuiCrate.class, ContainerChest.class},
			{2, GuiAddItemS.class, ContainerAddItem.class}, {3, GuiCreateShop.class, ContainerCreateShop.class},
			{4, GuiShop.class, null}, {5, GuiCreateBuy.class, ContainerCreateShop.class}, {6, GuiBases.class, null},
			{7, GuiAttach.class, ContainerAttachments.class}, {8, GuiClassCreation.class, ContainerCreateClass.class},
			{9, GuiChooseItem.class, null}, {10, GuiScoreboard.class, null}, {11, GuiOPClassList.class, null},
			{12, GuiClassSelection.class, null}, {13, GuiLoadout.class, null}, {14, GuiEditCost.class, null},
			{15, GuiCraftStation.class, null}, {16, GuiChooseSpawn.class, null}, {17, GuiChooseSide.class, null},
			{18, GuiTDM.class, null}};
		for(Object[] gui : guis)
		{
			int id = (Integer)gui[0];
			// GUI 1 uses the crate at (4, 64, 4); GUIs 2 and 9 use the selector at (3, 64, 3); all
			// others open at (0, 0, 0). For example, id 2 gives open(2, 3, 64, 3, true).
			int x = id == 1 ? 4 : id == 2 || id == 9 ? 3 : 0;
			int yz = x == 0 ? 0 : 64;
			GuiScreen screen = open(id, x, yz, x, gui[2] != null);
			assertEquals("GUI " + id, gui[1], screen == null ? null : screen.getClass());
			if(gui[2] != null)
			{
				// The screen's container is the player's open one, of the server's kind.
				assertEquals("GUI " + id, gui[2], player.field_71070_bA.getClass());
				// Both the container the player now has open and a fresh one from the proxy must
				// be of the expected class.
				assertEquals("GUI " + id, gui[2], WWII.proxy.getServerGuiElement(id, player, player.field_70170_p, x, yz, x).getClass());
			}
			mc.func_147108_a(null);
			player.func_71053_j();
		}
		// The selector's item shows in its slot and in the choice list.
		GuiAddItemS add = (GuiAddItemS)open(2, 3, 64, 3, true);
		assertEquals(WWII.m1917, ((Container)add.field_147002_h).func_75139_a(0).func_75211_c().func_77973_b());
		// The choice screen shows one button per selector item, here one.
		assertEquals(1, open(9, 3, 64, 3, false).getButtons().size());
	}

	/**
	 * Places the block at x, 64, x (taken away after the test).
	 */
	private void place(Block block, int x)
	{
		player.field_70170_p.func_147449_b(x, 64, x, block);
		placed.add(x);
	}

	/**
	 * The player uses the block at x, 64, x as the host has it: on the client, then on the server.
	 */
	private GuiScreen use(EntityPlayerMP p, int x)
	{
		World world = p.field_70170_p;
		mc.setPlayer(p);
		for(Side side : new Side[]{Side.CLIENT, Side.SERVER})
		{
			Side old = FMLCommonHandler.instance().setEffectiveSide(side);
			// The remote flag must match the side so the block's code takes the client or the
			// server branch. It is reset to false because the world is the server's.
			world.field_72995_K = side == Side.CLIENT;
			try
			{
				// Activates the block from its top face (face 1), hit at (0.5, 1, 0.5).
				world.func_147439_a(x, 64, x).func_149727_a(world, x, 64, x, p, 1, 0.5F, 1F, 0.5F);
			}
			finally
			{
				world.field_72995_K = false;
				FMLCommonHandler.instance().setEffectiveSide(old);
			}
		}
		return mc.field_71462_r;
	}

	/**
	 * Moves the player's hotbar stack in slot hotbar to the container's slot through the screen;
	 * the hotbar is the last row of the container.
	 */
	private static void put(GuiContainer screen, int hotbar, int slot)
	{
		// The first click picks up the hotbar stack and the second drops it into the slot. With N
		// container slots, hotbar slot h is slot N - 9 + h.
		screen.clickSlot(screen.field_147002_h.field_75151_b.size() - 9 + hotbar, 0, 0);
		screen.clickSlot(slot, 0, 0);
	}

	private static int count(EntityPlayerMP p, Item item)
	{
		int n = 0;
		for(ItemStack stack : p.field_71071_by.field_70462_a)
		{
			// Counts every main-inventory stack of the item.
			n += stack != null && stack.func_77973_b() == item ? stack.field_77994_a : 0;
		}
		return n;
	}

	@Test
	public void aCratePlacedAndFilledThroughItsScreenKeepsItsItemsOverASave()
	{
		place(WWII.crate, 6);
		player.field_71071_by.field_70462_a[0] = new ItemStack(WWII.acp45, 10);
		put((GuiContainer)use(player, 6), 0, 0);
		// The put emptied the player's slot, and the crate is then written to a tag and read into
		// a fresh crate, which must hold all 10 rounds.
		assertNull(player.field_71071_by.field_70462_a[0]);
		NBTTagCompound tag = new NBTTagCompound();
		player.field_70170_p.func_147438_o(6, 64, 6).func_145841_b(tag);
		TileCrate loaded = new TileCrate();
		loaded.func_145839_a(tag);
		assertSame(WWII.acp45, loaded.func_70301_a(0).func_77973_b());
		assertEquals(10, loaded.func_70301_a(0).field_77994_a);
	}

	@Test
	public void anItemSelectorSetByACreativePlayerGivesAnotherPlayerOneOfItsItems()
	{
		place(WWII.itemSelector, 8);
		// Only a creative player gets the setup screen; the chooser below gets the choice screen.
		player.field_71075_bZ.field_75098_d = true;
		player.field_71071_by.field_70462_a[0] = new ItemStack(WWII.m1917);
		player.field_71071_by.field_70462_a[1] = new ItemStack(WWII.kar98);
		GuiContainer setup = (GuiContainer)use(player, 8);
		assertTrue(setup instanceof GuiAddItemS);
		put(setup, 0, 0);
		put(setup, 1, 1);
		player.field_71075_bZ.field_75098_d = false;
		mc.func_147108_a(null);
		player.func_71053_j();
		EntityPlayerMP chooser = TestHost.player("Chooser");
		GuiScreen screen = use(chooser, 8);
		assertTrue(screen instanceof GuiChooseItem);
		assertEquals(2, screen.getButtons().size());
		// Button 1 is the second item put in, the Kar98; the chooser gets one Kar98 and no M1917.
		assertTrue(press(screen, 1));
		assertEquals(1, count(chooser, WWII.kar98));
		assertEquals(0, count(chooser, WWII.m1917));
		mc.func_147108_a(null);
		TestHost.server().logoutPlayer("Chooser");
	}

	@Test
	public void aShopSetWithTwoStacksSellsOneForOneMoneyAnItemAndRefusesThoseShortOfMoney()
	{
		place(WWII.shop, 10);
		player.field_71075_bZ.field_75098_d = true;
		player.field_71071_by.field_70462_a[0] = new ItemStack(WWII.acp45, 5);
		player.field_71071_by.field_70462_a[1] = new ItemStack(WWII.m1917);
		GuiContainer setup = (GuiContainer)use(player, 10);
		put(setup, 0, 0);
		put(setup, 1, 1);
		player.field_71075_bZ.field_75098_d = false;
		mc.func_147108_a(null);
		player.func_71053_j();
		// The shop as loaded from a save.
		NBTTagCompound tag = new NBTTagCompound();
		// The shop is written to a tag, read into a new tile and put back, so the buyer sees the
		// shop in its loaded form.
		player.field_70170_p.func_147438_o(10, 64, 10).func_145841_b(tag);
		TileShop shop = new TileShop();
		shop.func_145839_a(tag);
		player.field_70170_p.func_147455_a(10, 64, 10, shop);
		EntityPlayerMP buyer = TestHost.player("Buyer");
		WW2Player.get(buyer).money = 6;
		GuiScreen screen = use(buyer, 10);
		assertTrue(screen instanceof GuiShop);
		// Six money, and the five-round stack costs five: 6 - 5 = 1 left.
		assertEquals(3, screen.getButtons().size());
		assertTrue(press(screen, 1));
		assertEquals(5, count(buyer, WWII.acp45));
		assertEquals(1, WW2Player.get(buyer).money);
		// The second press still returns true, but one money is too little. Counts and money stay
		// the same, and the shop's own stack stays at 5.
		assertTrue(press(screen, 1));
		assertEquals(5, count(buyer, WWII.acp45));
		assertEquals(1, WW2Player.get(buyer).money);
		assertEquals(5, shop.inventory.func_70301_a(0).field_77994_a);
		mc.func_147108_a(null);
		TestHost.server().logoutPlayer("Buyer");
	}

	@Test
	public void editClassesNewAndSaveReturnToTheList()
	{
		WWIIDataHandler.classes.clear();
		// The command opens the class list. Button 1000 adds a class and opens the editor; button
		// 5003 saves and returns to the list, labelled "<class name> (Allies)".
		TestHost.command(player, "/editClasses");
		assertTrue(mc.field_71462_r instanceof GuiOPClassList);
		assertTrue(press(mc.field_71462_r, 1000));
		assertEquals(1, WWIIDataHandler.classes.size());
		assertTrue(mc.field_71462_r instanceof GuiClassCreation);
		// The server opened the editor: the open container is the server's, not the screen's own.
		assertTrue(player.field_71070_bA instanceof ContainerCreateClass);
		assertNotSame(((GuiContainer)mc.field_71462_r).field_147002_h, player.field_71070_bA);
		assertTrue(press(mc.field_71462_r, 5003));
		assertTrue(mc.field_71462_r instanceof GuiOPClassList);
		assertTrue(hasButton(mc.field_71462_r, WWIIDataHandler.classes.get(0).cname + " (Allies)"));
	}

	@Test
	public void savingAParatrooperClassKeepsItAParatrooper()
	{
		// The paratrooper flag shows as a button label, and saving keeps it set.
		WWIIDataHandler.classes.get(0).paratrooper = true;
		GuiScreen screen = open(8, 0, 0, 0, true);
		assertTrue(hasButton(screen, "Para = True"));
		assertTrue(press(screen, 5003));
		assertTrue(WWIIDataHandler.classes.get(0).paratrooper);
	}

	@Test
	public void choosingAxisGivesSideTwoOnTheServer()
	{
		WW2Player wwp = WW2Player.get(player);
		wwp.side = 0;
		GuiScreen screen = open(17, 0, 0, 0, false);
		// Button 2 sets side 2 and closes the screen.
		assertTrue(press(screen, 2));
		assertEquals(2, wwp.side);
		assertNull(mc.field_71462_r);
	}

	@Test
	public void choosingABaseMovesThePlayerAndHandsOutTheKit()
	{
		// Of two bases, only the side-1 base gets a button for this side-1 player.
		WWIIDataHandler.bases.add(new WW2Base(new Position(40, 70, -12), 2));
		WWIIDataHandler.bases.add(new WW2Base(new Position(20, 64, 30), 1));
		GuiScreen screen = open(16, 0, 0, 0, false);
		assertEquals(1, screen.getButtons().size());
		assertTrue(press(screen, 0));
		assertEquals(20, player.field_70165_t, 0.01);
		// The player lands one block above the base's y of 64.
		assertEquals(65, player.field_70163_u, 0.01);
		assertEquals(30, player.field_70161_v, 0.01);
		assertTrue(player.field_71071_by.func_146028_b(WWII.m1917));
	}

	@Test
	public void loadoutKeepsCountsWithinThePointsAndHandsOutTheKit()
	{
		WW2Class clas = WWIIDataHandler.classes.get(0);
		clas.primaryAmmo[0][0] = name(WWII.acp45);
		// With 2 points, button 10 is accepted twice and refused the third time, giving an ammo
		// count of 2.
		clas.sPoints = 2;
		WWIIDataHandler.gameType = "Assault";
		WWIIDataHandler.bases.add(new WW2Base(new Position(5, 64, 5), 1));
		WW2Player.get(player).selPrim = "";
		GuiScreen screen = open(13, 0, 1, 0, false);
		assertTrue(press(screen, 10));
		assertTrue(press(screen, 10));
		assertFalse(press(screen, 10));
		// Button 100 confirms the loadout and hands out the kit.
		assertTrue(press(screen, 100));
		WW2Player wwp = WW2Player.get(player);
		assertEquals(name(WWII.m1917), wwp.selPrim);
		assertEquals(2, wwp.prAmAm[0]);
		assertTrue(player.field_71071_by.func_146028_b(WWII.m1917));
		assertTrue(player.field_71071_by.func_146028_b(WWII.acp45));
		// The flag was set: the spawn screen follows in Assault.
		assertTrue(mc.field_71462_r instanceof GuiChooseSpawn);
	}

	@Test
	public void aLoadoutWithItsScopeFittedGivesAScopedGun()
	{
		WW2Class clas = WWIIDataHandler.classes.get(0);
		clas.primaries[0] = name(WWII.kar98);
		// A scope in the class's attachment table; button 71 fits it, so the gun handed out is
		// scoped.
		clas.primaryAttach[1][0] = name(WWII.zf41scope);
		GuiScreen screen = open(13, 0, 0, 0, false);
		assertTrue(press(screen, 71));
		assertTrue(press(screen, 100));
		boolean scoped = false;
		for(ItemStack stack : player.field_71071_by.field_70462_a)
		{
			scoped |= stack != null && stack.func_77973_b() == WWII.kar98 && WWII.kar98.hasScope(stack);
		}
		assertTrue(scoped);
	}

	@Test
	public void eachScreenKeyOpensItsScreen()
	{
		// Keys and their screens are paired by index; only the first, G, has the server open a
		// container.
		int[] keys = {Keyboard.KEY_G, Keyboard.KEY_P, Keyboard.KEY_J, Keyboard.KEY_U, Keyboard.KEY_M};
		Class<?>[] screens = {GuiAttach.class, GuiScoreboard.class, GuiBases.class, GuiCraftStation.class, GuiTDM.class};
		for(int i = 0; i < keys.length; i++)
		{
			TestHost.key(keys[i], true);
			TestHost.clientTick();
			TestHost.key(keys[i], false);
			assertEquals(screens[i], mc.field_71462_r == null ? null : mc.field_71462_r.getClass());
			// The server opened the attachment editor: the open container is the server's.
			assertEquals(i == 0, player.field_71070_bA instanceof ContainerAttachments && player.field_71070_bA != ((GuiContainer)mc.field_71462_r).field_147002_h);
			mc.func_147108_a(null);
			player.func_71053_j();
		}
		// One more tick with every key released, so no key is left down for later tests.
		TestHost.clientTick();
	}

	@Test
	public void theAnimationCreatorShowsTheTypePickedInTheScreen()
	{
		GuiAnimationCreator screen = (GuiAnimationCreator)open(-1, 0, 0, 0, false);
		// Button 3 selects the pistol type; two presses of button 2 then go back to rocket.
		assertTrue(press(screen, 3));
		assertArrayEquals(AnimationType.getAnim(AnimationType.pistol), screen.getTracks());
		// Before the first type comes the last.
		assertTrue(press(screen, 2));
		assertTrue(press(screen, 2));
		assertArrayEquals(AnimationType.getAnim(AnimationType.rocket), screen.getTracks());
	}

	@Test
	public void aScopeInSlotTwoLandsInTheGunsSightAttach()
	{
		open(7, 0, 0, 0, true);
		ContainerAttachments container = (ContainerAttachments)player.field_71070_bA;
		ItemGun gun = (ItemGun)WWII.kar98;
		ItemStack stack = new ItemStack(gun);
		gun.createNBTData(stack);
		container.func_75139_a(0).func_75215_d(stack);
		// The sight slot accepts the scope, and putting it there writes its name into the gun's
		// sightAttach.
		assertTrue(container.func_75139_a(2).func_75214_a(new ItemStack(WWII.zf41scope)));
		container.func_75139_a(2).func_75215_d(new ItemStack(WWII.zf41scope));
		assertEquals(name(WWII.zf41scope), stack.field_77990_d.func_74779_i("sightAttach"));
		// Closing gives the gun, scope in its tag, back to the player.
		player.func_71053_j();
		assertTrue(player.field_71071_by.func_146028_b(gun));
		assertFalse(player.field_71071_by.func_146028_b(WWII.zf41scope));
	}

	/**
	 * A gun put straight over another in the attachment editor, or taken out and put back, keeps the
	 * attachments its tag names.
	 */
	@Test
	public void aGunSwappedInOrPutBackKeepsItsAttachments()
	{
		open(7, 0, 0, 0, true);
		ContainerAttachments container = (ContainerAttachments)player.field_71070_bA;
		ItemGun gun = (ItemGun)WWII.kar98;
		ItemStack first = new ItemStack(gun), second = new ItemStack(gun);
		gun.createNBTData(first);
		gun.createNBTData(second);
		first.field_77990_d.func_74778_a("barrelAttach", name(WWII.zf41scope));
		second.field_77990_d.func_74778_a("sightAttach", name(WWII.zf41scope));
		container.func_75139_a(0).func_75215_d(first);
		// Putting a second gun straight over the first keeps the second gun's own sightAttach.
		container.func_75139_a(0).func_75215_d(second);
		assertEquals(name(WWII.zf41scope), second.field_77990_d.func_74779_i("sightAttach"));
		// Taking the gun out and putting it back must also keep its sightAttach.
		container.func_75139_a(0).func_75209_a(1);
		container.func_75139_a(0).func_75215_d(second);
		assertEquals(name(WWII.zf41scope), second.field_77990_d.func_74779_i("sightAttach"));
		// The sight slot holds the scope again after the gun goes back in.
		assertNotNull(container.func_75139_a(2).func_75211_c());
	}

	@Test
	public void classEditorSavesALoadoutFileAndLoadsItBack()
	{
		File file = new File(WWII.mcDir, "Call to Battle/classloadouts/classLoadout1.txt");
		// Deleted first, so exists() below shows this test's save. Button 6001 saves while the
		// label reads "Save 1" and loads once it reads "Load 1".
		file.delete();
		WW2Class clas = WWIIDataHandler.classes.get(0);
		clas.cname = "Rangers";
		clas.sPoints = 12;
		GuiScreen screen = open(8, 0, 0, 0, true);
		assertTrue(hasButton(screen, "Save 1"));
		assertTrue(press(screen, 6001));
		assertTrue(file.exists());
		assertTrue(hasButton(screen, "Load 1"));
		clas.cname = "Other";
		clas.primaries[0] = "";
		clas.sPoints = 0;
		assertTrue(press(screen, 6001));
		// Loading restores the name, primary and points changed after the save, then returns to
		// the class list.
		assertEquals("Rangers", clas.cname);
		assertEquals(name(WWII.m1917), clas.primaries[0]);
		assertEquals(12, clas.sPoints, 0.001);
		assertTrue(mc.field_71462_r instanceof GuiOPClassList);
		file.delete();
	}
}
