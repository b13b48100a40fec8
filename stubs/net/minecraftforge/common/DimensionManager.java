// Stand-in for Forge's net.minecraftforge.common.DimensionManager: the loaded worlds by dimension and the save root.
package net.minecraftforge.common;

import java.io.File;
import java.util.Hashtable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class DimensionManager
{
	private static final Hashtable<Integer, WorldServer> worlds = new Hashtable<Integer, WorldServer>();

	/**
	 * This stub only updates the map; Forge also rebuilds the server's world array.
	 */
	public static void setWorld(int id, WorldServer world)
	{
		if (world == null)
		{
			worlds.remove(id);
		}
		else
		{
			worlds.put(id, world);
		}
	}

	/** The overworld's save folder. */
	public static File getCurrentSaveRootDirectory()
	{
		WorldServer overworld = worlds.get(0);
		if (overworld != null)
		{
			return overworld.func_72860_G().func_75765_b();
		}
		MinecraftServer server = MinecraftServer.func_71276_C();
		return server == null ? null : new File(server.func_71209_f("saves"), server.func_71270_I());
	}
}
