// Stand-in for Minecraft's net.minecraft.util.RegistryNamespaced: names ("domain:name") and int ids to objects.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RegistryNamespaced extends RegistrySimple implements Iterable
{
	private final Map<Object, Integer> ids = new IdentityHashMap<Object, Integer>();
	private final Map<Object, String> names = new IdentityHashMap<Object, String>();
	private final List<Object> byId = new ArrayList<Object>();

	private static String ensureNamespaced(String name)
	{
		return name.indexOf(':') == -1 ? "minecraft:" + name : name;
	}

	public void func_148756_a(int id, String name, Object value)
	{
		name = ensureNamespaced(name);
		while (byId.size() <= id)
		{
			byId.add(null);
		}
		byId.set(id, value);
		ids.put(value, id);
		names.put(value, name);
		func_82595_a(name, value);
	}

	/** Stand-in helper: the next free id at or above the given one. */
	public int nextFreeId(int from)
	{
		int id = from;
		while (id < byId.size() && byId.get(id) != null)
		{
			id++;
		}
		return id;
	}

	public Object func_82594_a(Object key)
	{
		return super.func_82594_a(key instanceof String ? ensureNamespaced((String)key) : key);
	}

	public boolean func_148741_d(Object key)
	{
		return super.func_148741_d(key instanceof String ? ensureNamespaced((String)key) : key);
	}

	public String func_148750_c(Object value)
	{
		return names.get(value);
	}

	public int func_148757_b(Object value)
	{
		Integer id = ids.get(value);
		return id == null ? -1 : id;
	}

	public Object func_148754_a(int id)
	{
		return id >= 0 && id < byId.size() ? byId.get(id) : null;
	}

	public Iterator iterator()
	{
		List<Object> all = new ArrayList<Object>();
		for (Object o : byId)
		{
			if (o != null)
			{
				all.add(o);
			}
		}
		return all.iterator();
	}
}
