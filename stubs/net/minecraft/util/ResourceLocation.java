// Stand-in for Minecraft's net.minecraft.util.ResourceLocation: a domain and a path.
package net.minecraft.util;

public class ResourceLocation
{
	private final String field_110626_a;
	private final String field_110625_b;

	public ResourceLocation(String domain, String path)
	{
		this.field_110626_a = domain.toLowerCase();
		this.field_110625_b = path;
	}

	public ResourceLocation(String location)
	{
		int i = location.indexOf(':');
		if (i >= 0)
		{
			// A one-letter domain such as "a:b" stays here, unlike Minecraft's class, which keeps
			// a domain only when the colon is past index 1.
			this.field_110626_a = i > 0 ? location.substring(0, i).toLowerCase() : "minecraft";
			this.field_110625_b = location.substring(i + 1);
		}
		else
		{
			this.field_110626_a = "minecraft";
			this.field_110625_b = location;
		}
	}

	public String func_110623_a()
	{
		return field_110625_b;
	}

	public String func_110624_b()
	{
		return field_110626_a;
	}

	public String toString()
	{
		return field_110626_a + ":" + field_110625_b;
	}

	public boolean equals(Object o)
	{
		return o instanceof ResourceLocation && toString().equals(o.toString());
	}

	public int hashCode()
	{
		return toString().hashCode();
	}
}
