// Stand-in for Minecraft's net.minecraft.command.ServerCommandManager: the server's command handler.
package net.minecraft.command;

/**
 * Unlike Minecraft's, this registers no built-in commands.
 */
public class ServerCommandManager extends CommandHandler
{
}
