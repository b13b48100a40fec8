// Stand-in for Minecraft's net.minecraft.util.StatCollector: no language files, a key translates to itself (or to a name given through LanguageRegistry).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class StatCollector
{
	/** Stand-in store of names added at run time (LanguageRegistry.addName). */
	public static final Map<String, String> names = new HashMap<String, String>();

	public static String func_74838_a(String key)
	{
		String name = names.get(key);
		return name != null ? name : key;
	}
}
