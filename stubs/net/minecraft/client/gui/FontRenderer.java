// Stand-in for Minecraft's net.minecraft.client.gui.FontRenderer: measures text as 6 pixels a character and draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class FontRenderer
{
	public FontRenderer(GameSettings settings, ResourceLocation location, TextureManager textures, boolean unicode)
	{
	}

	public int func_78276_b(String text, int x, int y, int color)
	{
		return x + func_78256_a(text);
	}

	public int func_78256_a(String text)
	{
		// Real widths vary from glyph to glyph.
		return text == null ? 0 : net.minecraft.util.EnumChatFormatting.func_110646_a(text).length() * 6;
	}
}
