// Stand-in for Minecraft's net.minecraft.nbt.CompressedStreamTools: gzip-compressed and plain NBT files.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	public static NBTTagCompound func_74796_a(InputStream in) throws IOException
	{
		DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
		try
		{
			return func_74794_a(data);
		}
		finally
		{
			data.close();
		}
	}

	public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException
	{
		DataOutputStream data = new DataOutputStream(new GZIPOutputStream(out));
		try
		{
			func_74800_a(tag, data);
		}
		finally
		{
			data.close();
		}
	}

	public static NBTTagCompound func_74794_a(DataInput in) throws IOException
	{
		// The root type byte is skipped unchecked; Minecraft throws IOException unless the root is
		// a compound.
		in.readByte();
		in.readUTF();
		NBTTagCompound tag = new NBTTagCompound();
		tag.read(in);
		return tag;
	}

	public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException
	{
		out.writeByte(tag.func_74732_a());
		out.writeUTF("");
		tag.write(out);
	}

	/** Writes the tag compressed into the file. */
	public static void func_74795_b(NBTTagCompound tag, File file) throws IOException
	{
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null)
		{
			parent.mkdirs();
		}
		// Gzipped here; Minecraft writes this file uncompressed.
		func_74799_a(tag, new FileOutputStream(file));
	}

	/** Reads a compressed tag from the file, or null if it does not exist. */
	public static NBTTagCompound func_74797_a(File file) throws IOException
	{
		if (!file.exists())
		{
			return null;
		}
		// Read as gzip; Minecraft reads this file uncompressed.
		return func_74796_a(new FileInputStream(file));
	}
}
