// Stand-in for Minecraft's net.minecraft.command.CommandHandler: registered commands by name; failures go to the sender as chat.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

public class CommandHandler implements ICommandManager
{
	private final Map field_71562_a = new HashMap();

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
		if (command == null)
		{
			error(sender, "Unknown command: /" + name);
			return 0;
		}
		if (!command.func_71519_b(sender))
		{
			error(sender, "Not allowed: /" + name);
			return 0;
		}
		try
		{
			command.func_71515_b(sender, args);
			return 1;
		}
		catch (Throwable t)
		{
			error(sender, "Command failed: " + t.getMessage());
			t.printStackTrace();
		}
		return 0;
	}

	private static void error(ICommandSender sender, String text)
	{
		IChatComponent c = new ChatComponentText(text);
		c.func_150256_b().func_150238_a(EnumChatFormatting.RED);
		sender.func_145747_a(c);
	}

	public ICommand func_71560_a(ICommand command)
	{
		// Only the name is registered; Minecraft also maps each alias.
		field_71562_a.put(command.func_71517_b(), command);
		return command;
	}
}
