// Stand-in for FML's cpw.mods.fml.common.FMLCommonHandler: the FML event bus and the side.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus eventBus = new EventBus();
	/** The side the running code acts for; the stand-in switches it to CLIENT while client code runs. */
	private Side effectiveSide = Side.SERVER;
	private final IFMLSidedHandler sidedDelegate = new IFMLSidedHandler()
	{
		public Side getSide()
		{
			return Side.CLIENT;
		}

		public MinecraftServer getServer()
		{
			return MinecraftServer.func_71276_C();
		}
	};

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public EventBus bus()
	{
		return eventBus;
	}

	/** The client and server halves share this JVM, so the physical side is the client. */
	public Side getSide()
	{
		return Side.CLIENT;
	}

	public Side getEffectiveSide()
	{
		// FML derives this from the calling thread; this stub returns the stored field.
		return effectiveSide;
	}

	/** Stand-in helper: sets the effective side and returns the previous one. */
	public Side setEffectiveSide(Side side)
	{
		Side old = effectiveSide;
		effectiveSide = side;
		return old;
	}

	public IFMLSidedHandler getSidedDelegate()
	{
		return sidedDelegate;
	}
}
