// Stand-in for Minecraft's net.minecraft.network.NetHandlerPlayServer: only what the ww2 mod calls.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer
{
	public EntityPlayerMP field_147369_b;
	private final MinecraftServer field_147367_d;

	public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player)
	{
		this.field_147367_d = server;
		this.field_147369_b = player;
		player.field_71135_a = this;
	}
}
