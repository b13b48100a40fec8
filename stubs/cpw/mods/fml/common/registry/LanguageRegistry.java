// Stand-in for FML's cpw.mods.fml.common.registry.LanguageRegistry: names given to items and blocks.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.StatCollector;

public class LanguageRegistry
{
	public static void addName(Object objectToName, String name)
	{
		String key;
		if (objectToName instanceof Item)
		{
			key = ((Item)objectToName).func_77658_a();
		}
		else
		{
			// Unlike FML, an ItemStack here fails this cast.
			key = ((Block)objectToName).func_149739_a();
		}
		StatCollector.names.put(key + ".name", name);
	}
}
