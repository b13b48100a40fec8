// Stand-in for Minecraft's net.minecraft.client.renderer.texture.SimpleTexture: a texture named by its location.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class SimpleTexture extends AbstractTexture
{
	protected final ResourceLocation field_110568_b;

	public SimpleTexture(ResourceLocation location)
	{
		this.field_110568_b = location;
	}
}
