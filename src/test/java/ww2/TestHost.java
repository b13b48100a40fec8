package ww2;

import cpw.mods.fml.common.ModLoaderStandIn;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

/**
 * Starts the stand-in host once per JVM as the console example does: the mod's lifecycle on a fresh game
 * folder, the server with its overworld, server starting; tests then join players, run commands and tick.
 */
public class TestHost
{
	private static MinecraftServer server;
	private static File gameDir;

	public static synchronized MinecraftServer server()
	{
		if (server == null)
		{
			try
			{
				gameDir = Files.createTempDirectory("ww2-game").toFile();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
			server = new MinecraftServer(gameDir, "world");
			ModLoaderStandIn.loadMod(WWII.class, gameDir);
			server.loadOverworld();
			ModLoaderStandIn.serverStarting(server);
		}
		return server;
	}

	public static File gameDir()
	{
		server();
		return gameDir;
	}

	public static WorldServer world()
	{
		return server().func_71218_a(0);
	}

	/** Joins the named player (or gives the one online) and empties their inventory and chat record. */
	public static EntityPlayerMP player(String name)
	{
		EntityPlayerMP player = server().joinPlayer(name);
		player.field_71071_by.func_70443_b(new net.minecraft.nbt.NBTTagList());
		player.receivedChat.clear();
		return player;
	}

	/** Runs a command line as the player and gives the last chat line it got, or null. */
	public static String command(EntityPlayerMP player, String line)
	{
		player.receivedChat.clear();
		server().runCommand(player, line);
		return player.receivedChat.isEmpty() ? null : player.receivedChat.get(player.receivedChat.size() - 1);
	}
}
