// Stand-in for Minecraft's net.minecraft.command.WrongUsageException: a command given the wrong arguments.
package net.minecraft.command;

public class WrongUsageException extends SyntaxErrorException
{
	public WrongUsageException(String message, Object... args)
	{
		super(message, args);
	}
}
