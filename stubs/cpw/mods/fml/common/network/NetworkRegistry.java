// Stand-in for FML's cpw.mods.fml.common.network.NetworkRegistry: simple channels, GUI handlers and openGui.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public enum NetworkRegistry
{
	INSTANCE;

	private final Map<String, SimpleNetworkWrapper> channels = new HashMap<String, SimpleNetworkWrapper>();
	private final Map<Object, IGuiHandler> serverGuiHandlers = new IdentityHashMap<Object, IGuiHandler>();

	public SimpleNetworkWrapper newSimpleChannel(String name)
	{
		SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
		// A repeated name replaces the old channel here; FML throws for a name already registered.
		channels.put(name, channel);
		return channel;
	}

	public boolean hasChannel(String name, Side side)
	{
		// Ignores side; FML keeps channels per side.
		return channels.containsKey(name);
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		serverGuiHandlers.put(mod, handler);
	}

	public IGuiHandler getGuiHandler(Object mod)
	{
		return serverGuiHandlers.get(mod);
	}

	/**
	 * FML's openGui. Called on the server side: the server element, if a Container, becomes the player's open
	 * container, and then (as FML's open-GUI packet does) the client screen is shown when this player is the
	 * client's player, and the container sends it its slots. Called on the client side (effective side CLIENT):
	 * only the client screen is shown.
	 */
	public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = serverGuiHandlers.get(mod);
		if (handler == null)
		{
			return;
		}
		FMLCommonHandler fml = FMLCommonHandler.instance();
		Minecraft mc = Minecraft.func_71410_x();
		Container container = null;
		if (fml.getEffectiveSide() == Side.SERVER && player instanceof EntityPlayerMP)
		{
			EntityPlayerMP mp = (EntityPlayerMP)player;
			Object element = handler.getServerGuiElement(id, player, world, x, y, z);
			if (!(element instanceof Container))
			{
				return;
			}
			container = (Container)element;
			if (mp.field_71070_bA != mp.field_71069_bz)
			{
				mp.func_71128_l();
			}
			mp.func_71117_bO();
			container.field_75152_c = mp.field_71139_cq;
			mp.field_71070_bA = container;
		}
		if (mc.field_71439_g != null && mc.field_71439_g == player)
		{
			Side old = fml.setEffectiveSide(Side.CLIENT);
			try
			{
				Object gui = handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
				if (gui instanceof GuiScreen)
				{
					mc.func_147108_a((GuiScreen)gui);
				}
				// The client's container takes the server's window id, so the server's slot contents reach it.
				if (container != null && gui instanceof GuiContainer)
				{
					((GuiContainer)gui).field_147002_h.field_75152_c = container.field_75152_c;
				}
			}
			finally
			{
				fml.setEffectiveSide(old);
			}
		}
		if (container != null)
		{
			container.func_75132_a((EntityPlayerMP)player);
		}
	}

	public static class TargetPoint
	{
		public final double x;
		public final double y;
		public final double z;
		public final double range;
		public final int dimension;

		public TargetPoint(int dimension, double x, double y, double z, double range)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
			this.dimension = dimension;
		}
	}
}
