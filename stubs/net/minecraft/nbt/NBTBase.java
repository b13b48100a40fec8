// Stand-in for Minecraft's net.minecraft.nbt.NBTBase: tag base with copy and plain binary write/read.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;

	protected static NBTBase func_150284_a(byte id)
	{
		switch (id)
		{
			case 0: return new NBTTagEnd();
			case 1: return new NBTTagNumber((byte)1, (byte)0);
			case 2: return new NBTTagNumber((byte)2, (short)0);
			case 3: return new NBTTagNumber((byte)3, 0);
			case 4: return new NBTTagNumber((byte)4, 0L);
			case 5: return new NBTTagNumber((byte)5, 0F);
			case 6: return new NBTTagNumber((byte)6, 0D);
			case 8: return new NBTTagString("");
			case 9: return new NBTTagList();
			case 10: return new NBTTagCompound();
			case 11: return new NBTTagIntArray(new int[0]);
			// Id 7 also lands here and gives null, unlike Minecraft, which creates a byte array
			// tag.
			default: return null;
		}
	}

	protected String func_150285_a_()
	{
		return toString();
	}

	public boolean equals(Object o)
	{
		return o instanceof NBTBase && ((NBTBase)o).func_74732_a() == func_74732_a() && o.toString().equals(toString());
	}

	public int hashCode()
	{
		return func_74732_a();
	}

}
