// Stand-in for Minecraft's net.minecraft.command.CommandHandler: registered commands by name; failures go to the sender as chat.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

public class CommandHandler implements ICommandManager
{
	private final Map field_71562_a = new HashMap();
	private final Set field_71561_b = new HashSet();

	/** Runs "/name args" (the slash is optional); returns 1 on success, 0 on failure (the message is sent to the sender). */
	public int func_71556_a(ICommandSender sender, String line)
	{
		line = line.trim();
		if (line.startsWith("/"))
		{
			line = line.substring(1);
		}
		String[] parts = line.split(" ");
		String name = parts[0];
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		ICommand command = (ICommand)field_71562_a.get(name);
		try
		{
			if (command == null)
			{
				throw new CommandNotFoundException();
			}
			if (!command.func_71519_b(sender))
			{
				error(sender, StatCollectorText("commands.generic.permission", new Object[0]));
				return 0;
			}
			command.func_71515_b(sender, args);
			return 1;
		}
		catch (WrongUsageException e)
		{
			error(sender, StatCollectorText("commands.generic.usage", new Object[] {StatCollectorText(e.getMessage(), e.func_74844_a())}));
		}
		catch (CommandException e)
		{
			error(sender, StatCollectorText(e.getMessage(), e.func_74844_a()));
		}
		catch (Throwable t)
		{
			error(sender, StatCollectorText("commands.generic.exception", new Object[0]));
			t.printStackTrace();
		}
		return 0;
	}

	private static String StatCollectorText(String key, Object[] args)
	{
		return new ChatComponentTranslation(key, args).func_150260_c();
	}

	private static void error(ICommandSender sender, String text)
	{
		IChatComponent c = new ChatComponentText(text);
		c.func_150256_b().func_150238_a(EnumChatFormatting.RED);
		sender.func_145747_a(c);
	}

	public ICommand func_71560_a(ICommand command)
	{
		field_71562_a.put(command.func_71517_b(), command);
		field_71561_b.add(command);
		List aliases = command.func_71514_a();
		if (aliases != null)
		{
			for (Object alias : aliases)
			{
				ICommand other = (ICommand)field_71562_a.get(alias);
				if (other == null || !other.func_71517_b().equals(alias))
				{
					field_71562_a.put(alias, command);
				}
			}
		}
		return command;
	}
}
