// Stand-in for Minecraft's net.minecraft.command.CommandNotFoundException: no command by that name.
package net.minecraft.command;

public class CommandNotFoundException extends CommandException
{
	public CommandNotFoundException()
	{
		super("commands.generic.notFound");
	}
}
