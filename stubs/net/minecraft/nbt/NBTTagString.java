// Stand-in for Minecraft's net.minecraft.nbt.NBTTagString: a string value tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
	private String data;

	public NBTTagString()
	{
		this("");
	}

	public NBTTagString(String data)
	{
		// A null is kept here; Minecraft throws IllegalArgumentException.
		this.data = data;
	}

	public byte func_74732_a()
	{
		return 8;
	}

	public NBTBase func_74737_b()
	{
		return new NBTTagString(data);
	}

	void write(DataOutput out) throws IOException
	{
		out.writeUTF(data);
	}

	void read(DataInput in) throws IOException
	{
		data = in.readUTF();
	}

	public String func_150285_a_()
	{
		return data;
	}

	public String toString()
	{
		return "\"" + data + "\"";
	}
}
