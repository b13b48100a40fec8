// Stand-in for Minecraft's net.minecraft.world.WorldServer: a server world; the client's world points at it too.
package net.minecraft.world;

import java.io.File;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.SaveHandler;

public class WorldServer extends WorldClient
{
	private final MinecraftServer field_73061_a;

	public WorldServer(MinecraftServer server, SaveHandler saveHandler, String worldName, int dimension)
	{
		super(saveHandler, worldName, new WorldProvider(dimension));
		this.field_73061_a = server;
		this.field_72995_K = false;
	}

	public void func_72835_b()
	{
		super.func_72835_b();
	}

	/** Stand-in helper: the folder this world saves into. */
	public File getSaveFolder()
	{
		return field_73019_z.func_75765_b();
	}
}
