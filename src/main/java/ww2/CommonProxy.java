/*
 * Acts as the mod's shared proxy and its GUI handler. Numeric GUI ids map to server containers and
 * to client screens, and for some ids the x or y argument carries an index or a flag instead of a
 * position. Static lists hold sound and weapon data, and a static map passes NBT compounds by name
 * from storeEntityData to getEntityData. registerRenders registers WWIIServerTicker on the FML
 * bus; the sound methods and setArmorModel have empty bodies, and getArmorModel returns null.
 */
package ww2;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ww2.gui.GuiAddItemS;
import ww2.gui.GuiAnimationCreator;
import ww2.gui.GuiAttach;
import ww2.gui.GuiBases;
import ww2.gui.GuiChooseItem;
import ww2.gui.GuiChooseSide;
import ww2.gui.GuiChooseSpawn;
import ww2.gui.GuiClassCreation;
import ww2.gui.GuiClassSelection;
import ww2.gui.GuiCraftStation;
import ww2.gui.GuiCrate;
import ww2.gui.GuiCreateBuy;
import ww2.gui.GuiCreateShop;
import ww2.gui.GuiEditCost;
import ww2.gui.GuiLoadout;
import ww2.gui.GuiOPClassList;
import ww2.gui.GuiScoreboard;
import ww2.gui.GuiShop;
import ww2.gui.GuiTDM;
import ww2.gui.container.ContainerAddItem;
import ww2.gui.container.ContainerAttachments;
import ww2.gui.container.ContainerCreateClass;
import ww2.gui.container.ContainerCreateShop;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.tileentity.TileBuy;
import ww2.tileentity.TileCrate;
import ww2.tileentity.TileItemS;
import ww2.tileentity.TileShop;

public class CommonProxy implements IGuiHandler
{
	public static ArrayList<String> soundNames = new ArrayList<String>();	
	public static ArrayList<String> soundPaths = new ArrayList<String>();
	public static ArrayList<String> soundCategories = new ArrayList<String>();
	public static ArrayList<Boolean> multiSound = new ArrayList<Boolean>();
	public static ArrayList<Integer> multiSoundAmount = new ArrayList<Integer>();
	public static ArrayList<Item> weapons = new ArrayList<Item>();
	public static ArrayList<Item> westWeapons = new ArrayList<Item>();
	
	public void registerRenders()
	{
		FMLCommonHandler.instance().bus().register(new WWIIServerTicker());
	}
	
	public void addSounds()
	{
	}
	
