// Stand-in for FML's cpw.mods.fml.client.FMLClientHandler: the client and its resource packs.
package cpw.mods.fml.client;

import cpw.mods.fml.common.FMLModContainer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class FMLClientHandler
{
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();
	/** The mod containers added as resource packs, in order. */
	public final List<FMLModContainer> resourceContainers = new ArrayList<FMLModContainer>();

	public static FMLClientHandler instance()
	{
		return INSTANCE;
	}

	public Minecraft getClient()
	{
		return Minecraft.func_71410_x();
	}

	public void addModAsResource(FMLModContainer container)
	{
		resourceContainers.add(container);
	}
}
