// Stand-in for Forge's net.minecraftforge.client.model.obj.WavefrontObject: reads the group names of an .obj resource (none if it is missing); rendering draws nothing.
package net.minecraftforge.client.model.obj;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLModContainer;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

public class WavefrontObject implements IModelCustom
{
	public ArrayList<GroupObject> groupObjects = new ArrayList<GroupObject>();

	public WavefrontObject(ResourceLocation resource)
	{
		String path = "assets/" + resource.func_110624_b() + "/" + resource.func_110623_a();
		try
		{
			InputStream in = open(path);
			// A missing resource leaves the model with no groups in this stub, while Forge reads
			// it through the resource manager and throws ModelFormatException.
			if (in != null)
			{
				loadObjModel(in);
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException("Cannot read " + resource, e);
		}
	}

	/** The class path first, then every folder or zip added as a resource pack. */
	private static InputStream open(String path) throws IOException
	{
		InputStream in = WavefrontObject.class.getClassLoader().getResourceAsStream(path);
		if (in != null)
		{
			return in;
		}
		for (FMLModContainer container : FMLClientHandler.instance().resourceContainers)
		{
			File source = container.getSource();
			if (source == null)
			{
				continue;
			}
			if (source.isDirectory())
			{
				File f = new File(source, path);
				if (f.isFile())
				{
					return new FileInputStream(f);
				}
			}
			else if (source.isFile())
			{
				ZipFile zip = new ZipFile(source);
				ZipEntry entry = zip.getEntry(path);
				if (entry != null)
				{
					return zip.getInputStream(entry);
				}
				zip.close();
			}
		}
		return null;
	}

	private void loadObjModel(InputStream in) throws IOException
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				String[] words = line.trim().split("\\s+", 2);
				if (words.length == 2 && (words[0].equals("g") || words[0].equals("o")))
				{
					groupObjects.add(new GroupObject(words[1]));
				}
			}
		}
		finally
		{
			reader.close();
		}
	}
}
