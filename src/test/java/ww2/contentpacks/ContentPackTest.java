/*
 * Tests the content-pack loader from end to end. Each test writes a pack of list files as a
 * folder, a zip or a jar under a temporary game directory's "Call to Battle" folder, runs the
 * loader with WWII.mcDir pointed there, and checks what it builds: registered items and their
 * links, recipes, renderer, resource container, crafting and a thrown grenade. The other tests
 * call the loader's per-key readers directly on in-memory text to fix their defaults, padding,
 * skipping and end-of-file behaviour. The loader keeps its lists in static collections, so clear
 * runs after every test, while the server is started once for the whole class.
 */
package ww2.contentpacks;

import static org.junit.Assert.*;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLModContainer;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import ww2.TestHost;
import ww2.WWII;
import ww2.entity.EntityGrenade;
import ww2.items.AmmoType;
import ww2.items.ItemAmmo;
import ww2.items.ItemAttachment;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemMaterial;
import ww2.models.ObjModelPlaceholder;
import ww2.packet.PacketGrenade;
import ww2.recipes.Recipe;
import ww2.recipes.Recipes;
import ww2.renders.AnimationType;
import ww2.renders.RenderGun;

public class ContentPackTest
{
	/**
	 * File names in the same order as the texts that lists returns; tests pair the two arrays by
	 * index, so they must stay in step. The crafting test writes only the first two (materials,
	 * then ammo).
	 */
	static final String[] LISTS = {"materialList.txt", "ammoList.txt", "gunList.txt", "grenadeList.txt", "attachmentList.txt"};

	/** The five lists of a pack whose registry names start with p. */
	static String[] lists(String p)
	{
		// Entries are "key: value;" lines, with a blank line between entries. clear resets only
		// the loader's lists and not the game registry, so each test passes its own prefix to keep
		// registry names apart. The material "odd" asks for p+"none", which is registered nowhere,
		// and checkPack expects no recipe to make it. The round's "(8), [steel, 1]" makes eight
		// rounds from one steel.
		return new String[] {
			"name: Test Steel;\nregistryname: " + p + "steel;\nstacksize: 64;\n\nname: Odd;\nregistryname: " + p + "odd;\nstacksize: 1;\nrecipe: [" + p + "none, 1];\n",
			"name: Test Round;\nregistryname: " + p + "round;\ntype: bullet;\nstacksize: 32;\ndropoff: 0.5;\nrecipe: (8), [" + p + "steel, 1];\n\n"
				+ "name: Test Clip;\nregistryname: " + p + "clip;\ntype: mag;\ncapacity: 5;\nstacksize: 16;\ncartridge: " + p + "round;\nrecipe: [" + p + "steel, 1], [" + p + "round, 5];\n",
			"name: Test Rifle;\nshortname: TR;\nregistryname: " + p + "rifle;\ntype: single;\ntype: rifle;\ncapacity: 5;\ndamage: 9;\narcadedamage: 12;\n"
				+ "recoil: 3;\ninaccuracy: 2;\ndelay: 20;\nweight: 250;\nammo: [" + p + "clip];\nrecipe: [" + p + "steel, 4];\ntransform: [0, 0.1, -0.2];\n"
				+ "thirdPersonTransform: [0, 0, 0];\nsightTransform: [0.01, 0.02, 0.03];\noffset: [0, 0, 0];\nrotation: [0, 90, 0];\nscale: [1, 1, 1];\n"
				+ "boltPos: -0.3;\nanimtype: bolt;\nboltoffset: [0, 0.1, 0];\ndefaultScope: none;\ndefaultStock: none;\ndefaultGrip: none;\n"
				+ "defaultBarrel: none;\nmodeltype: OBJ;\n",
			"name: Test Grenade;\nshortname: TG;\nregistryname: " + p + "grenade;\nradius: 3;\nfuse: 60;\nbouncyness: 0.3;\nfallSpeed: 0.05;\nimpact: false;\n"
				+ "shrapnel: true;\nsetfire: false;\nsetsmoke: false;\nrecipe: [" + p + "steel, 1];\nmodeltype: normal;\n",
			"name: Test Scope;\nshortname: TS;\nregistryname: " + p + "scope;\ntype: sight;\nguns: [" + p + "rifle];\ngunPos: [[0, 0.1, 0]];\nweight: 50;\n"
				+ "recoilreduction: 0;\nrotation: [[0, 0, 0]];\nscale: [[1, 1, 1]];\nsightTransform: [[0, 0.05, 0]];\nzoom: 4;\nsensitivity: 0.5;\n"
				+ "recipe: [" + p + "steel, 2];\nmodeltype: obj;\n"};
	}

