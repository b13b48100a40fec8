/*
 * Sets the running player's side from a numeric argument. It writes the number to the player's
 * WW2Player data and broadcasts a PacketWW2PlayerClient for that player to every client.
 */
package ww2.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import ww2.WW2Player;
import ww2.WWII;
import ww2.packet.PacketWW2PlayerClient;

public class CommandSetSide extends CommandBase {

	@Override
	public String func_71517_b() {
		return "setSide";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/setSide <Side>";
	}
	
	@Override
	public void func_71515_b(ICommandSender sender, String[] split) {
		if(sender instanceof EntityPlayer) {
			EntityPlayer p = (EntityPlayer)sender;
			// A non-numeric argument gets the usage message; no range check is applied.
			if(split.length >= 1 && split[0].matches("-?[0-9]{1,9}")) {
				WW2Player wwp = WW2Player.get(p);
				wwp.side = Integer.parseInt(split[0]);
				// This is sent to all clients, not only the sender.
				WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(p));
			}
			else {
				p.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Usage: /setSide <Side>"));
			}
		}
	}

	@Override
	public int compareTo(Object o) {
		// The cast selects the compareTo(ICommand) overload, so there is no self-recursion.
		return compareTo((ICommand) o);
	}
}
