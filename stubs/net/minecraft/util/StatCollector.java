// Stand-in for Minecraft's net.minecraft.util.StatCollector: no language files, a key translates to itself (or to a name given through LanguageRegistry).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class StatCollector
{
	/** Stand-in store of names added at run time (LanguageRegistry.addName). */
	public static final Map<String, String> names = new HashMap<String, String>();

	static
	{
		names.put("commands.generic.notFound", "Unknown command. Try /help for a list of commands");
		names.put("commands.generic.permission", "You do not have permission to use this command");
		names.put("commands.generic.num.invalid", "'%s' is not a valid number");
		names.put("commands.generic.num.tooSmall", "The number you have entered (%s) is too small, it must be at least %s");
		names.put("commands.generic.num.tooBig", "The number you have entered (%s) is too big, it must be at most %s");
		names.put("commands.generic.double.tooSmall", "The number you have entered (%s) is too small, it must be at least %s");
		names.put("commands.generic.double.tooBig", "The number you have entered (%s) is too big, it must be at most %s");
		names.put("commands.generic.boolean.invalid", "'%s' is not true or false");
		names.put("commands.generic.player.notFound", "That player cannot be found");
		names.put("commands.generic.usage", "Usage: %s");
		names.put("commands.generic.exception", "An unknown error occurred while attempting to perform this command");
		names.put("multiplayer.player.joined", "%s joined the game");
		names.put("multiplayer.player.left", "%s left the game");
	}

	public static String func_74838_a(String key)
	{
		String name = names.get(key);
		return name != null ? name : key;
	}

	public static String func_74837_a(String key, Object... args)
	{
		try
		{
			return String.format(func_74838_a(key), args);
		}
		catch (Exception e)
		{
			return func_74838_a(key);
		}
	}
}
