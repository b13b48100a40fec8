// Stand-in for Minecraft's net.minecraft.util.ChatComponentText: a plain text chat component.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle
{
	private final String field_150267_b;

	public ChatComponentText(String text)
	{
		this.field_150267_b = text;
	}

	public String func_150261_e()
	{
		return field_150267_b;
	}
}
