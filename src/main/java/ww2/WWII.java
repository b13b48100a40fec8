/*
 * Entry class of the mod. FML builds it, sets instance, and then calls preInit, init and
 * serverStarting in that order. preInit finds the game folder, reads the config, opens the network
 * channel and registers its messages. It then builds every built-in gun, round item, block and
 * entity into the static fields, loads the content packs, and writes the sounds. init hands the
 * GUI handler and renderers to the proxy and registers the Forge event handler. serverStarting
 * adds the six server commands. The static fields are shared state: ClientProxy reads the gun
 * fields and millsBomb when it builds renderers, so preInit has to finish before init.
 */
package ww2;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.Mod.EventHandler;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

import ww2.blocks.BlockBarbedWire;
import ww2.blocks.BlockScreen;
import ww2.blocks.BlockWaveCapture;
import ww2.blocks.BlockWeaponGrave;
import ww2.blocks.BlockZombieSpawner2;
import ww2.command.CommandCreep;
import ww2.command.CommandEditClasses;
import ww2.command.CommandSetSide;
import ww2.command.CommandSpecial;
import ww2.command.CommandStartGame;
import ww2.command.CommandWWIIGameRules;
import ww2.contentpacks.ContentPackLoader;
import ww2.entity.EntityGrenade;
import ww2.entity.EntityMachineGun;
import ww2.entity.EntityParachute;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.DataRecieveClient;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.items.AmmoType;
import ww2.items.AnimationCreator;
import ww2.items.AttachmentType;
import ww2.items.GunType;
import ww2.items.ItemAddWaveModeBase;
import ww2.items.ItemAmmo;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemBinoculars;
import ww2.items.ItemCure;
import ww2.items.ItemCyanide;
import ww2.items.ItemFixBase;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemHeal;
import ww2.items.ItemMG;
import ww2.items.ItemMelee;
import ww2.items.ItemParachute;
import ww2.items.ItemRottenSoup;
import ww2.items.ItemSpecialGun;
import ww2.items.ItemWW2Armor;
import ww2.items.Type;
import ww2.models.ModelMillsBomb;
import ww2.models.ObjModelPlaceholder;
import ww2.models.melee.ModelUSTrenchKnife3;
import ww2.models.mgs.ModelBren;
import ww2.models.mgs.ModelBrowning;
import ww2.models.mgs.ModelFG42;
import ww2.models.rifles.ModelM1Carbine;
import ww2.models.rockets.ModelPiat;
import ww2.models.smgs.ModelGreaseGun;
import ww2.packet.PacketClass;
import ww2.packet.PacketGrenade;
import ww2.packet.PacketGunClient;
import ww2.packet.PacketGunServer;
import ww2.packet.PacketKill;
import ww2.packet.PacketMGClient;
import ww2.packet.PacketMGServer;
import ww2.packet.PacketMelee;
import ww2.packet.PacketMisc;
import ww2.packet.PacketOpenGuiClient;
import ww2.packet.PacketShop;
import ww2.packet.PacketSound;
import ww2.packet.PacketSoundClient;
import ww2.packet.PacketStance;
import ww2.packet.PacketTileClient;
import ww2.packet.PacketWW2Player;
import ww2.packet.PacketWW2PlayerClient;
import ww2.renders.AnimationType;
import ww2.tileentity.TileBuy;
import ww2.tileentity.TileCrate;
import ww2.tileentity.TileItemS;
import ww2.tileentity.TileShop;
import ww2.tileentity.TileWave;
import ww2.tileentity.TileWaveCapture;
import ww2.tileentity.TileWeaponGrave;

/**
 * The mod's start: FML constructs it and runs its lifecycle (preInit, init, server starting).
 */
@Mod(modid = WWII.MODID, name = "WWII", version = WWII.VERSION)
public class WWII
{
	public static final String MODID = "ww2";
	public static final String VERSION = "1.0";

	/**
	 * FML writes the one constructed WWII object here. createEntities and createItemsAndBlocks
	 * pass that object as "this" when they register entities.
	 */
	@Mod.Instance(MODID)
	public static WWII instance;

