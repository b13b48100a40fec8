// Stand-in for Minecraft's net.minecraft.command.CommandBase: only what the ww2 mod calls, with the parse helpers.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements ICommand
{
	public int func_82362_a()
	{
		return 4;
	}

	public boolean func_71519_b(ICommandSender sender)
	{
		return sender.func_70003_b(func_82362_a(), func_71517_b());
	}

	public List func_71516_a(ICommandSender sender, String[] args)
	{
		return null;
	}

	public static boolean func_71523_a(String prefix, String s)
	{
		return s.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	public static List func_71530_a(String[] args, String... options)
	{
		String last = args[args.length - 1];
		List list = new ArrayList();
		for (String option : options)
		{
			if (func_71523_a(last, option))
			{
				list.add(option);
			}
		}
		return list;
	}

	public int compareTo(ICommand other)
	{
		return func_71517_b().compareTo(other.func_71517_b());
	}

	public int compareTo(Object other)
	{
		return compareTo((ICommand)other);
	}
}
