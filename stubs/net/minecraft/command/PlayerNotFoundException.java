// Stand-in for Minecraft's net.minecraft.command.PlayerNotFoundException: no player by that name.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException
{
	public PlayerNotFoundException()
	{
		this("commands.generic.player.notFound");
	}

	public PlayerNotFoundException(String message, Object... args)
	{
		super(message, args);
	}
}
