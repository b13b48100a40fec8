// Stand-in for Minecraft's net.minecraft.entity.EntityList: entity names, ids and classes.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.World;

public class EntityList
{
	public static Map field_75625_b = new HashMap();
	public static Map field_75626_c = new HashMap();
	public static Map field_75623_d = new HashMap();
	private static Map field_75624_e = new HashMap();
	private static Map field_75622_f = new HashMap();

	public static void func_75618_a(Class clazz, String name, int id)
	{
		field_75625_b.put(name, clazz);
		field_75626_c.put(clazz, name);
		field_75623_d.put(id, clazz);
		field_75624_e.put(clazz, id);
		field_75622_f.put(name, id);
	}

	public static void func_75614_a(Class clazz, String name, int id, int primaryColor, int secondaryColor)
	{
		func_75618_a(clazz, name, id);
	}

	private static Entity create(Class clazz, World world)
	{
		if (clazz == null)
		{
			return null;
		}
		try
		{
			return (Entity)clazz.getConstructor(World.class).newInstance(world);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static String func_75621_b(Entity entity)
	{
		return (String)field_75626_c.get(entity.getClass());
	}
}
