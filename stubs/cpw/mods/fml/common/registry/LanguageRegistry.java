// Stand-in for FML's cpw.mods.fml.common.registry.LanguageRegistry: names given to items, blocks and keys.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public class LanguageRegistry
{
	private static final LanguageRegistry INSTANCE = new LanguageRegistry();

	public static LanguageRegistry instance()
	{
		return INSTANCE;
	}

	public static void addName(Object objectToName, String name)
	{
		String key;
		if (objectToName instanceof Item)
		{
			key = ((Item)objectToName).func_77658_a();
		}
		else if (objectToName instanceof Block)
		{
			key = ((Block)objectToName).func_149739_a();
		}
		else if (objectToName instanceof ItemStack)
		{
			key = ((ItemStack)objectToName).func_77973_b().func_77667_c((ItemStack)objectToName);
		}
		else
		{
			throw new IllegalArgumentException("Illegal object for naming " + objectToName);
		}
		StatCollector.names.put(key + ".name", name);
	}
}
