// Stand-in for Minecraft's numeric NBT tags (byte, short, int, long, float, double): one tag holding the value and its type id.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

class NBTTagNumber extends NBTBase
{
	private final byte type;
	private Number data;

	NBTTagNumber(byte type, Number data)
	{
		this.type = type;
		this.data = data;
	}

	public byte func_74732_a()
	{
		return type;
	}

	public NBTBase func_74737_b()
	{
		return new NBTTagNumber(type, data);
	}

	void write(DataOutput out) throws IOException
	{
		switch (type)
		{
			case 1: out.writeByte(data.byteValue()); break;
			case 2: out.writeShort(data.shortValue()); break;
			case 3: out.writeInt(data.intValue()); break;
			case 4: out.writeLong(data.longValue()); break;
			case 5: out.writeFloat(data.floatValue()); break;
			default: out.writeDouble(data.doubleValue());
		}
	}

	void read(DataInput in) throws IOException
	{
		switch (type)
		{
			case 1: data = in.readByte(); break;
			case 2: data = in.readShort(); break;
			case 3: data = in.readInt(); break;
			case 4: data = in.readLong(); break;
			case 5: data = in.readFloat(); break;
			default: data = in.readDouble();
		}
	}

	Number value()
	{
		return data;
	}

	public String toString()
	{
		// Printed without the type suffixes Minecraft adds, such as b for byte and L for long.
		return String.valueOf(data);
	}
}
