// Stand-in for FML's cpw.mods.fml.common.network.ByteBufUtils: strings, item stacks and NBT on a netty buffer.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
	/**
	 * maxSize is ignored here; FML checks the value fits in maxSize bytes.
	 */
	public static void writeVarInt(ByteBuf to, int value, int maxSize)
	{
		while ((value & -128) != 0)
		{
			to.writeByte(value & 127 | 128);
			value >>>= 7;
		}
		to.writeByte(value);
	}

	/**
	 * Ignores maxSize, stopping after five bytes; FML throws past maxSize bytes.
	 */
	public static int readVarInt(ByteBuf buf, int maxSize)
	{
		int value = 0;
		int shift = 0;
		byte b;
		do
		{
			b = buf.readByte();
			value |= (b & 127) << shift;
			shift += 7;
		}
		while ((b & 128) != 0 && shift < 35);
		return value;
	}

	public static void writeUTF8String(ByteBuf to, String string)
	{
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		writeVarInt(to, bytes.length, 2);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from)
	{
		int len = readVarInt(from, 2);
		String string = from.toString(from.readerIndex(), len, StandardCharsets.UTF_8);
		from.readerIndex(from.readerIndex() + len);
		return string;
	}

	/**
	 * A one-byte null flag and an uncompressed tag, unlike FML's PacketBuffer encoding.
	 */
	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		if (tag == null)
		{
			to.writeByte(0);
			return;
		}
		to.writeByte(1);
		try
		{
			CompressedStreamTools.func_74800_a(tag, new DataOutputStream(new ByteBufOutputStream(to)));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		if (from.readByte() == 0)
		{
			return null;
		}
		try
		{
			return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteBufInputStream(from)));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static void writeItemStack(ByteBuf to, ItemStack stack)
	{
		if (stack == null)
		{
			to.writeShort(-1);
			return;
		}
		to.writeShort(Item.func_150891_b(stack.func_77973_b()));
		to.writeByte(stack.field_77994_a);
		to.writeShort(stack.func_77960_j());
		writeTag(to, stack.field_77990_d);
	}

	public static ItemStack readItemStack(ByteBuf from)
	{
		short id = from.readShort();
		if (id < 0)
		{
			return null;
		}
		byte size = from.readByte();
		short damage = from.readShort();
		ItemStack stack = new ItemStack(Item.func_150899_d(id), size, damage);
		stack.field_77990_d = readTag(from);
		return stack;
	}
}
