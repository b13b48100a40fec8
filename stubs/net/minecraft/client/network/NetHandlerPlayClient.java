// Stand-in for Minecraft's net.minecraft.client.network.NetHandlerPlayClient: the client's connection (nothing is sent).
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;

public class NetHandlerPlayClient
{
	private final Minecraft field_147299_f;

	public NetHandlerPlayClient(Minecraft mc)
	{
		this.field_147299_f = mc;
	}
}
