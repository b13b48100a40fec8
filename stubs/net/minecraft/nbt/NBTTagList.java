// Stand-in for Minecraft's net.minecraft.nbt.NBTTagList: a list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private List<NBTBase> field_74747_a = new ArrayList<NBTBase>();
	private byte field_74746_b = 0;

	public byte func_74732_a()
	{
		return 9;
	}

	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		copy.field_74746_b = field_74746_b;
		for (NBTBase tag : field_74747_a)
		{
			copy.field_74747_a.add(tag.func_74737_b());
		}
		return copy;
	}

	void write(DataOutput out) throws IOException
	{
		out.writeByte(field_74747_a.isEmpty() ? 0 : field_74746_b);
		out.writeInt(field_74747_a.size());
		for (NBTBase tag : field_74747_a)
		{
			tag.write(out);
		}
	}

	void read(DataInput in) throws IOException
	{
		field_74746_b = in.readByte();
		int n = in.readInt();
		field_74747_a = new ArrayList<NBTBase>();
		for (int i = 0; i < n; i++)
		{
			NBTBase tag = func_150284_a(field_74746_b);
			tag.read(in);
			field_74747_a.add(tag);
		}
	}

	public void func_74742_a(NBTBase tag)
	{
		if (field_74746_b == 0)
		{
			field_74746_b = tag.func_74732_a();
		}
		else if (field_74746_b != tag.func_74732_a())
		{
			// A tag of another type is dropped silently; Minecraft also prints a warning to
			// standard error.
			return;
		}
		field_74747_a.add(tag);
	}

	public NBTTagCompound func_150305_b(int index)
	{
		NBTBase tag = index >= 0 && index < field_74747_a.size() ? field_74747_a.get(index) : null;
		return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
	}

	public int func_74745_c()
	{
		return field_74747_a.size();
	}

	public int func_150303_d()
	{
		return field_74746_b;
	}

	public String toString()
	{
		return field_74747_a.toString();
	}
}
