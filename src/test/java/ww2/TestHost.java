package ww2;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ModLoaderStandIn;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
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

	/** Puts a key down or up in LWJGL's Keyboard, as the game window does. */
	public static void key(int key, boolean down)
	{
		ByteBuffer keys = (ByteBuffer)input(org.lwjgl.input.Keyboard.class, "keyDownBuffer", null);
		keys.put(key, (byte)(down ? 1 : 0));
	}

	/** Puts a mouse button down or up in LWJGL's Mouse, as the game window does. */
	public static void button(int button, boolean down)
	{
		ByteBuffer buttons = (ByteBuffer)input(org.lwjgl.input.Mouse.class, "buttons", ByteBuffer.allocate(16));
		buttons.put(button, (byte)(down ? 1 : 0));
	}

	/** The input device's state buffer, the device marked created as the game window leaves it. */
	private static Object input(Class<?> device, String buffer, ByteBuffer fresh)
	{
		try
		{
			Field created = device.getDeclaredField("created");
			created.setAccessible(true);
			created.setBoolean(null, true);
			Field field = device.getDeclaredField(buffer);
			field.setAccessible(true);
			if (field.get(null) == null)
			{
				field.set(null, fresh);
				Field count = device.getDeclaredField("buttonCount");
				count.setAccessible(true);
				count.setInt(null, fresh.capacity());
			}
			return field.get(null);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * One tick of this JVM's client as the game runs it, with the world's client flag set: the client
	 * player's items update (the held one reads the input), then the client tick event.
	 */
	public static void clientTick()
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// The game window's keyboard is there while the client runs.
		input(org.lwjgl.input.Keyboard.class, "keyDownBuffer", null);
		Side side = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		player.field_70170_p.field_72995_K = true;
		try
		{
			player.field_71071_by.func_70429_k();
			FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		}
		finally
		{
			player.field_70170_p.field_72995_K = false;
			FMLCommonHandler.instance().setEffectiveSide(side);
		}
	}
}
