// Stand-in for FML's cpw.mods.fml.common.network.simpleimpl.IMessage: a message written to and read from a buffer.
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage
{
	void fromBytes(ByteBuf buf);

	void toBytes(ByteBuf buf);
}
