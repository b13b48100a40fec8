// Stand-in for Minecraft's net.minecraft.client.renderer.RenderHelper: lighting switches that do nothing.
package net.minecraft.client.renderer;

public class RenderHelper
{
	public static void func_74518_a()
	{
	}
}