	@BeforeClass
	public static void start()
	{
		TestHost.server();
	}

	@After
	public void clear()
	{
		// Without these resets a later test's name list would still hold earlier packs, so for
		// example "[ZipPack]" would fail against "[TestPack, ZipPack]".
		ContentPackLoader.materials.clear();
		ContentPackLoader.bullets.clear();
		ContentPackLoader.mags.clear();
		ContentPackLoader.guns.clear();
		ContentPackLoader.grenades.clear();
		ContentPackLoader.attachments.clear();
		ContentPackLoader.contentPackNames.clear();
		ContentPackLoader.contentPackIds.clear();
	}

	/** Runs the loader on a game folder as WWII's preInit does, as the first pack of the game. */
	static void load(File game)
	{
		// Saved and put back in finally, so a failed load does not leave other tests pointed at
		// this test's temporary folder.
		File mcDir = WWII.mcDir;
		WWII.mcDir = game;
		// checkPack expects the first pack's recipes under id 100, one above this value.
		ContentPackLoader.currentPackId = 99;
		try
		{
			ContentPackLoader.loadContentPacks(new FMLPreInitializationEvent(game, null, "ww2"));
		}
		finally
		{
			WWII.mcDir = mcDir;
		}
	}

	static File write(File file, String text) throws IOException
	{
		// Creates the parent folders, so a nested path such as TestPack/META-INF/MANIFEST.MF is
		// written in one call.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	@Test
	public void folderPackLoads() throws IOException
	{
		File game = Files.createTempDirectory("ww2game").toFile();
		File packs = new File(game, "Call to Battle");
		String[] text = lists("tp_");
		for (int i = 0; i < LISTS.length; i++) write(new File(packs, "TestPack/" + LISTS[i]), text[i]);
		write(new File(packs, "TestPack/META-INF/MANIFEST.MF"), "Manifest-Version: 1.0\n");
		// no META-INF: not a pack
		write(new File(packs, "Loose/ammoList.txt"), "name: Stray;\nregistryname: tp_stray;\ntype: bullet;\nstacksize: 1;\n");
		load(game);
		// The name is the folder's name. "Loose" has a list file but no manifest, so it adds no
		// name and registers none of its items.
		assertEquals("[TestPack]", ContentPackLoader.contentPackNames.toString());
		assertNull(GameRegistry.findItem("ww2", "tp_stray"));
		checkPack("tp_", new File(packs, "TestPack"));
	}

	@Test
	public void zippedPackLoads() throws IOException
	{
		File game = Files.createTempDirectory("ww2game").toFile();
		// The test expects the pack name without the extension: "ZipPack".
		File zip = new File(game, "Call to Battle/ZipPack.zip");
		zip.getParentFile().mkdirs();
		String[] text = lists("zp_");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// as zip and jar make it: the folder's own entry, then the manifest
		out.putNextEntry(new ZipEntry("META-INF/"));
		out.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
		out.write("Manifest-Version: 1.0\n".getBytes("UTF-8"));
		// The list files sit at the archive's root, beside META-INF.
		for (int i = 0; i < LISTS.length; i++)
		{
			out.putNextEntry(new ZipEntry(LISTS[i]));
			out.write(text[i].getBytes("UTF-8"));
		}
		// Closing writes the zip's central directory; the loader cannot read the archive before
		// this.
		out.close();
		load(game);
		assertEquals("[ZipPack]", ContentPackLoader.contentPackNames.toString());
		// The archive file itself is passed, because checkPack compares it with the resource
		// container's source.
		checkPack("zp_", zip);
	}

	/**
	 * A jar names its META-INF folder and its manifest, so its recipes are stamped 101; the
	 * crafting station (GUI 15) crafts one from what the player holds, and not without it.
	 */
	@Test
	public void aPackRecipeIsCraftedAtTheStationAndRefusedWithoutItsIngredients() throws IOException
	{
		File game = Files.createTempDirectory("ww2game").toFile();
		File jar = new File(game, "Call to Battle/CraftPack.jar");
		jar.getParentFile().mkdirs();
		String[] text = lists("cp_");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new ZipEntry("META-INF/"));
		out.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
		out.write("Manifest-Version: 1.0\n".getBytes("UTF-8"));
		// Only the material and ammo lists go in. Steel has no recipe and odd's ingredient is
		// unknown, so the round's recipe comes first, then the clip's.
		for (int i = 0; i < 2; i++)
		{
			out.putNextEntry(new ZipEntry(LISTS[i]));
			out.write(text[i].getBytes("UTF-8"));
		}
		out.close();
		load(game);
		Minecraft mc = Minecraft.func_71410_x();
		// The client's current player is saved and restored in finally, because other tests use
		// the same client.
		EntityPlayerMP previous = (EntityPlayerMP)mc.field_71439_g;
		EntityPlayerMP p = TestHost.player("Crafter");
		mc.setPlayer(p);
		Item steel = GameRegistry.findItem("ww2", "cp_steel");
		Item round = GameRegistry.findItem("ww2", "cp_round");
		// One steel in the first slot is exactly one round recipe's worth.
		p.field_71071_by.field_70462_a[0] = new ItemStack(steel);
		// The station screen has no container and is opened on the client side. The previous side
		// is returned here and restored in finally.
		Side side = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try
		{
			p.openGui(WWII.instance, 15, p.field_70170_p, 0, 0, 0);
			// The round's recipe is the pack's first: button 0.
			assertTrue(mc.field_71462_r.pressButton(0));
			assertFalse(p.field_71071_by.func_146028_b(steel));
			// The second press still returns true, but with the steel gone nothing is crafted. The
			// count below stays at a single batch of 8.
			assertTrue(mc.field_71462_r.pressButton(0));
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(side);
			// Closes the open screen before the player is swapped back.
			mc.func_147108_a(null);
			mc.setPlayer(previous);
			TestHost.server().logoutPlayer("Crafter");
		}
		int rounds = 0;
		// The crafted rounds may land in any slot, so every main-inventory stack of the round is
		// summed.
		for (ItemStack stack : p.field_71071_by.field_70462_a) rounds += stack != null && stack.func_77973_b() == round ? stack.field_77994_a : 0;
		assertEquals(8, rounds);
	}

