// Stand-in for Minecraft's net.minecraft.util.ChatComponentTranslation: the key (translations are keys here) with its arguments.
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle
{
	private final String key;
	private final Object[] args;

	public ChatComponentTranslation(String key, Object... args)
	{
		this.key = key;
		this.args = args;
	}

	public String func_150261_e()
	{
		Object[] plain = new Object[args.length];
		for (int i = 0; i < args.length; i++)
		{
			plain[i] = args[i] instanceof IChatComponent ? ((IChatComponent)args[i]).func_150260_c() : args[i];
		}
		return StatCollector.func_74837_a(key, plain);
	}
}
