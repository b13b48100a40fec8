// Stand-in for Minecraft's net.minecraft.client.renderer.OpenGlHelper: texture unit ids; calls do nothing.
package net.minecraft.client.renderer;

public class OpenGlHelper
{
	public static int field_77478_a = 33984;
	public static int field_77476_b = 33985;

	public static void func_77473_a(int unit)
	{
	}
}
