package ww2;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLModContainer;
import cpw.mods.fml.common.MetadataCollection;
import cpw.mods.fml.common.discovery.ContainerType;
import cpw.mods.fml.common.discovery.ModCandidate;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;

import ww2.entity.EntityGrenade;
import ww2.entity.EntityMachineGun;
import ww2.entity.EntitySoldier;
import ww2.items.ItemGun;
import ww2.models.ModelWW2Player;
import ww2.models.ModelWW2Soldier;
import ww2.models.ObjModelPlaceholder;
import ww2.renders.RenderBarbedWire;
import ww2.renders.RenderGrenade;
import ww2.renders.RenderGun;
import ww2.renders.RenderMachineGun;

/**
 * The client side of the proxy: besides what CommonProxy does, it hands the host the renderers of
 * the guns, the barbed wire, the soldier, the placed machine gun and the thrown grenade, runs the
 * client ticker, keeps the armour model and the sound lists.
 */
public class ClientProxy extends CommonProxy
{
	/**
	 * Starts as the mod's player model; getArmorModel returns whatever setArmorModel stored last.
	 */
	private ModelBiped armorModel = new ModelWW2Player(1.0F, null);

	@Override
	public void registerRenders()
	{
		super.registerRenders();
		// Every built-in gun must be listed here, or it gets no item renderer; the order need not
		// match createGuns.
		ItemGun[] guns = {WWII.bar, WWII.bazookaA1, WWII.bren, WWII.browning, WWII.c96, WWII.colt, WWII.fg42,
				WWII.flamethrower, WWII.fp45, WWII.garand, WWII.garandC, WWII.gewehr, WWII.greasegun, WWII.hiStandard,
				WWII.kar98, WWII.m1917, WWII.m1carbine, WWII.m2carbine, WWII.mg42, WWII.mp40, WWII.panzerfaust,
				WWII.ppk, WWII.reising, WWII.springfieldS1, WWII.sturmgewehr, WWII.trench, WWII.welrod, WWII.piat};
		// Each gun's texture is named after its registry name; a gun drawn from an .obj file takes
		// the OBJ path, as content pack guns do.
		for(ItemGun gun : guns)
		{
			RenderGun renderer = new RenderGun(0F, 0F, 0F, GameRegistry.findUniqueIdentifierFor(gun).name, 0.1F);
			if(gun.model instanceof ObjModelPlaceholder)
			{
				registerObjGunRender(gun, renderer);
			}
			else
			{
				registerGunRender(gun, renderer);
			}
		}
		RenderingRegistry.registerBlockHandler(new RenderBarbedWire());
		RenderingRegistry.registerEntityRenderingHandler(EntitySoldier.class, new RenderBiped(new ModelWW2Soldier(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityMachineGun.class, new RenderMachineGun());
		RenderingRegistry.registerEntityRenderingHandler(EntityGrenade.class, new RenderGrenade(WWII.millsBomb));
		// The ticker listens on the FML bus, not on Forge's.
		FMLCommonHandler.instance().bus().register(new WWIIClientTicker());
	}

	/**
	 * Builds the renderer's model from the gun's own and gives it to the host for the item.
	 */
	public static void registerGunRender(Item item, RenderGun renderer)
	{
		renderer.createModel((ItemGun)item);
		MinecraftForgeClient.registerItemRenderer(item, renderer);
	}

	/**
	 * As registerGunRender, for a content pack gun drawn from its .obj model.
	 */
	public static void registerObjGunRender(Item item, RenderGun renderer)
	{
		renderer.createObjModel((ItemGun)item);
		MinecraftForgeClient.registerItemRenderer(item, renderer);
	}

	@Override
	public ModelBiped getArmorModel()
	{
		return armorModel;
	}

	@Override
	public void setArmorModel(ModelBiped model)
	{
		armorModel = model;
	}

	/**
	 * Adds a sound to the five sound lists at one index.
	 */
	@Override
	public void addSound(String name, String path, String category)
	{
		soundNames.add(name);
		soundPaths.add(path);
		soundCategories.add(category);
		multiSound.add(false);
		multiSoundAmount.add(1);
	}

	/**
	 * Adds a sound with amount variants (path1 to pathN) to the five sound lists at one index.
	 */
	@Override
	public void addMultiSound(String name, String path, String category, int amount)
	{
		soundNames.add(name);
		soundPaths.add(path);
		soundCategories.add(category);
		multiSound.add(true);
		multiSoundAmount.add(amount);
	}

	/**
	 * Writes the sound lists as the host's sound index (sounds.json) of the "WWIISoundLoader"
	 * folder beside the content packs, which ContentPackLoader leaves out, and gives that folder to
	 * the host as a resource; a name added twice is written once.
	 */
	@Override
	public void registerAllSounds()
	{
		File folder = new File(WWII.mcDir, "Call to Battle/WWIISoundLoader");
		File assets = new File(folder, "assets/ww2");
		// Makes the folder and its assets/ww2 path on the first run.
		assets.mkdirs();
		// Insertion order keeps the file in the order the sounds were added.
		Map<String, String> entries = new LinkedHashMap<String, String>();
		for(int i = 0; i < soundNames.size(); i++)
		{
			String paths = "\"ww2:" + soundPaths.get(i) + "\"";
			if(multiSound.get(i))
			{
				paths = "";
				// Variants are numbered from 1: path "x" with amount 3 gives "ww2:x1", "ww2:x2",
				// "ww2:x3"; an amount of 0 or less gives an empty list.
				for(int j = 1; j <= multiSoundAmount.get(i); j++)
				{
					paths += (j > 1 ? ", " : "") + "\"ww2:" + soundPaths.get(i) + j + "\"";
				}
			}
			// The first entry for a name wins; a later one with the same name is dropped, together
			// with its category and paths.
			if(!entries.containsKey(soundNames.get(i)))
			{
				entries.put(soundNames.get(i), "\"" + soundNames.get(i) + "\": {\"category\": \"" + soundCategories.get(i) + "\", \"sounds\": [" + paths + "]}");
			}
		}
		try
		{
			BufferedWriter writer = new BufferedWriter(new FileWriter(new File(assets, "sounds.json")));
			// With no sounds the file is an empty object.
			writer.write("{\n" + String.join(",\n", entries.values()) + "\n}\n");
			writer.close();
		}
		catch(IOException e)
		{
			// A failed write is only printed, and the folder is still added below.
			e.printStackTrace();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("modid", "ww2");
		map.put("name", "Call to Battle- WWIISoundLoader");
		map.put("version", "1.0");
		FMLModContainer container = new FMLModContainer("ww2.WWII", new ModCandidate(folder, folder, ContainerType.DIR), map);
		container.bindMetadata(MetadataCollection.from(null, ""));
		FMLClientHandler.instance().addModAsResource(container);
	}
}
