// Stand-in for Minecraft's net.minecraft.world.WorldServer: a server world; the client's world points at it too.
package net.minecraft.world;

import java.io.File;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.SaveHandler;

/**
 * Extends WorldClient, unlike Minecraft, where both extend World.
 */
public class WorldServer extends WorldClient
{
	public WorldServer(MinecraftServer server, SaveHandler saveHandler, String worldName, int dimension)
	{
		super(saveHandler, worldName, new WorldProvider(dimension));
		this.field_72995_K = false;
	}

	/** Stand-in helper: the folder this world saves into. */
	public File getSaveFolder()
	{
		return field_73019_z.func_75765_b();
	}
}
