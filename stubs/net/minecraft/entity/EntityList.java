// Stand-in for Minecraft's net.minecraft.entity.EntityList: the registered name of each entity class.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class EntityList
{
	private static final Map<Class, String> names = new HashMap<Class, String>();

	public static void func_75618_a(Class clazz, String name, int id)
	{
		// The id is ignored; only the name is kept.
		names.put(clazz, name);
	}

	public static String func_75621_b(Entity entity)
	{
		return names.get(entity.getClass());
	}
}
