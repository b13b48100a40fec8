// Stand-in for FML's cpw.mods.fml.common.network.simpleimpl.MessageContext: the receiving side and its net handler.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext
{
	public final Object netHandler;
	public final Side side;

	public MessageContext(Object netHandler, Side side)
	{
		this.netHandler = netHandler;
		this.side = side;
	}

	public NetHandlerPlayServer getServerHandler()
	{
		return (NetHandlerPlayServer)netHandler;
	}
}
