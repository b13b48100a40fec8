// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager: records bound textures, loads nothing.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	private final Map field_110585_a = new HashMap();
	/** The texture bound last. */
	public ResourceLocation lastBound;

	public void func_110577_a(ResourceLocation location)
	{
		lastBound = location;
		func_110581_b(location);
	}

	public ITextureObject func_110581_b(ResourceLocation location)
	{
		ITextureObject t = (ITextureObject)field_110585_a.get(location);
		// Creates and keeps a texture for an unknown location; Minecraft's getTexture returns
		// null.
		if (t == null)
		{
			t = new SimpleTexture(location);
			field_110585_a.put(location, t);
		}
		return t;
	}
}
