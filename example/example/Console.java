package example;

import cpw.mods.fml.common.ModLoaderStandIn;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

import ww2.WWII;

/**
 * The console example: plays the host's part for the ww2 mod on the stand-in host. It creates the server,
 * runs the mod's lifecycle as FML would, loads the world, joins a player and reads standard input:
 * "/..." runs as the current player's command, "join NAME" joins another player and makes them current,
 * "tick N" runs N server ticks. Every chat line a player receives is printed.
 */
public class Console
{
	public static void main(String[] args) throws Exception
	{
		// The game folder is the first argument, else "run" under the working directory.
		File gameDir = new File(args.length > 0 ? args[0] : "run").getAbsoluteFile();
		gameDir.mkdirs();
		final MinecraftServer server = new MinecraftServer(gameDir, "world");
		// As under FML, the mod's preInit and init run before the world loads, and its
		// server-starting hook runs after it.
		ModLoaderStandIn.loadMod(WWII.class, gameDir);
		server.loadOverworld();
		ModLoaderStandIn.serverStarting(server);
		// The current player goes by name: a player who dies and respawns is a new entity.
		final String[] current = {null};
		EntityPlayer.chatListeners.add((player, line) -> {
			// A console shows the text without its colour codes.
			String text = line.replaceAll("\u00a7.", "");
			String name = player.func_70005_c_();
			// The current player's lines, and any sent before the first join finishes, print bare;
			// other players' lines carry the name.
			System.out.println(current[0] == null || name.equals(current[0]) ? text : "[" + name + "] " + text);
		});
		server.joinPlayer("Player");
		current[0] = "Player";
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null)
		{
			line = line.trim();
			if (line.startsWith("/"))
			{
				server.runCommand(server.func_71203_ab().func_152612_a(current[0]), line);
			}
			else if (line.startsWith("join "))
			{
				// The name is set before joining, so the new player's own join lines print bare.
				current[0] = line.substring(5).trim();
				Minecraft.func_71410_x().setPlayer(server.joinPlayer(current[0]));
			}
			else if (line.startsWith("tick"))
			{
				String n = line.substring(4).trim();
				// A bare "tick" runs one tick; anything after it that does not parse as an int
				// throws and ends the console.
				server.tick(n.isEmpty() ? 1 : Integer.parseInt(n));
			}
			else if (!line.isEmpty())
			{
				System.out.println("Unknown line: " + line);
			}
		}
		server.func_71260_j();
	}
}
