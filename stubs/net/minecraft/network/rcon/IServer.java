// Stand-in for Minecraft's net.minecraft.network.rcon.IServer: only what the ww2 mod calls.
package net.minecraft.network.rcon;

public interface IServer
{
	int func_71233_x();

	String[] func_71213_z();
}
