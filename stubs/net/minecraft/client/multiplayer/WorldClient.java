// Stand-in for Minecraft's net.minecraft.client.multiplayer.WorldClient: the client world; here the server's world is also the client's (WorldServer extends this).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.storage.ISaveHandler;

public abstract class WorldClient extends World
{
	public WorldClient(ISaveHandler saveHandler, String worldName, WorldProvider provider)
	{
		super(saveHandler, worldName, provider);
	}
}
