/*
 * Opens a client screen for the player who runs /editClasses. It sends a PacketOpenGuiClient with
 * id 11 on the mod channel to that player alone. The command needs permission level 2, and its
 * first argument tab-completes online player names.
 */
package ww2.command;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import ww2.WWII;
import ww2.packet.PacketOpenGuiClient;

public class CommandEditClasses extends CommandBase {

	@Override
	public String func_71517_b() {
		return "editClasses";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/editClasses";
	}

	@Override
	public int func_82362_a() {
		return 2;
	}
	
	@Override
	public void func_71515_b(ICommandSender sender, String[] split) {
		// Console and command-block senders are ignored. The cast to EntityPlayerMP expects a
		// server-side player.
		if(sender instanceof EntityPlayer) {
			WWII.ww2Channel.sendTo(new PacketOpenGuiClient((EntityPlayer)sender, 11), (EntityPlayerMP)sender);
		}
	}
	
  @Override
	public List func_71516_a(ICommandSender sender, String[] split) {
		// Suggestions come from the names of players online on the running server.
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
