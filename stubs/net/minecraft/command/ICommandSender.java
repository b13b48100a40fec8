// Stand-in for Minecraft's net.minecraft.command.ICommandSender: only what the ww2 mod calls.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public interface ICommandSender
{
	String func_70005_c_();

	void func_145747_a(IChatComponent message);

	boolean func_70003_b(int level, String command);

	World func_130014_f_();
}
