// Stand-in for Minecraft's net.minecraft.client.gui.Gui: drawing helpers that draw nothing.
package net.minecraft.client.gui;

public class Gui
{
	public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
	{
	}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int color)
	{
	}

	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
	}
}
