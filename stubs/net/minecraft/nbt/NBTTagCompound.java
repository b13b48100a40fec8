// Stand-in for Minecraft's net.minecraft.nbt.NBTTagCompound: only what the ww2 mod calls; keeps typed values.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase
{
	private Map<String, NBTBase> field_74784_a = new LinkedHashMap<String, NBTBase>();

	public byte func_74732_a()
	{
		return 10;
	}

	public NBTBase func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet())
		{
			copy.field_74784_a.put(e.getKey(), e.getValue().func_74737_b());
		}
		return copy;
	}

	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet())
		{
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	void read(DataInput in) throws IOException
	{
		field_74784_a.clear();
		byte id;
		while ((id = in.readByte()) != 0)
		{
			String key = in.readUTF();
			// An id this stub's factory does not build, such as 7 (a byte array in Minecraft),
			// yields null here, so the next line throws NullPointerException where Minecraft would
			// read the tag.
			NBTBase tag = func_150284_a(id);
			tag.read(in);
			field_74784_a.put(key, tag);
		}
	}

	public void func_74782_a(String key, NBTBase value)
	{
		field_74784_a.put(key, value);
	}

	public void func_74774_a(String key, byte value)
	{
		field_74784_a.put(key, new NBTTagNumber((byte)1, value));
	}

	public void func_74777_a(String key, short value)
	{
		field_74784_a.put(key, new NBTTagNumber((byte)2, value));
	}

	public void func_74768_a(String key, int value)
	{
		field_74784_a.put(key, new NBTTagNumber((byte)3, value));
	}

	public void func_74776_a(String key, float value)
	{
		field_74784_a.put(key, new NBTTagNumber((byte)5, value));
	}

	public void func_74780_a(String key, double value)
	{
		field_74784_a.put(key, new NBTTagNumber((byte)6, value));
	}

	public void func_74778_a(String key, String value)
	{
		field_74784_a.put(key, new NBTTagString(value));
	}

	public void func_74783_a(String key, int[] value)
	{
		field_74784_a.put(key, new NBTTagIntArray(value));
	}

	public void func_74757_a(String key, boolean value)
	{
		func_74774_a(key, (byte)(value ? 1 : 0));
	}

	public void func_82580_o(String key)
	{
		field_74784_a.remove(key);
	}

	public NBTBase func_74781_a(String key)
	{
		return field_74784_a.get(key);
	}

	public byte func_150299_b(String key)
	{
		NBTBase tag = field_74784_a.get(key);
		return tag != null ? tag.func_74732_a() : 0;
	}

	public boolean func_74764_b(String key)
	{
		return field_74784_a.containsKey(key);
	}

	/** Type 99 matches any number tag. */
	public boolean func_150297_b(String key, int type)
	{
		byte id = func_150299_b(key);
		return id == type || (type == 99 && id >= 1 && id <= 6);
	}

	private Number number(String key)
	{
		NBTBase tag = field_74784_a.get(key);
		return tag instanceof NBTTagNumber ? ((NBTTagNumber)tag).value() : 0;
	}

	public byte func_74771_c(String key)
	{
		return number(key).byteValue();
	}

	public short func_74765_d(String key)
	{
		return number(key).shortValue();
	}

	public int func_74762_e(String key)
	{
		return number(key).intValue();
	}

	public float func_74760_g(String key)
	{
		return number(key).floatValue();
	}

	public double func_74769_h(String key)
	{
		return number(key).doubleValue();
	}

	public String func_74779_i(String key)
	{
		NBTBase tag = field_74784_a.get(key);
		// A tag of another type gives its printed form here, unlike Minecraft, which returns an
		// empty string unless the key holds a string tag.
		return tag instanceof NBTTagString ? ((NBTTagString)tag).func_150285_a_() : (tag == null ? "" : tag.toString());
	}

	public int[] func_74759_k(String key)
	{
		NBTBase tag = field_74784_a.get(key);
		return tag instanceof NBTTagIntArray ? ((NBTTagIntArray)tag).func_150302_c() : new int[0];
	}

	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase tag = field_74784_a.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase tag = field_74784_a.get(key);
		if (tag instanceof NBTTagList)
		{
			NBTTagList list = (NBTTagList)tag;
			if (list.func_74745_c() == 0 || list.func_150303_d() == type)
			{
				return list;
			}
		}
		return new NBTTagList();
	}

	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && field_74784_a.equals(((NBTTagCompound)o).field_74784_a);
	}

	public int hashCode()
	{
		return field_74784_a.hashCode();
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet())
		{
			if (sb.length() > 1)
			{
				sb.append(',');
			}
			sb.append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
