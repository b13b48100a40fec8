// Stand-in for Minecraft's net.minecraft.client.renderer.texture.ITextureObject: a loaded texture.
package net.minecraft.client.renderer.texture;

public interface ITextureObject
{
}