	/**
	 * Each call appends one entry to the static weapons list, duplicates included.
	 */
	public void addWeapon(ItemGun wep)
	{
		weapons.add(wep);
	}
	

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world,
			int x, int y, int z) 
	{
		// Id 1 opens a chest container over the TileCrate at x, y, z, or over a new 27-slot
		// InventoryBasic when no TileCrate is there; the client's id 1 screen always uses a new
		// 27-slot InventoryBasic.
		if(id == 1)
		{
			IInventory inv = new InventoryBasic("Crate", true, 27);
			if(world.func_147438_o(x, y, z) != null && world.func_147438_o(x, y, z) instanceof TileCrate)
			{
				inv = (TileCrate)world.func_147438_o(x, y, z);
			}
			return new ContainerChest(player.field_71071_by, inv);
		}
		if(id == 2)
		{
			// The container gets null when the block at x, y, z is not a TileItemS.
			return new ContainerAddItem(player.field_71071_by, world.func_147438_o(x, y, z) instanceof TileItemS ? (TileItemS)world.func_147438_o(x, y, z) : null);
		}
		// Ids 3 and 5 share one shop container over the tile's stacks (a TileBuy is a TileShop),
		// while the client pairs them with shop and buy screens.
		if(id == 3 || id == 5)
		{
			return new ContainerCreateShop(player.field_71071_by, world.func_147438_o(x, y, z) instanceof TileShop ? (TileShop)world.func_147438_o(x, y, z) : null);
		}
		// Ids 7 and 8 ignore the block; id 8 uses x as an index into WWIIDataHandler.classes.
		if(id == 7)
		{
			return new ContainerAttachments(player.field_71071_by);
		}
		if(id == 8)
		{
			return new ContainerCreateClass(player.field_71071_by, WWIIDataHandler.classes.get(x));
		}
		// Any other id returns null, including 4, 6 and 9 to 18, which have only client screens.
		return null;
	}

	/**
	 * Keyed by the same ids as the server side. Ids 8, 13 and 14 read x as a class index, id 12
	 * turns x > 0 into a flag, and id 13 also turns y > 0 into a flag.
	 */
	@SideOnly(Side.CLIENT)
    public Object getClientGuiElement(int id, EntityPlayer player, World world,
			int x, int y, int z) 
	{
		if(id == -1)
		{
			return new GuiAnimationCreator();
		}
		if(id == 1)
		{
			IInventory inv = new InventoryBasic("Crate", true, 27);
			return new GuiCrate(player.field_71071_by, inv);
		}
		if(id == 2)
		{
			TileItemS tile = world.func_147438_o(x, y, z) instanceof TileItemS ? (TileItemS)world.func_147438_o(x, y, z) : null;
			return new GuiAddItemS(player.field_71071_by, tile);
		}
		if(id == 3)
		{
			TileShop shop = world.func_147438_o(x, y, z) instanceof TileShop ? (TileShop)world.func_147438_o(x, y, z) : null;
			return new GuiCreateShop(player.field_71071_by, shop);
		}
		if(id == 4)
		{
			TileShop shop = world.func_147438_o(x, y, z) instanceof TileShop ? (TileShop)world.func_147438_o(x, y, z) : null;
			return new GuiShop(shop);
		}
		if(id == 5)
		{
			TileBuy shop = world.func_147438_o(x, y, z) instanceof TileBuy ? (TileBuy)world.func_147438_o(x, y, z) : null;
			return new GuiCreateBuy(player.field_71071_by, shop);
		}
		if(id == 6)
		{
			return new GuiBases();
		}
		if(id == 7)
		{
			return new GuiAttach(player.field_71071_by);
		}
		if(id == 8)
		{
			return new GuiClassCreation(player.field_71071_by, x);
		}
		if(id == 9)
		{
			TileItemS tile = world.func_147438_o(x, y, z) instanceof TileItemS ? (TileItemS)world.func_147438_o(x, y, z) : null;
			return new GuiChooseItem(tile);
		}
		if(id == 10)
		{
			return new GuiScoreboard();
		}
		if(id == 11)
		{
			return new GuiOPClassList();
		}
		if(id == 12)
		{
			return new GuiClassSelection(x > 0);
		}
		if(id == 13)
		{
			return new GuiLoadout(WWIIDataHandler.classes.get(x), y > 0);
		}
		if(id == 14)
		{
			return new GuiEditCost(WWIIDataHandler.classes.get(x));
		}
		if(id == 15)
		{
			return new GuiCraftStation();
		}
		if(id == 16)
		{
			return new GuiChooseSpawn(player);
		}
		if(id == 17)
		{
			return new GuiChooseSide();
		}
		if(id == 18)
		{
			return new GuiTDM();
		}
		return null;
	}
	
	public ModelBiped getArmorModel() 
	{
	    return null;
	}

	public void setArmorModel(ModelBiped model) 
	{
	    
	}
	
	/**
	 * getEntityData removes the entry it returns, so each stored compound can be read once and a
	 * second read gives null.
	 */
	private static final Map<String, NBTTagCompound> extendedEntityData = new HashMap<String, NBTTagCompound>();

	public static void storeEntityData(String name, NBTTagCompound compound) 
	{
		// Storing twice under one name keeps only the later compound.
		extendedEntityData.put(name, compound);
	}

	public static NBTTagCompound getEntityData(String name) 
	{
		return extendedEntityData.remove(name);
	}

	public void registerAllSounds() 
	{
		
	}

	public void addSound(String name, String path, String category) 
	{
		
	}

	public void addMultiSound(String name, String path, String category, int amount) 
	{
		
	}
}
