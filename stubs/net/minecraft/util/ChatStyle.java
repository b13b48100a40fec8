// Stand-in for Minecraft's net.minecraft.util.ChatStyle: colour and flags of a chat component.
package net.minecraft.util;

public class ChatStyle
{
	private EnumChatFormatting field_150247_b;

	public ChatStyle func_150238_a(EnumChatFormatting color)
	{
		field_150247_b = color;
		return this;
	}
}
