// Stand-in for Forge's net.minecraftforge.common.config.Property: one named value of a Configuration.
package net.minecraftforge.common.config;

public class Property
{
	final String name;
	final String value;
	final char type;

	Property(String name, String value, char type)
	{
		this.name = name;
		this.value = value;
		this.type = type;
	}

	/** The value as a boolean; the default when it is neither true nor false. */
	public boolean getBoolean(boolean defaultValue)
	{
		return value.equalsIgnoreCase("true") ? true : value.equalsIgnoreCase("false") ? false : defaultValue;
	}
}