	/**
	 * The pack is a client resource; every item is registered under its registry name, joined to
	 * the others, with its recipe under pack id 100; the gun is drawn from its .obj model.
	 */
	static void checkPack(String p, File pack)
	{
		boolean resource = false;
		// Passes only if some registered container's source equals this exact folder or archive.
		for (FMLModContainer c : FMLClientHandler.instance().resourceContainers) resource |= pack.equals(c.getSource());
		assertTrue(resource);
		Item steel = GameRegistry.findItem("ww2", p + "steel");
		ItemAmmo round = (ItemAmmo) GameRegistry.findItem("ww2", p + "round");
		ItemAmmo clip = (ItemAmmo) GameRegistry.findItem("ww2", p + "clip");
		ItemGun rifle = (ItemGun) GameRegistry.findItem("ww2", p + "rifle");
		Item grenade = GameRegistry.findItem("ww2", p + "grenade");
		ItemAttachment scope = (ItemAttachment) GameRegistry.findItem("ww2", p + "scope");
		assertTrue(steel instanceof ItemMaterial);
		assertTrue(grenade instanceof ItemGrenade);
		assertEquals(AmmoType.bullet, round.type);
		assertEquals(AmmoType.mag, clip.type);
		// assertSame: the clip's cartridge, named by registry name in the list, must resolve to
		// the very item registered for the round.
		assertSame(round, clip.cartridge);
		assertEquals(5, clip.maxAmmo);
		assertArrayEquals(new Object[] {clip}, rifle.ammos);
		assertEquals(AnimationType.bolt, rifle.animType);
		// The reload lengths come from the first track of the animations: the bolt animation for a
		// normal reload and the clip animation for reloadLengthC. Changing animtype changes
		// reloadLength.
		assertEquals(AnimationType.getAnim(AnimationType.bolt)[0].length, rifle.reloadLength);
		assertEquals(AnimationType.getClipAnim()[0].length, rifle.reloadLengthC);
		IItemRenderer render = MinecraftForgeClient.getItemRenderer(new ItemStack(rifle), IItemRenderer.ItemRenderType.EQUIPPED);
		// modeltype OBJ must give a RenderGun whose model is bound back to this rifle.
		assertSame(rifle, ((ObjModelPlaceholder) ((RenderGun) render).model).gun);
		assertArrayEquals(new Object[] {rifle}, scope.guns);
		// The scope flag follows from "type: sight" in the attachment list.
		assertTrue(scope.scope);
		assertEquals(4, scope.zoom, 0);
		int found = 0;
		for (Recipe r : Recipes.getRecipes(100))
		{
			Item made = r.getCrafted().func_77973_b();
			// 8 comes from the round's "(8)"; the clip has two ingredients; the rifle's first
			// ingredient has stack size 4 from "[steel, 4]".
			if (made == round) assertEquals(8, r.getCrafted().field_77994_a);
			if (made == clip) assertEquals(2, r.getRequirements().length);
			if (made == rifle) assertEquals(4, r.getRequirements()[0].field_77994_a);
			if (made == round || made == clip || made == rifle || made == grenade || made == scope) found++;
			// An ingredient registered nowhere makes no recipe.
			assertNotSame(GameRegistry.findItem("ww2", p + "odd"), made);
		}
		// Five recipes in all must make these five items.
		assertEquals(5, found);
	}

