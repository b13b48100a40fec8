// Stand-in for Minecraft's net.minecraft.command.SyntaxErrorException: a malformed command.
package net.minecraft.command;

public class SyntaxErrorException extends CommandException
{
	public SyntaxErrorException()
	{
		this("commands.generic.snytax");
	}

	public SyntaxErrorException(String message, Object... args)
	{
		super(message, args);
	}
}
