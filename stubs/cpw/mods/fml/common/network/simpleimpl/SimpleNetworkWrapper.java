// Stand-in for FML's cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper: every send round-trips the message through a buffer and calls the receiving side's handler in this JVM.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class SimpleNetworkWrapper
{
	private final String channelName;
	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	private final Map<Class<?>, IMessageHandler> serverHandlers = new HashMap<Class<?>, IMessageHandler>();
	private final Map<Class<?>, IMessageHandler> clientHandlers = new HashMap<Class<?>, IMessageHandler>();

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageType, int discriminator, Side side)
	{
		try
		{
			java.lang.reflect.Constructor<? extends IMessageHandler<REQ, REPLY>> c = handlerClass.getDeclaredConstructor();
			c.setAccessible(true);
			registerMessage(c.newInstance(), messageType, discriminator, side);
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException("Cannot instantiate " + handlerClass, e);
		}
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> messageType, int discriminator, Side side)
	{
		discriminators.put(messageType, discriminator);
		(side == Side.SERVER ? serverHandlers : clientHandlers).put(messageType, handler);
	}

	/** To the server, from the client's player. */
	public void sendToServer(IMessage message)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// This stub delivers only when the client's player is itself an EntityPlayerMP; FML sends
		// from any client connection.
		if (player instanceof EntityPlayerMP)
		{
			deliver(message, Side.SERVER, (EntityPlayerMP)player);
		}
	}

	/** To every client: this JVM's client receives it once when it has a player. */
	public void sendToAll(IMessage message)
	{
		if (Minecraft.func_71410_x().field_71439_g != null)
		{
			deliver(message, Side.CLIENT, null);
		}
	}

	/** To one player's client: delivered when that player is this JVM's client player. */
	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		if (player != null && Minecraft.func_71410_x().field_71439_g == player)
		{
			deliver(message, Side.CLIENT, null);
		}
	}

	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Only this JVM's client player is checked against the squared range, where FML sends to
		// every player in range.
		if (player != null && player.field_71093_bK == point.dimension && player.func_70092_e(point.x, point.y, point.z) < point.range * point.range)
		{
			deliver(message, Side.CLIENT, null);
		}
	}

	public void sendToDimension(IMessage message, int dimension)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if (player != null && player.field_71093_bK == dimension)
		{
			deliver(message, Side.CLIENT, null);
		}
	}

	/** Writes the message, reads a fresh copy and hands it to the handler of the receiving side; replies go back the other way. */
	private void deliver(IMessage message, Side side, EntityPlayerMP sender)
	{
		IMessageHandler handler = (side == Side.SERVER ? serverHandlers : clientHandlers).get(message.getClass());
		if (handler == null)
		{
			return;
		}
		IMessage copy;
		try
		{
			ByteBuf buf = Unpooled.buffer();
			buf.writeByte(discriminators.get(message.getClass()));
			message.toBytes(buf);
			buf.readByte();
			java.lang.reflect.Constructor<? extends IMessage> c = message.getClass().getDeclaredConstructor();
			c.setAccessible(true);
			copy = c.newInstance();
			copy.fromBytes(buf);
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException("Cannot copy message " + message.getClass().getName() + " on channel " + channelName, e);
		}
		// A new NetHandlerPlayClient is made for each client delivery; FML passes the connection's
		// own handler.
		Object netHandler = side == Side.SERVER ? sender.field_71135_a : new NetHandlerPlayClient(Minecraft.func_71410_x());
		FMLCommonHandler fml = FMLCommonHandler.instance();
		Side old = fml.setEffectiveSide(side);
		// The one world is the receiving side's while its handler runs.
		World world = Minecraft.func_71410_x().field_71441_e;
		boolean wasClient = world != null && world.field_72995_K;
		if (world != null)
		{
			world.field_72995_K = side == Side.CLIENT;
		}
		IMessage reply;
		try
		{
			// The handler runs on the sender's thread before the send returns; FML calls it on a
			// network thread.
			reply = handler.onMessage(copy, new MessageContext(netHandler, side));
		}
		finally
		{
			fml.setEffectiveSide(old);
			if (world != null)
			{
				world.field_72995_K = wasClient;
			}
		}
		if (reply != null)
		{
			if (side == Side.SERVER)
			{
				sendTo(reply, sender);
			}
			else
			{
				sendToServer(reply);
			}
		}
	}
}