	/** A pack's grenade flies, and goes off, as the pack sets: this one on impact. */
	@Test
	public void aPackGrenadeIsThrownAsThePackSets() throws IOException
	{
		File game = Files.createTempDirectory("ww2game").toFile();
		File pack = new File(game, "Call to Battle/GrenadePack");
		write(new File(pack, "META-INF/MANIFEST.MF"), "Manifest-Version: 1.0\n");
		// Entry 3 is the grenade list; switching impact to true makes it go off when it lands
		// instead of by fuse.
		write(new File(pack, "grenadeList.txt"), lists("gp_")[3].replace("impact: false", "impact: true"));
		load(game);
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerMP previous = (EntityPlayerMP)mc.field_71439_g;
		EntityPlayerMP p = TestHost.player("Thrower");
		mc.setPlayer(p);
		try
		{
			// Far along x, so the search box below finds only this grenade; y 4 is standing height
			// on the ground.
			p.func_70012_b(9000.5, 4, 0.5, 0, 0);
			// The grenade goes into the currently selected hotbar slot, which the throw reads
			// from.
			p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, new ItemStack(GameRegistry.findItem("ww2", "gp_grenade")));
			WWII.ww2Channel.sendToServer(new PacketGrenade(p, 0, 100));
			// get(0) expects the grenade to exist as soon as the packet is handled, with no tick
			// in between.
			EntityGrenade g = (EntityGrenade)TestHost.world().func_72872_a(EntityGrenade.class, AxisAlignedBB.func_72330_a(8990, 0, -10, 9010, 20, 10)).get(0);
			// 3, 0.3 and 0.05 are the list's radius, bouncyness and fallSpeed.
			assertEquals(3F, g.radius, 0);
			assertEquals(0.3F, g.bouncyness, 0);
			assertEquals(0.05F, g.fallSpeed, 0);
			TestHost.server().tick(30);
			// 30 ticks is half the fuse of 60, so a dead grenade here shows it went off on impact.
			assertTrue(g.field_70128_L);
		}
		finally
		{
			mc.setPlayer(previous);
			TestHost.server().logoutPlayer("Thrower");
		}
	}

	/** An empty item in a list, from a doubled or trailing comma, is skipped. */
	@Test
	public void emptyListItemsAreSkipped() throws IOException
	{
		// A trailing or doubled comma leaves an empty item that is dropped: "[1, 2,]" gives {1,
		// 2}, and "[a,, b,]" gives {a, b}.
		assertArrayEquals(new double[] {1, 2}, ContentPackLoader.readDoubleArray(reader("scale: [1, 2,];"), "scale"), 0);
		assertArrayEquals(new String[] {"a", "b"}, ContentPackLoader.readStringArray(reader("ammo: [a,, b,];"), "ammo"));
	}

	static BufferedReader reader(String text)
	{
		return new BufferedReader(new StringReader(text));
	}

	/** A reader asked for a key the entry does not hold returns its default and leaves the entry for the next read. */
	@Test
	public void keyOutOfOrderLeavesDefault() throws IOException
	{
		BufferedReader r = reader("damage: 8;\n");
		// The string default is the text "null", not a null reference.
		assertEquals("null", ContentPackLoader.readString(r, "name"));
		assertEquals(0, ContentPackLoader.readInteger(r, "capacity"));
		assertEquals(0, ContentPackLoader.readDouble(r, "recoil"), 0);
		assertFalse(ContentPackLoader.readBoolean(r, "impact"));
		// Array defaults are three zeros, the compound default is one row of three zeros, and a
		// missing recipe is null.
		assertArrayEquals(new double[] {0, 0, 0}, ContentPackLoader.readDoubleArray(r, "transform"), 0);
		assertEquals(0, ContentPackLoader.readStringArray(r, "ammo").length);
		assertArrayEquals(new double[][] {{0, 0, 0}}, ContentPackLoader.readCompoundDoubleArray(r, "gunPos"));
		assertNull(ContentPackLoader.readRecipe(r, "recipe"));
		// Each of the eight misses above must leave the stream where it was; otherwise this read
		// would no longer find "damage: 8".
		assertEquals(8, ContentPackLoader.readDouble(r, "damage"), 0);
	}

	/** Rows of a compound array are padded to three values; an entry may run over several lines. */
	@Test
	public void compoundArrayPadsRows() throws IOException
	{
		// The entry runs over two lines, and short rows are filled with zeros: [1, 2] becomes {1,
		// 2, 0} and [6] becomes {6, 0, 0}.
		double[][] rows = ContentPackLoader.readCompoundDoubleArray(reader("gunPos: [[1, 2],\n [3, 4, 5], [6]];\n"), "gunPos");
		assertArrayEquals(new double[][] {{1, 2, 0}, {3, 4, 5}, {6, 0, 0}}, rows);
		// A flat list read as a compound array becomes a single padded row.
		assertArrayEquals(new double[][] {{7, 8, 0}}, ContentPackLoader.readCompoundDoubleArray(reader("scale: [7, 8];"), "scale"));
	}

	/** A recipe makes one item unless it starts with (amount); its names, sizes and metas stay in step. */
	@Test
	public void recipeAmountAndLists() throws IOException
	{
		// readRecipe stamps the id that currentPackId holds when the recipe is read.
		ContentPackLoader.currentPackId = 100;
		// An ingredient's optional third number is its meta, 0 when absent. names, sizes and metas
		// are parallel lists, and index i describes one ingredient.
		ContentPackRecipe plain = ContentPackLoader.readRecipe(reader("recipe: [steel, 2], [wool, 1, 14];"), "recipe");
		assertEquals(1, plain.amount);
		assertEquals("[steel, wool]", plain.names.toString());
		assertEquals("[2, 1]", plain.sizes.toString());
		assertEquals("[0, 14]", plain.metas.toString());
		assertEquals(100, plain.packid);
		// "(4)" sets the amount and is not counted as an ingredient.
		ContentPackRecipe four = ContentPackLoader.readRecipe(reader("recipe: (4), [steel, 3];"), "recipe");
		assertEquals(4, four.amount);
		assertEquals("[steel]", four.names.toString());
		assertEquals("[3]", four.sizes.toString());
		assertEquals("[0]", four.metas.toString());
	}

	/** The end of a file inside an entry ends the list: the entries before it are kept, the broken one dropped. */
	@Test
	public void endOfFileInsideEntry() throws IOException
	{
		try
		{
			// Text that ends before the closing ";" makes readString throw a NullPointerException.
			ContentPackLoader.readString(reader("name: no end\n"), "name");
			fail();
		}
		catch (NullPointerException expected)
		{
		}
		// The second entry's stacksize has no ";" before the end of the file. readFile keeps r1,
		// drops the broken entry, and uses the file name to put the entry in the bullets list.
		ContentPackLoader.readFile(reader("name: Round;\nregistryname: r1;\ntype: bullet;\nstacksize: 8;\n\nname: Broken;\nregistryname: r2;\ntype: bullet;\nstacksize: 8\n"), "ammoList.txt");
		assertEquals(1, ContentPackLoader.bullets.size());
		assertEquals("r1", ContentPackLoader.bullets.get(0).regName);
		assertEquals(8, ContentPackLoader.bullets.get(0).stackSize);
	}
}
