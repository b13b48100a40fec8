// Stand-in for FML's cpw.mods.fml.common.registry.GameRegistry: item, block and tile entity registration under the "ww2" mod id; recipes are stored.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	/** The mod id names are registered under (the stand-in loads one mod). */
	public static String activeModId = "ww2";
	/** Stored shaped recipes: the output followed by the recipe parameters. */
	public static final List<Object[]> shapedRecipes = new ArrayList<Object[]>();
	/** Stored shapeless recipes: the output followed by the ingredients. */
	public static final List<Object[]> shapelessRecipes = new ArrayList<Object[]>();
	/** Stored smelting recipes: input, output, experience. */
	public static final List<Object[]> smeltingRecipes = new ArrayList<Object[]>();

	public static Item registerItem(Item item, String name)
	{
		return registerItem(item, name, null);
	}

	public static Item registerItem(Item item, String name, String modId)
	{
		String domain = modId == null ? activeModId : modId;
		if (Item.field_150901_e.func_148741_d(domain + ":" + name))
		{
			throw new IllegalArgumentException("Duplicate item name " + domain + ":" + name);
		}
		int id = Item.field_150901_e.nextFreeId(4096);
		Item.field_150901_e.func_148756_a(id, domain + ":" + name, item);
		return item;
	}

	public static Block registerBlock(Block block, String name)
	{
		return registerBlock(block, ItemBlock.class, name);
	}

	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name)
	{
		return registerBlock(block, itemClass, name, null);
	}

	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name, String modId, Object... itemArgs)
	{
		String domain = modId == null ? activeModId : modId;
		if (Block.field_149771_c.func_148741_d(domain + ":" + name))
		{
			throw new IllegalArgumentException("Duplicate block name " + domain + ":" + name);
		}
		int id = Block.field_149771_c.nextFreeId(256);
		while (Item.field_150901_e.func_148754_a(id) != null)
		{
			id = Block.field_149771_c.nextFreeId(id + 1);
		}
		Block.field_149771_c.func_148756_a(id, domain + ":" + name, block);
		if (itemClass != null)
		{
			try
			{
				// The extra item arguments are ignored here; FML passes them, after the block, to
				// a constructor whose parameters match their types.
				ItemBlock item = itemClass.getConstructor(Block.class).newInstance(block);
				Item.field_150901_e.func_148756_a(id, domain + ":" + name, item);
			}
			catch (Exception e)
			{
				throw new RuntimeException("Cannot create the item for block " + name, e);
			}
		}
		return block;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
	{
		TileEntity.func_145826_a(tileEntityClass, id);
	}

	public static Item findItem(String modId, String name)
	{
		Object o = Item.field_150901_e.func_82594_a(modId + ":" + name);
		return o instanceof Item ? (Item)o : null;
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Item item)
	{
		String name = Item.field_150901_e.func_148750_c(item);
		return name == null ? null : new UniqueIdentifier(name);
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Block block)
	{
		String name = Block.field_149771_c.func_148750_c(block);
		return name == null ? null : new UniqueIdentifier(name);
	}

	public static Object addRecipe(ItemStack output, Object... params)
	{
		return addShapedRecipe(output, params);
	}

	public static Object addShapedRecipe(ItemStack output, Object... params)
	{
		Object[] entry = new Object[params.length + 1];
		entry[0] = output;
		System.arraycopy(params, 0, entry, 1, params.length);
		// The recipe is only stored here; FML hands shaped recipes to the vanilla crafting
		// manager, which parses the pattern into a recipe.
		shapedRecipes.add(entry);
		// Returns the stored array, where FML returns the crafting recipe object it built.
		return entry;
	}

	public static void addShapelessRecipe(ItemStack output, Object... params)
	{
		Object[] entry = new Object[params.length + 1];
		entry[0] = output;
		System.arraycopy(params, 0, entry, 1, params.length);
		shapelessRecipes.add(entry);
	}

	public static class UniqueIdentifier
	{
		public final String modId;
		public final String name;

		public UniqueIdentifier(String modId, String name)
		{
			this.modId = modId;
			this.name = name;
		}

		public UniqueIdentifier(String combined)
		{
			int i = combined.indexOf(':');
			this.modId = i < 0 ? "minecraft" : combined.substring(0, i);
			this.name = i < 0 ? combined : combined.substring(i + 1);
		}

		public boolean equals(Object o)
		{
			return o instanceof UniqueIdentifier && modId.equals(((UniqueIdentifier)o).modId) && name.equals(((UniqueIdentifier)o).name);
		}

		public int hashCode()
		{
			return modId.hashCode() * 31 + name.hashCode();
		}

		public String toString()
		{
			return modId + ":" + name;
		}
	}
}
