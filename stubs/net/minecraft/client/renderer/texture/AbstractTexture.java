// Stand-in for Minecraft's net.minecraft.client.renderer.texture.AbstractTexture: a texture with no GL id.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements ITextureObject
{
}
