// Stand-in for Minecraft's net.minecraft.client.multiplayer.WorldClient: the client world; here the server's world is also the client's (WorldServer extends this).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.storage.ISaveHandler;

public abstract class WorldClient extends World
{
	public WorldClient(ISaveHandler saveHandler, String worldName, WorldProvider provider)
	{
		super(saveHandler, worldName, provider);
	}

	/** The client world knows the client's own player by its id from the moment the player is in it, its join included. */
	public Entity func_73045_a(int id)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Minecraft matches the id alone; this stub also requires the player to be in this world.
		return player != null && player.func_145782_y() == id && player.field_70170_p == this ? player : super.func_73045_a(id);
	}
}
