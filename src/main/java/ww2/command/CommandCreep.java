/*
 * Declares a command named test whose first argument tab-completes from the names of online
 * players.
 */
package ww2.command;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class CommandCreep extends CommandBase {

	@Override
	public String func_71517_b() {
		return "test";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/test <Player>";
	}
	
	@Override
	public void func_71515_b(ICommandSender sender, String[] split) {
		if(sender instanceof EntityPlayer) {
			EntityPlayer p = (EntityPlayer)sender;
		}
	}
	
  @Override
	public List func_71516_a(ICommandSender sender, String[] split) {
		// Only the first argument gets suggestions; any later position returns null.
		return split.length == 1 ? func_71530_a(split, getPlayers()) : null;

	}
	
	protected String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }

	@Override
	public int compareTo(Object o) {
		// The cast makes Java pick the compareTo(ICommand) overload, so this does not call itself.
		// A non-command argument throws ClassCastException.
		return compareTo((ICommand) o);
	}
}