	/**
	 * FML picks the class by these strings: ClientProxy on a client and CommonProxy on a dedicated
	 * server. If either class is renamed or moved, the string has to change with it.
	 */
	@SidedProxy(clientSide = "ww2.ClientProxy", serverSide = "ww2.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * Null until preInit opens it. registerMessages needs it set, so preInit opens the channel on
	 * the line just before that call.
	 */
	public static SimpleNetworkWrapper ww2Channel;

	/** The game folder; content packs and class loadouts live under "Call to Battle" in it. */
	public static File mcDir;

	/** Every item of the mod in creation order; the creative tabs sort by it. */
	public static ArrayList<Item> itemList = new ArrayList<Item>();

	/**
	 * Built in createGuns, each in one of the first three free slots of the potion table.
	 */
	public static Potion blood, numb, zombie;
	/**
	 * Built in createGuns, each through the same chained call on a DamageSourceWW2.
	 */
	public static DamageSource suic, suic2, zombies;
	/**
	 * Created in createGuns, each with the next creative tab id at that moment. Each tab's icon
	 * item is set only at the end of createGuns, once the items exist.
	 */
	public static WWIITab guntab, tabammo, tabammo2, tabweapons, tabzombie;
	/**
	 * The 28 built-in guns. createGuns lists them in one order to pair them with their spread and
	 * animation. ClientProxy.registerRenders lists them in another order to build their renderers.
	 */
	public static ItemGun bar, bazookaA1, bren, browning, c96, colt, fg42, flamethrower, fp45, garand, garandC, gewehr, greasegun, hiStandard, kar98, m1917, m1carbine, m2carbine, mg42, mp40, panzerfaust, ppk, reising, springfieldS1, sturmgewehr, trench, welrod, piat;
	/** Cartridges and rockets, one round each. */
	public static ItemAmmo acp45, b3006, b792, b792k, b9mm, b30carbine, b303, b12g, b22, b32acp, b763, m6rocket, piatBomb;
	/** Magazines, stripper clips, belts and the fuel tank; each knows its cartridge. */
	public static ItemAmmo coltMag, greaseMag, reisingMag, c96Clip, garandClip, kar98Clip, springfieldClip, g43Mag, welrodMag, hiStandardMag, ppkMag, mp40Mag, stgMag, fg42Mag, mg42Belt, browningBelt, barMag, brenMag, carbineMag, carbineMag30, fuelTank;
	/**
	 * The BAR's bipod and carrying handle, and two scopes. A scope's number is passed when it is
	 * created in createGuns: 1.5 for the ZF41, 4 for the ZF4.
	 */
	public static ItemAttachment barbipod, barhandle, zf41scope, zf4scope;
	/**
	 * Armour pieces for three groups. The second constructor argument runs 0 to 3 from helmet to
	 * boots.
	 */
	public static ItemWW2Armor ssShirt, usHelm, usShirt, usPants, usBoots, germanHelm, germanShirt, germanPants, germanBoots;
	/** Given with the panzerfaust. */
	public static Item getool;
	/** autoBolt: bolt guns need no working of the bolt; replaceNormZom: vanilla zombies become the mod's. */
	public static boolean autoBolt, replaceNormZom;
	public static ItemBinoculars binocsUS;
	public static ItemParachute parachute;
	public static ItemMelee knifeUS3;
	public static ItemBayonet bayonetUS;
	/**
	 * ClientProxy passes this item to the grenade entity's renderer, so it has to exist before
	 * init.
	 */
	public static ItemGrenade millsBomb;
	public static ItemCure cure;
	public static ItemCyanide cyanide;
	public static ItemRottenSoup rottenSoup;
	public static ItemFixBase fixTool;
	public static AnimationCreator animationCreator;
	/** waveCapture is the wave mode's capture point (BlockWaveCapture); zombieSpawner runs the waves. */
	public static Block barbedWireFence, waveCapture, weaponGrave, zombieSpawner;
	/** The blocks the screens work on: crate (GUI 1), item selector (2, 9), shop (3, 4) and buy point (5). */
	public static Block crate, itemSelector, shop, buy;
	/**
	 * Built and registered in createRoundItems, outside the triplet loops.
	 */
	public static ItemHeal bandage, morphine;
	/** The map setup tool: lobby, TDM spawns, bases and attacking spawns. */
	public static ItemAddWaveModeBase mapTool;

	@EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// The config directory's parent is taken as the game folder. For example, a config
		// directory of run/config gives mcDir = run, and ClientProxy.registerAllSounds then writes
		// under run/Call to Battle.
		mcDir = event.getModConfigurationDirectory().getParentFile();
		// Runs before any item is built, so autoBolt and replaceNormZom already hold their
		// configured values while preInit goes on.
		loadConfig(event.getSuggestedConfigurationFile());
		ww2Channel = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
		registerMessages();
		// Order matters here. createItemsAndBlocks gives the bayonet garand, garandC and
		// springfieldS1, and createRoundItems and createScreenParts come after too. All of these
		// need the guns and tabs that createGuns creates first.
		createGuns();
		createEntities();
		createItemsAndBlocks();
		createRoundItems();
		createScreenParts();
		// After the built-in items, so a pack may name them; then the sounds of both.
		ContentPackLoader.loadContentPacks(event);
		proxy.registerAllSounds();
	}

	@EventHandler
	public void init(FMLInitializationEvent event)
	{
		// The proxy object itself serves as this mod's GUI handler, on whichever side holds it.
		NetworkRegistry.INSTANCE.registerGuiHandler(this, proxy);
		registerEventHandlers();
		// Runs after preInit has filled the gun fields and millsBomb, which
		// ClientProxy.registerRenders reads. On a dedicated server the CommonProxy version runs.
		proxy.registerRenders();
	}

