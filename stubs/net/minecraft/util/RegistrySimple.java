// Stand-in for Minecraft's net.minecraft.util.RegistrySimple: a plain key to object map.
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegistrySimple implements IRegistry
{
	protected final Map field_82596_a = new LinkedHashMap();

	public Object func_82594_a(Object key)
	{
		return field_82596_a.get(key);
	}

	public void func_82595_a(Object key, Object value)
	{
		field_82596_a.put(key, value);
	}

	public boolean func_148741_d(Object key)
	{
		return field_82596_a.containsKey(key);
	}
}
