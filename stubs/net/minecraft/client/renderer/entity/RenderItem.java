// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderItem: item rendering that draws nothing.
package net.minecraft.client.renderer.entity;

public class RenderItem extends Render
{
	public static boolean field_82407_g;
}