	@EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
		// Runs on every server start, so each new server gets fresh command objects.
		event.registerServerCommand(new CommandWWIIGameRules());
		event.registerServerCommand(new CommandSetSide());
		event.registerServerCommand(new CommandEditClasses());
		event.registerServerCommand(new CommandCreep());
		event.registerServerCommand(new CommandSpecial());
		event.registerServerCommand(new CommandStartGame());
	}

	/** autoBolt and replaceNormZom from the mod's configuration file, written back with their defaults when absent. */
	public static void loadConfig(File file)
	{
		Configuration config = new Configuration(file);
		config.load();
		// Configuration.get adds the key with the default false when it is absent, and that marks
		// the config as changed. getBoolean(false) gives false if the stored text is not a
		// boolean.
		autoBolt = config.get(Configuration.CATEGORY_GENERAL, "autoBolt", false).getBoolean(false);
		replaceNormZom = config.get(Configuration.CATEGORY_GENERAL, "replaceNormZom", false).getBoolean(false);
		// The file is saved only when a key was added. An existing complete file is not rewritten
		// on every start.
		if(config.hasChanged())
		{
			config.save();
		}
	}

	/** Each message with the side that receives it; discriminators are grouped by part. */
	private void registerMessages()
	{
		// Game data
		ww2Channel.registerMessage(WWIIDataHandler.Handler.class, WWIIDataHandler.class, 0, Side.CLIENT);
		// The same WWIIDataHandler class is registered twice: as 0 for the client and as 1 for the
		// server. A discriminator has to be unique on the channel and the same on both sides. The
		// gaps between groups (5 to 10, 13 to 30 and so on) leave room in each group.
		ww2Channel.registerMessage(WWIIDataHandler.Handler.class, WWIIDataHandler.class, 1, Side.SERVER);
		ww2Channel.registerMessage(DataRecieveClient.Handler.class, DataRecieveClient.class, 2, Side.CLIENT);
		ww2Channel.registerMessage(PacketWW2Player.Handler.class, PacketWW2Player.class, 3, Side.SERVER);
		ww2Channel.registerMessage(PacketWW2PlayerClient.Handler.class, PacketWW2PlayerClient.class, 4, Side.CLIENT);
		ww2Channel.registerMessage(PacketOpenGuiClient.Handler.class, PacketOpenGuiClient.class, 5, Side.CLIENT);
		// Guns
		ww2Channel.registerMessage(PacketGunServer.Handler.class, PacketGunServer.class, 10, Side.SERVER);
		// Server and client messages come in pairs, server first, as with 10 and 11 here and 12
		// and 13 below.
		ww2Channel.registerMessage(PacketGunClient.Handler.class, PacketGunClient.class, 11, Side.CLIENT);
		ww2Channel.registerMessage(PacketSound.Handler.class, PacketSound.class, 12, Side.SERVER);
		ww2Channel.registerMessage(PacketSoundClient.Handler.class, PacketSoundClient.class, 13, Side.CLIENT);
		// Items and blocks
		ww2Channel.registerMessage(PacketGrenade.Handler.class, PacketGrenade.class, 30, Side.SERVER);
		ww2Channel.registerMessage(PacketMelee.Handler.class, PacketMelee.class, 31, Side.SERVER);
		ww2Channel.registerMessage(PacketMGServer.Handler.class, PacketMGServer.class, 32, Side.SERVER);
		// The placed machine gun uses 32 for messages to the server and 33 for messages to the
		// client.
		ww2Channel.registerMessage(PacketMGClient.Handler.class, PacketMGClient.class, 33, Side.CLIENT);
		// Rounds
		ww2Channel.registerMessage(PacketKill.Handler.class, PacketKill.class, 50, Side.SERVER);
		ww2Channel.registerMessage(PacketClass.Handler.class, PacketClass.class, 51, Side.SERVER);
		ww2Channel.registerMessage(PacketMisc.Handler.class, PacketMisc.class, 52, Side.SERVER);
		ww2Channel.registerMessage(PacketStance.Handler.class, PacketStance.class, 53, Side.SERVER);
		// Screens
		ww2Channel.registerMessage(PacketTileClient.Handler.class, PacketTileClient.class, 60, Side.CLIENT);
		ww2Channel.registerMessage(PacketShop.Handler.class, PacketShop.class, 61, Side.SERVER);
	}

	/** The built-in guns, their ammo, the attachments, the armour, potions and damage sources. */
	private void createGuns()
	{
		// The potions take the first free ids of the potion table.
		int[] ids = new int[3];
		// Scans the potion table from slot 1 and stops after three empty slots or at the end of
		// the table. For example, if slots 1 to 31 are taken and 32, 33 and 34 are empty, ids
		// becomes {32, 33, 34}. If fewer than three are found, the entries not filled keep the
		// array's default of 0.
		for(int i = 1, n = 0; i < Potion.field_76425_a.length && n < 3; i++)
		{
			if(Potion.field_76425_a[i] == null) ids[n++] = i;
		}
		// blood takes ids[0], numb ids[1] and zombie ids[2]. Each line also passes a boolean, a
		// hex colour, a pair of numbers from 0 to 2 and a "potion.*" name.
		blood = new PotionBlood(ids[0], true, 0x8A0303).func_76399_b(0, 0).func_76390_b("potion.blood");
		numb = new PotionZombie(ids[1], false, 0xD0D0D0).func_76399_b(1, 0).func_76390_b("potion.numb");
		zombie = new PotionZombie(ids[2], true, 0x3B5E2B).func_76399_b(2, 0).func_76390_b("potion.zombie");
		// Three damage sources built the same way, named by their key strings.
		suic = new DamageSourceWW2("suic", null).func_76348_h();
		suic2 = new DamageSourceWW2("suic2", null).func_76348_h();
		zombies = new DamageSourceWW2("zombies", null).func_76348_h();

		// getNextID is read once per line, so the five tabs take five consecutive ids in this
		// order.
		guntab = new WWIITab(CreativeTabs.getNextID(), "guntab");
		tabammo = new WWIITab(CreativeTabs.getNextID(), "tabammo");
		tabammo2 = new WWIITab(CreativeTabs.getNextID(), "tabammo2");
		tabweapons = new WWIITab(CreativeTabs.getNextID(), "tabweapons");
		tabzombie = new WWIITab(CreativeTabs.getNextID(), "tabzombie");

		// Cartridges: a bullet is one round.
		acp45 = new ItemAmmo(AmmoType.bullet, 1, 64); b3006 = new ItemAmmo(AmmoType.bullet, 1, 64); b792 = new ItemAmmo(AmmoType.bullet, 1, 64);
		// Every cartridge is built as AmmoType.bullet with 1 as its second argument. Only the last
		// argument varies: 64 for most, 32 for the 12 gauge shell, and 4 for the two rockets.
		b792k = new ItemAmmo(AmmoType.bullet, 1, 64); b9mm = new ItemAmmo(AmmoType.bullet, 1, 64); b30carbine = new ItemAmmo(AmmoType.bullet, 1, 64);
		b303 = new ItemAmmo(AmmoType.bullet, 1, 64); b12g = new ItemAmmo(AmmoType.bullet, 1, 32); b22 = new ItemAmmo(AmmoType.bullet, 1, 64);
		b32acp = new ItemAmmo(AmmoType.bullet, 1, 64); b763 = new ItemAmmo(AmmoType.bullet, 1, 64);
		m6rocket = new ItemAmmo(AmmoType.bullet, 1, 4); piatBomb = new ItemAmmo(AmmoType.bullet, 1, 4);
		// Magazines, clips and belts with the rounds each holds.
		coltMag = new ItemAmmo(AmmoType.mag, 7, 8, acp45); greaseMag = new ItemAmmo(AmmoType.mag, 30, 8, acp45); reisingMag = new ItemAmmo(AmmoType.mag, 20, 8, acp45);
		// c96Clip, kar98Clip and springfieldClip are built as sclip and garandClip as mag. The
		// last argument names the cartridge each one holds.
		c96Clip = new ItemAmmo(AmmoType.sclip, 10, 16, b763); garandClip = new ItemAmmo(AmmoType.mag, 8, 16, b3006); kar98Clip = new ItemAmmo(AmmoType.sclip, 5, 16, b792);
		springfieldClip = new ItemAmmo(AmmoType.sclip, 5, 16, b3006); g43Mag = new ItemAmmo(AmmoType.mag, 10, 8, b792); welrodMag = new ItemAmmo(AmmoType.mag, 8, 8, b32acp);
		hiStandardMag = new ItemAmmo(AmmoType.mag, 10, 8, b22); ppkMag = new ItemAmmo(AmmoType.mag, 7, 8, b32acp); mp40Mag = new ItemAmmo(AmmoType.mag, 32, 8, b9mm);
		stgMag = new ItemAmmo(AmmoType.mag, 30, 8, b792k); fg42Mag = new ItemAmmo(AmmoType.mag, 20, 8, b792); mg42Belt = new ItemAmmo(AmmoType.mag, 50, 4, b792);
		browningBelt = new ItemAmmo(AmmoType.mag, 250, 2, b3006); barMag = new ItemAmmo(AmmoType.mag, 20, 8, b3006); brenMag = new ItemAmmo(AmmoType.mag, 30, 8, b303);
		// fuelTank has no cartridge argument, unlike every other magazine here.
		carbineMag = new ItemAmmo(AmmoType.mag, 15, 8, b30carbine); carbineMag30 = new ItemAmmo(AmmoType.mag, 30, 8, b30carbine); fuelTank = new ItemAmmo(AmmoType.mag, 100, 1);
		// Only the two belts get link set.
		mg42Belt.link = true;
		browningBelt.link = true;

		// (fire type, damage, recoil, ticks between shots, sound set, model, ammo, reload swap tick, reload sound tick,
		// speed, kind, special sound, fire length, end time, pump delay, fire sounds, arcade damage, name)
		colt = new ItemMG(GunType.single, 7F, 3F, 3, "colt", new ObjModelPlaceholder(), coltMag, 19, 10, 0F, Type.pistol, false, 3, 0, 0, 1, 10F, "M1911");
		// c96 takes an array of ammo, so it loads either loose b763 rounds or a c96Clip. Read
		// against the comment above: single fire, 7 damage, 3 recoil, 3 ticks between shots, sound
		// set "c96", reload swap tick 19, reload sound tick 10, speed 0, and arcade damage 10.
		c96 = new ItemMG(GunType.single, 7F, 3F, 3, "c96", new ObjModelPlaceholder(), new ItemAmmo[]{b763, c96Clip}, 19, 10, 0F, Type.pistol, false, 3, 0, 0, 1, 10F, "C96");
		ppk = new ItemMG(GunType.single, 5F, 2F, 3, "ppk", new ObjModelPlaceholder(), ppkMag, 19, 10, 0F, Type.pistol, false, 3, 0, 0, 1, 8F, "Walther PPK");
		hiStandard = new ItemMG(GunType.single, 4F, 1F, 3, "hiStandard", new ObjModelPlaceholder(), hiStandardMag, 19, 10, 0F, Type.pistol, false, 3, 0, 0, 1, 8F, "Hi-Standard HDM");
		welrod = new ItemMG(GunType.single, 6F, 1F, 20, "welrod", new ObjModelPlaceholder(), welrodMag, 19, 10, 0F, Type.pistol, false, 20, 0, 0, 1, 10F, "Welrod");
		// fp45 and m1917 load the loose acp45 cartridge, not a magazine. Their round counts are
		// set by bulletCount below.
		fp45 = new ItemMG(GunType.single, 8F, 5F, 10, "fp45", new ObjModelPlaceholder(), acp45, 19, 10, 0F, Type.pistol, false, 10, 0, 0, 1, 12F, "FP-45 Liberator");
		m1917 = new ItemMG(GunType.single, 8F, 4F, 6, "m1917", new ObjModelPlaceholder(), acp45, 19, 10, 0F, Type.pistol, false, 6, 0, 0, 1, 12F, "M1917");
		mp40 = new ItemMG(GunType.auto, 6F, 2F, 2, "mp40", new ObjModelPlaceholder(), mp40Mag, 19, 10, -0.05F, Type.rifle, false, 2, 0, 0, 1, 9F, "MP40");
		greasegun = new ItemMG(GunType.auto, 7F, 2F, 3, "greasegun", new ModelGreaseGun(), greaseMag, 19, 10, -0.05F, Type.rifle, false, 3, 0, 0, 1, 10F, "M3 Grease Gun");
		reising = new ItemMG(GunType.autosingle, 7F, 2F, 2, "reising", new ObjModelPlaceholder(), reisingMag, 19, 10, -0.05F, Type.rifle, false, 2, 0, 0, 1, 10F, "Reising M50");
		sturmgewehr = new ItemMG(GunType.autosingle, 9F, 3F, 2, "sturmgewehr", new ObjModelPlaceholder(), stgMag, 19, 10, -0.08F, Type.rifle, false, 2, 0, 0, 1, 14F, "StG 44");
		m1carbine = new ItemMG(GunType.single, 9F, 2F, 3, "m1carbine", new ModelM1Carbine(), carbineMag, 19, 10, -0.05F, Type.rifle, false, 3, 0, 0, 1, 14F, "M1 Carbine");
		m2carbine = new ItemMG(GunType.autosingle, 9F, 2F, 2, "m2carbine", new ModelM1Carbine(), new ItemAmmo[]{carbineMag30, carbineMag}, 19, 10, -0.05F, Type.rifle, false, 2, 0, 0, 1, 14F, "M2 Carbine");
		garand = new ItemMG(GunType.single, 16F, 4F, 4, "garand", new ObjModelPlaceholder(), garandClip, 19, 10, -0.1F, Type.rifle, false, 4, 0, 0, 1, 24F, "M1 Garand");
		garandC = new ItemMG(GunType.single, 16F, 4F, 4, "garandC", new ObjModelPlaceholder(), garandClip, 19, 10, -0.1F, Type.rifle, false, 4, 0, 0, 1, 24F, "M1C Garand");
		// Gewehr 43, Kar98k, Springfield, trench gun and Panzerfaust use the longer constructor
		// with two extra numbers before the arcade damage: 41 and 18 here, 33 and 13 for the
		// trench gun.
		gewehr = new ItemMG(GunType.single, 16F, 4F, 4, "gewehr", new ObjModelPlaceholder(), new ItemAmmo[]{g43Mag, kar98Clip}, 19, 10, -0.1F, Type.rifle, false, 4, 0, 0, 1, 41, 18, 24F, "Gewehr 43");
		kar98 = new ItemMG(GunType.single, 20F, 5F, 25, "kar98", new ObjModelPlaceholder(), new ItemAmmo[]{b792, kar98Clip}, 19, 10, -0.1F, Type.rifle, false, 25, 0, 0, 1, 41, 18, 30F, "Kar98k");
		springfieldS1 = new ItemMG(GunType.single, 20F, 5F, 25, "springfieldS1", new ObjModelPlaceholder(), new ItemAmmo[]{b3006, springfieldClip}, 19, 10, -0.1F, Type.rifle, false, 25, 0, 0, 1, 41, 18, 30F, "M1903A4 Springfield");
		trench = new ItemMG(GunType.single, 4F, 6F, 15, "trench", new ObjModelPlaceholder(), b12g, 19, 10, -0.08F, Type.shotgun, false, 15, 0, 0, 1, 33, 13, 6F, "M1897 Trench Gun");
		fg42 = new ItemMG(GunType.autosingle, 14F, 4F, 2, "fg42", new ModelFG42(), fg42Mag, 19, 10, -0.12F, Type.rifle, false, 2, 0, 0, 1, 20F, "FG 42");
		bar = new ItemMG(GunType.autosingle, 14F, 4F, 3, "bar", new ObjModelPlaceholder(), barMag, 19, 10, -0.15F, Type.rifle, false, 3, 0, 0, 1, 20F, "M1918 BAR");
		bren = new ItemMG(GunType.autosingle, 14F, 3F, 3, "bren", new ModelBren(), brenMag, 19, 10, -0.15F, Type.rifle, false, 3, 0, 0, 1, 20F, "Bren");
		mg42 = new ItemMG(GunType.auto, 12F, 3F, 1, "mg42", new ObjModelPlaceholder(), mg42Belt, 19, 10, -0.25F, Type.rifle, false, 1, 0, 0, 1, 18F, "MG 42");
		// browning and piat are ItemSpecialGun, not ItemMG, and each is given a one-entry ammo
		// array.
		browning = new ItemSpecialGun(GunType.auto, 14F, 3F, 2, "browning", new ModelBrowning(), new ItemAmmo[]{browningBelt}, 19, 10, -0.25F, Type.rifle, false, 2, 0, 0, 1, 20F, "M1919 Browning");
		flamethrower = new ItemMG(GunType.auto, 3F, 0F, 1, "flamethrower", new ObjModelPlaceholder(), fuelTank, 19, 10, -0.2F, Type.flamethrower, false, 1, 0, 0, 1, 5F, "M2 Flamethrower");
		bazookaA1 = new ItemMG(GunType.single, 30F, 8F, 20, "bazooka", new ObjModelPlaceholder(), m6rocket, 19, 10, -0.15F, Type.rocket, false, 20, 0, 0, 1, 40F, "M1A1 Bazooka");
		piat = new ItemSpecialGun(GunType.single, 30F, 8F, 20, "piat", new ModelPiat(), new ItemAmmo[]{piatBomb}, 19, 10, -0.15F, Type.rocket, false, 20, 0, 0, 1, 40F, "PIAT");
		// The Panzerfaust gets an empty ammo array. Its single round comes from bulletCount = 1
		// below.
		panzerfaust = new ItemMG(GunType.single, 30F, 8F, 20, "pnzrfst", new ObjModelPlaceholder(), new ItemAmmo[0], 19, 10, -0.1F, Type.rocket, false, 20, 0, 0, 1, 41, 18, 40F, "Panzerfaust");
		// Guns loaded round by round hold this many.
		fp45.bulletCount = 1; m1917.bulletCount = 6; c96.bulletCount = 10; kar98.bulletCount = 5; springfieldS1.bulletCount = 5;
		// These are the only guns given a bulletCount here. For example, kar98 holds 5 rounds and
		// the bazooka, PIAT and Panzerfaust hold 1 each.
		trench.bulletCount = 5; bazookaA1.bulletCount = 1; piat.bulletCount = 1; panzerfaust.bulletCount = 1;
		m1917.revolver = true;
		// A chained assignment that sets heavy to true on all five guns.
		mg42.heavy = browning.heavy = flamethrower.heavy = bazookaA1.heavy = piat.heavy = true;
		// spread, anims and guns are parallel and matched by index, 28 entries each. For example,
		// index 0 is colt with spread 3 and pistol, index 6 is m1917 with 2 and revolver, index 16
		// is kar98 with 0.5 and bolt, and index 18 is trench with 6 and shotgun. A new gun needs
		// an entry at the same index in all three arrays, or it gets another gun's values or an
		// ArrayIndexOutOfBoundsException.
		float[] spread = {3, 3, 3, 2, 2, 4, 2, 4, 4, 4, 3, 2, 3, 1.5F, 1.5F, 1.5F, 0.5F, 0.5F, 6, 2, 3, 3, 3, 3, 4, 1, 1, 1};
		AnimationType[] anims = {AnimationType.pistol, AnimationType.pistol, AnimationType.pistol, AnimationType.pistol, AnimationType.pistol, AnimationType.pistol, AnimationType.revolver,
			AnimationType.side, AnimationType.normal, AnimationType.normal, AnimationType.normal, AnimationType.normal, AnimationType.normal, AnimationType.top, AnimationType.top, AnimationType.normal,
			AnimationType.bolt, AnimationType.bolt, AnimationType.shotgun, AnimationType.side, AnimationType.normal, AnimationType.top, AnimationType.mg, AnimationType.mg, AnimationType.normal,
			AnimationType.rocket, AnimationType.rocket, AnimationType.rocket};
		// This order, not the one in ClientProxy, is the one spread and anims follow.
		ItemGun[] guns = {colt, c96, ppk, hiStandard, welrod, fp45, m1917, mp40, greasegun, reising, sturmgewehr, m1carbine, m2carbine, garand, garandC, gewehr, kar98, springfieldS1, trench,
			fg42, bar, bren, mg42, browning, flamethrower, bazookaA1, piat, panzerfaust};
		for(int i = 0; i < guns.length; i++)
		{
			// Overwrites inaccuracy and animType after construction, so these arrays decide the
			// final values.
			guns[i].inaccuracy = spread[i];
			guns[i].animType = anims[i];
			// A gun drawn from its OBJ file takes its reload lengths from its animation type.
			if(guns[i].model instanceof ObjModelPlaceholder)
			{
				// The model is given its gun first and then asked for both reload lengths. Guns
				// with their own model class, such as ModelGreaseGun or ModelBren, skip this
				// block.
				ObjModelPlaceholder objm = (ObjModelPlaceholder)guns[i].model;
				objm.gun = guns[i];
				guns[i].reloadLength = objm.getAnimLength();
				guns[i].reloadLengthC = objm.getAnimLengthC();
			}
		}

		// The bipod and handle each fit the BAR only. The bipod is also given bipod mode and a
		// weight of 1.
		barbipod = new ItemAttachment(AttachmentType.barrel, bar);
		barbipod.setBipod(true);
		barbipod.setWeight(1F);
		barhandle = new ItemAttachment(AttachmentType.grip, bar);
		zf41scope = new ItemAttachment(AttachmentType.sight, kar98, 1.5F);
		// One scope for two guns, through the array form of the constructor, with magnification 4.
		zf4scope = new ItemAttachment(AttachmentType.sight, new Item[]{gewehr, sturmgewehr}, 4F);

		// Helmets use IRON and the other pieces CHAIN. The second argument is the slot, from 0
		// (helmet) to 3 (boots), and the last is the group.
		usHelm = new ItemWW2Armor(ItemArmor.ArmorMaterial.IRON, 0, "us");
		usShirt = new ItemWW2Armor(ItemArmor.ArmorMaterial.CHAIN, 1, "us");
		usPants = new ItemWW2Armor(ItemArmor.ArmorMaterial.CHAIN, 2, "us");
		usBoots = new ItemWW2Armor(ItemArmor.ArmorMaterial.CHAIN, 3, "us");
		germanHelm = new ItemWW2Armor(ItemArmor.ArmorMaterial.IRON, 0, "german");
		germanShirt = new ItemWW2Armor(ItemArmor.ArmorMaterial.CHAIN, 1, "german");
		germanPants = new ItemWW2Armor(ItemArmor.ArmorMaterial.CHAIN, 2, "german");
		germanBoots = new ItemWW2Armor(ItemArmor.ArmorMaterial.CHAIN, 3, "german");
		// The SS group has only a shirt, in slot 1.
		ssShirt = new ItemWW2Armor(ItemArmor.ArmorMaterial.CHAIN, 1, "ss");
		// getool is a plain Item placed in the weapons tab, so it is added to itemList here by
		// hand.
		getool = new Item().func_77637_a(tabweapons);
		itemList.add(getool);

		// Every item under its registry name, which is also its unlocalized name, with its shown name.
		Object[] items = {acp45, "acp45", ".45 ACP", b3006, "b3006", ".30-06", b792, "b792", "7.92mm Mauser", b792k, "b792k", "7.92mm Kurz", b9mm, "b9mm", "9mm Parabellum",
			b30carbine, "b30carbine", ".30 Carbine", b303, "b303", ".303 British", b12g, "b12g", "12 Gauge Shell", b22, "b22", ".22 LR", b32acp, "b32acp", ".32 ACP", b763, "b763", "7.63mm Mauser",
			m6rocket, "m6rocket", "M6 Rocket", piatBomb, "piatBomb", "PIAT Bomb", coltMag, "coltMag", "M1911 Magazine", greaseMag, "greaseMag", "M3 Magazine", reisingMag, "reisingMag", "Reising Magazine",
			c96Clip, "c96Clip", "C96 Stripper Clip", garandClip, "garandClip", "M1 Garand En-bloc Clip", kar98Clip, "kar98Clip", "Kar98k Stripper Clip", springfieldClip, "springfieldClip", "Springfield Stripper Clip",
			g43Mag, "g43Mag", "G43 Magazine", welrodMag, "welrodMag", "Welrod Magazine", hiStandardMag, "hiStandardMag", "HDM Magazine", ppkMag, "ppkMag", "PPK Magazine", mp40Mag, "mp40Mag", "MP40 Magazine",
			stgMag, "stgMag", "StG 44 Magazine", fg42Mag, "fg42Mag", "FG 42 Magazine", mg42Belt, "mg42Belt", "MG 42 Belt", browningBelt, "browningBelt", "M1919 Belt", barMag, "barMag", "BAR Magazine",
			brenMag, "brenMag", "Bren Magazine", carbineMag, "carbineMag", "M1 Carbine Magazine", carbineMag30, "carbineMag30", "M2 Carbine Magazine", fuelTank, "fuelTank", "Flamethrower Fuel",
			barbipod, "barbipod", "BAR Bipod", barhandle, "barhandle", "BAR Carrying Handle", zf41scope, "zf41scope", "ZF41 Scope", zf4scope, "zf4scope", "ZF4 Scope",
			usHelm, "usHelm", "M1 Helmet", usShirt, "usShirt", "US Field Jacket", usPants, "usPants", "US Trousers", usBoots, "usBoots", "US Boots",
			germanHelm, "germanHelm", "Stahlhelm", germanShirt, "germanShirt", "Feldbluse", germanPants, "germanPants", "German Trousers", germanBoots, "germanBoots", "Marschstiefel",
			ssShirt, "ssShirt", "SS Tunic", getool, "getool", "Entrenching Tool"};
		// Walks the array in triplets: items[i] is the item, items[i + 1] its registry and
		// unlocalized name, and items[i + 2] its shown name. For example, i = 0 gives acp45,
		// "acp45", ".45 ACP", and i = 3 gives b3006. An entry added or removed without its two
		// partners shifts every later triplet and fails on a cast.
		for(int i = 0; i < items.length; i += 3)
		{
			((Item)items[i]).func_77655_b((String)items[i + 1]);
			GameRegistry.registerItem((Item)items[i], (String)items[i + 1]);
			LanguageRegistry.addName(items[i], (String)items[i + 2]);
		}
		// Each gun is registered under its tpath. ClientProxy reads this name back through
		// findUniqueIdentifierFor as the gun's texture name, so tpath also decides the texture.
		for(ItemGun gun : guns)
		{
			gun.func_77655_b(gun.tpath);
			GameRegistry.registerItem(gun, gun.tpath);
			LanguageRegistry.addName(gun, gun.getShortName());
		}

		// Runs last, once the icon items exist.
		guntab.item = garand;
		tabammo.item = mp40Mag;
		tabammo2.item = b3006;
		tabweapons.item = usHelm;
		tabzombie.item = flamethrower;
	}

	/** The mod's entities, registered with the host. */
	private void createEntities()
	{
		// Soldiers and zombies also get a global id, which gives them spawn eggs.
		EntityRegistry.registerGlobalEntityID(EntitySoldier.class, "WW2Soldier", EntityRegistry.findGlobalUniqueEntityId(), 0x4B5320, 0x2B2B2B);
		// The two hex numbers are the egg's base and spot colours. Each call asks FML for a new
		// free global id.
		EntityRegistry.registerGlobalEntityID(EntityWW2Zombie.class, "WW2Zombie", EntityRegistry.findGlobalUniqueEntityId(), 0x3C5A3C, 0x6B1E1E);
		// These use the mod-local ids 20 to 22, and createItemsAndBlocks uses 30 and 31. All five
		// have to stay distinct. The later arguments are tracking range, update interval in ticks
		// and whether velocity is sent.
		EntityRegistry.registerModEntity(EntitySoldier.class, "WW2Soldier", 20, this, 80, 3, true);
		EntityRegistry.registerModEntity(EntityWW2Zombie.class, "WW2Zombie", 21, this, 80, 3, true);
		// The placed machine gun updates every 10 ticks and sends no velocity.
		EntityRegistry.registerModEntity(EntityMachineGun.class, "MachineGun", 22, this, 80, 10, false);
	}

	/** Grenades, melee, food and cures, parachute, binoculars, tools, the map blocks and tile entities. */
	private void createItemsAndBlocks()
	{
		binocsUS = new ItemBinoculars();
		parachute = new ItemParachute();
		// (model, damage, ticks between blows, range, width, two-handed)
		knifeUS3 = new ItemMelee(new ModelUSTrenchKnife3(), 7F, 10, 2.5F, 0.5F, false);
		// Built after createGuns, since its gun array names three gun fields. Read against the
		// comment above: 8 damage, 14 ticks between blows, range 3.5 and two-handed.
		bayonetUS = new ItemBayonet(new ModelUSTrenchKnife3(), 8F, 14, 3.5F, 0.5F, true, new Item[]{garand, garandC, springfieldS1});
		millsBomb = new ItemGrenade(new ModelMillsBomb(), true, "Mills Bomb");
		cure = new ItemCure();
		cyanide = new ItemCyanide();
		rottenSoup = new ItemRottenSoup(4, 0.3F);
		fixTool = new ItemFixBase();
		animationCreator = new AnimationCreator();
		// Every item and block under its registry name, which is also its unlocalized name, with its shown name.
		Object[] items = {binocsUS, "binocsUS", "M3 Binoculars", parachute, "parachute", "Parachute", knifeUS3, "knifeUS3", "M3 Trench Knife",
			bayonetUS, "bayonetUS", "M1905 Bayonet", millsBomb, "millsBomb", "Mills Bomb", cure, "cure", "Zombie Cure", cyanide, "cyanide", "Cyanide Pill",
			rottenSoup, "rottenSoup", "Rotten Soup", fixTool, "fixTool", "Repair Kit", animationCreator, "animationCreator", "Animation Creator"};
		// The same triplet walk as in createGuns: item, name and shown name, in steps of 3.
		for(int i = 0; i < items.length; i += 3)
		{
			((Item)items[i]).func_77655_b((String)items[i + 1]);
			GameRegistry.registerItem((Item)items[i], (String)items[i + 1]);
			LanguageRegistry.addName(items[i], (String)items[i + 2]);
		}
		weaponGrave = new BlockWeaponGrave(Material.field_151580_n).func_149711_c(1.0F);
		zombieSpawner = new BlockZombieSpawner2(Material.field_151577_b).func_149711_c(5.0F);
		barbedWireFence = new BlockBarbedWire();
		waveCapture = new BlockWaveCapture().func_149711_c(5.0F);
		// Blocks use the same triplet layout, set through the Block name setter and registerBlock.
		Object[] blocks = {weaponGrave, "weaponGrave", "Weapon Grave", zombieSpawner, "zombieSpawner", "Zombie Spawner",
			barbedWireFence, "barbedWireFence", "Barbed Wire Fence", waveCapture, "waveCapture", "Capture Point"};
		for(int i = 0; i < blocks.length; i += 3)
		{
			((Block)blocks[i]).func_149663_c((String)blocks[i + 1]);
			GameRegistry.registerBlock((Block)blocks[i], (String)blocks[i + 1]);
			LanguageRegistry.addName(blocks[i], (String)blocks[i + 2]);
		}
		// The "ww2" prefix keeps these tile entity keys apart from other mods' keys in saved
		// worlds.
		GameRegistry.registerTileEntity(TileWeaponGrave.class, "ww2WeaponGrave");
		GameRegistry.registerTileEntity(TileWave.class, "ww2Wave");
		GameRegistry.registerTileEntity(TileWaveCapture.class, "ww2WaveCapture");
		// Grenades and parachutes share the mod entity id space with 20 to 22 from createEntities.
		// Both are tracked at 64 blocks.
		EntityRegistry.registerModEntity(EntityGrenade.class, "Grenade", 30, this, 64, 10, true);
		EntityRegistry.registerModEntity(EntityParachute.class, "Parachute", 31, this, 64, 3, true);
	}

	/** The map tool and the healing items of the rounds. */
	private void createRoundItems()
	{
		// The cast is needed because the chained setter returns an Item.
		bandage = (ItemHeal)new ItemHeal(0F, 2.0F, true, 1).func_77655_b("bandage");
		GameRegistry.registerItem(bandage, "bandage");
		LanguageRegistry.addName(bandage, "Bandage");
		// Morphine stacks to 2: ItemHeal's constructor cannot tell it apart while it is built.
		morphine = (ItemHeal)new ItemHeal(0F, 6.0F, false, 0).func_77655_b("morphine").func_77625_d(2);
		GameRegistry.registerItem(morphine, "morphine");
		LanguageRegistry.addName(morphine, "Morphine");
		// The map tool stacks to 1.
		mapTool = (ItemAddWaveModeBase)new ItemAddWaveModeBase().func_77655_b("mapTool").func_77625_d(1);
		GameRegistry.registerItem(mapTool, "mapTool");
		LanguageRegistry.addName(mapTool, "Map Tool");
	}

	/** The blocks and tile entities of the screens. */
	private void createScreenParts()
	{
		// The two numbers for each screen match the screen ids in the field comment. buy passes 5
		// twice.
		crate = new BlockScreen(TileCrate.class, 1, 1).func_149711_c(2.0F);
		itemSelector = new BlockScreen(TileItemS.class, 2, 9).func_149711_c(2.0F);
		shop = new BlockScreen(TileShop.class, 3, 4).func_149711_c(2.0F);
		buy = new BlockScreen(TileBuy.class, 5, 5).func_149711_c(2.0F);
		Object[] blocks = {crate, "crate", "Crate", itemSelector, "itemSelector", "Item Selector", shop, "shop", "Shop", buy, "buy", "Buy Point"};
		for(int i = 0; i < blocks.length; i += 3)
		{
			((Block)blocks[i]).func_149663_c((String)blocks[i + 1]);
			GameRegistry.registerBlock((Block)blocks[i], (String)blocks[i + 1]);
			LanguageRegistry.addName(blocks[i], (String)blocks[i + 2]);
		}
		// Each tile class here is the one passed to its BlockScreen above, and each is registered
		// under a "ww2"-prefixed key.
		GameRegistry.registerTileEntity(TileCrate.class, "ww2Crate");
		GameRegistry.registerTileEntity(TileItemS.class, "ww2ItemSelector");
		GameRegistry.registerTileEntity(TileShop.class, "ww2Shop");
		GameRegistry.registerTileEntity(TileBuy.class, "ww2Buy");
	}

	private void registerEventHandlers()
	{
		// Every WWIIEventHandler method listens to Forge events; the ticker is on the FML bus (CommonProxy).
		MinecraftForge.EVENT_BUS.register(new WWIIEventHandler());
	}
}
