package ww2.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Declares /getSpecialGun; running it only checks whether the sender is a player.
 */
public class CommandSpecial extends CommandBase {

	@Override
	public String func_71517_b() {
		return "getSpecialGun";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/getSpecialGun";
	}
	
	@Override
	public void func_71515_b(ICommandSender sender, String[] split) {
		if(sender instanceof EntityPlayer) {
			EntityPlayer p = (EntityPlayer)sender;
		}
	}

	@Override
	public int compareTo(Object o) {
		// Delegates through the ICommand overload after the cast.
		return compareTo((ICommand) o);
	}
}
