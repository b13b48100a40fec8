// Stand-in for Forge's net.minecraftforge.common.config.Configuration: a mod's settings file of categories ("name {" to "}") holding "T:key=value" lines.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration
{
	public static final String CATEGORY_GENERAL = "general";
	private final File file;
	private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
	private boolean changed;

	/**
	 * This stub does not read the file here, while Forge's constructor loads it at once, so only
	 * load reads it.
	 */
	public Configuration(File file)
	{
		this.file = file;
	}

	/** Reads the file, if there is one. */
	public void load()
	{
		categories.clear();
		if (!file.exists())
		{
			return;
		}
		try
		{
			BufferedReader reader = new BufferedReader(new FileReader(file));
			Map<String, Property> category = null;
			String line;
			while ((line = reader.readLine()) != null)
			{
				line = line.trim();
				// Forge also handles comments, quoted names and list values; this stub reads only
				// category brackets and single-value lines.
				if (line.endsWith("{"))
				{
					category = category(line.substring(0, line.length() - 1).trim());
				}
				else if (line.equals("}"))
				{
					category = null;
				}
				else if (category != null && line.indexOf('=') > 2 && line.charAt(1) == ':')
				{
					String key = line.substring(2, line.indexOf('='));
					category.put(key, new Property(key, line.substring(line.indexOf('=') + 1), line.charAt(0)));
				}
			}
			reader.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException("Cannot read " + file, e);
		}
	}

	private Map<String, Property> category(String name)
	{
		Map<String, Property> category = categories.get(name);
		if (category == null)
		{
			category = new LinkedHashMap<String, Property>();
			categories.put(name, category);
		}
		return category;
	}

	/** The property, added with the default when the file does not hold it. */
	public Property get(String category, String key, boolean defaultValue)
	{
		Map<String, Property> properties = category(category);
		Property property = properties.get(key);
		if (property == null)
		{
			property = new Property(key, Boolean.toString(defaultValue), 'B');
			properties.put(key, property);
			changed = true;
		}
		return property;
	}

	public boolean hasChanged()
	{
		return changed;
	}

	public void save()
	{
		try
		{
			file.getAbsoluteFile().getParentFile().mkdirs();
			PrintWriter writer = new PrintWriter(new FileWriter(file));
			for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
			{
				writer.println(category.getKey() + " {");
				for (Property property : category.getValue().values())
				{
					writer.println("    " + property.type + ":" + property.name + "=" + property.value);
				}
				writer.println("}");
				writer.println();
			}
			writer.close();
			changed = false;
		}
		catch (IOException e)
		{
			throw new RuntimeException("Cannot write " + file, e);
		}
	}
}
