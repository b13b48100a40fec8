/*
 * Lets a player run /startGame, which calls WWIIServerTicker.resetGame with the world that player
 * is in. The first argument tab-completes online player names.
 */
package ww2.command;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

import ww2.WWIIServerTicker;

public class CommandStartGame extends CommandBase {

	@Override
	public String func_71517_b() {
		return "startGame";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/startGame";
	}
	
	@Override
	public void func_71515_b(ICommandSender sender, String[] split) {
		// Only a player sender provides a world, so console runs do nothing.
		if(sender instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) sender;
			WWIIServerTicker.resetGame(player.field_70170_p);
		}
	}
	
	@Override
	public List func_71516_a(ICommandSender sender, String[] split) {
		// Position one suggests online names; any other position gets null.
		return split.length == 1 ? func_71530_a(split, getPlayers()) : null;

	}
	
	protected String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }

	@Override
	public int compareTo(Object o) {
		return compareTo((ICommand) o);
	}
}
