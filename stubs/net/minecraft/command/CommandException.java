// Stand-in for Minecraft's net.minecraft.command.CommandException: a command failure with a message and its arguments.
package net.minecraft.command;

public class CommandException extends RuntimeException
{
	private Object[] field_74845_a;

	public CommandException(String message, Object... args)
	{
		super(message);
		this.field_74845_a = args;
	}

	public Object[] func_74844_a()
	{
		return field_74845_a;
	}
}
