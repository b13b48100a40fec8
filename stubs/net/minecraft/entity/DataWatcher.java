// Stand-in for Minecraft's net.minecraft.entity.DataWatcher: a plain id to value map.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class DataWatcher
{
	private final Entity field_151511_a;
	private final Map<Integer, Object> values = new HashMap<Integer, Object>();

	public DataWatcher(Entity owner)
	{
		this.field_151511_a = owner;
	}

	public void func_75682_a(int id, Object value)
	{
		if (values.containsKey(id))
		{
			throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		}
		values.put(id, value);
	}

	public void func_82709_a(int id, int type)
	{
		values.put(id, type == 5 ? null : (Object)Integer.valueOf(0));
	}

	public byte func_75683_a(int id)
	{
		Object v = values.get(id);
		return v instanceof Number ? ((Number)v).byteValue() : 0;
	}

	public int func_75679_c(int id)
	{
		Object v = values.get(id);
		return v instanceof Number ? ((Number)v).intValue() : 0;
	}

	public String func_75681_e(int id)
	{
		Object v = values.get(id);
		return v == null ? "" : v.toString();
	}

	public ItemStack func_82710_f(int id)
	{
		Object v = values.get(id);
		return v instanceof ItemStack ? (ItemStack)v : null;
	}

	public void func_75692_b(int id, Object value)
	{
		if (!values.containsKey(id))
		{
			throw new IllegalArgumentException("Object with id " + id + " is not registered");
		}
		values.put(id, value);
	}
}
