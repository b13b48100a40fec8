// Stand-in for Minecraft's net.minecraft.server.management.ServerConfigurationManager: the player list, logins, saves and the chat broadcast.
package net.minecraft.server.management;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.SaveHandler;

public class ServerConfigurationManager
{
	/** Stand-in hook: called with the plain text of every broadcast chat line. */
	public static final List<Consumer<String>> broadcastListeners = Collections.synchronizedList(new ArrayList<Consumer<String>>());
	/** Stand-in record of every broadcast chat line, oldest first. */
	public final List<String> broadcastLines = new ArrayList<String>();
	private final MinecraftServer field_72400_f;
	public final List field_72404_b = new ArrayList();

	public ServerConfigurationManager(MinecraftServer server)
	{
		this.field_72400_f = server;
	}

	private File playerFile(String name)
	{
		WorldServer world = field_72400_f.func_71218_a(0);
		SaveHandler save = (SaveHandler)world.func_72860_G();
		return new File(save.getPlayerDataDirectory(), name + ".dat");
	}

	/** Reads the player's saved NBT (if any) into the player; returns it or null. */
	public NBTTagCompound func_72380_a(EntityPlayerMP player)
	{
		try
		{
			NBTTagCompound tag = CompressedStreamTools.func_74797_a(playerFile(player.func_70005_c_()));
			if (tag != null)
			{
				player.func_70020_e(tag);
			}
			return tag;
		}
		catch (Exception e)
		{
			System.err.println("Failed to load player data for " + player.func_70005_c_());
			e.printStackTrace();
			return null;
		}
	}

	protected void func_72391_b(EntityPlayerMP player)
	{
		try
		{
			NBTTagCompound tag = new NBTTagCompound();
			player.func_70109_d(tag);
			CompressedStreamTools.func_74795_b(tag, playerFile(player.func_70005_c_()));
		}
		catch (Exception e)
		{
			System.err.println("Failed to save player data for " + player.func_70005_c_());
			e.printStackTrace();
		}
	}

	/** The host's login: reads saved NBT, spawns the player in its world and fires PlayerLoggedInEvent. */
	public void func_72355_a(EntityPlayerMP player)
	{
		func_72380_a(player);
		WorldServer world = field_72400_f.func_71218_a(player.field_71093_bK);
		if (world == null)
		{
			world = field_72400_f.func_71218_a(0);
			player.field_71093_bK = 0;
		}
		player.func_70029_a(world);
		func_72377_c(player);
		player.func_71116_b();
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void func_72377_c(EntityPlayerMP player)
	{
		field_72404_b.add(player);
		WorldServer world = field_72400_f.func_71218_a(player.field_71093_bK);
		world.func_72838_d(player);
	}

	/** The host's logout: fires PlayerLoggedOutEvent, saves the player's NBT, removes it from its world and the list. */
	public void func_72367_e(EntityPlayerMP player)
	{
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
		func_72391_b(player);
		WorldServer world = player.func_71121_q();
		if (player.field_70154_o != null)
		{
			player.func_70078_a(null);
		}
		world.func_72973_f(player);
		field_72404_b.remove(player);
	}

	/** Respawns a dead player as a new EntityPlayerMP with the same entity id at its spawn, firing PlayerRespawnEvent. */
	public EntityPlayerMP func_72368_a(EntityPlayerMP old, int dimension, boolean conqueredEnd)
	{
		// Only the chat record passes to the new player, and conqueredEnd is ignored in this stub;
		// Minecraft copies state from the old player through clonePlayer.
		old.func_71121_q().func_72973_f(old);
		field_72404_b.remove(old);
		WorldServer world = field_72400_f.func_71218_a(dimension);
		if (world == null)
		{
			world = field_72400_f.func_71218_a(0);
		}
		EntityPlayerMP player = new EntityPlayerMP(field_72400_f, world, old.func_70005_c_());
		player.field_71093_bK = world.field_73011_w.field_76574_g;
		player.func_145769_d(old.func_145782_y());
		ChunkCoordinates spawn = old.func_70997_bJ() != null ? old.func_70997_bJ() : world.func_72861_E();
		player.func_70012_b(spawn.field_71574_a + 0.5D, spawn.field_71572_b, spawn.field_71573_c + 0.5D, 0.0F, 0.0F);
		player.func_71063_a(old.func_70997_bJ(), false);
		player.receivedChat.addAll(old.receivedChat);
		// The client takes its new player before the server's messages about it arrive.
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g == old)
		{
			mc.setPlayer(player);
		}
		world.func_72838_d(player);
		field_72404_b.add(player);
		player.func_71116_b();
		player.func_70606_j(player.func_110143_aJ());
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	public void func_72389_g()
	{
		for (Object o : field_72404_b)
		{
			func_72391_b((EntityPlayerMP)o);
		}
	}

	public int func_72394_k()
	{
		return field_72404_b.size();
	}

	public String[] func_72369_d()
	{
		String[] names = new String[field_72404_b.size()];
		for (int i = 0; i < names.length; ++i)
		{
			names[i] = ((EntityPlayerMP)field_72404_b.get(i)).func_70005_c_();
		}
		return names;
	}

	public EntityPlayerMP func_152612_a(String name)
	{
		for (Object o : field_72404_b)
		{
			EntityPlayerMP p = (EntityPlayerMP)o;
			if (p.func_70005_c_().equalsIgnoreCase(name))
			{
				return p;
			}
		}
		return null;
	}

	/** Sends the line to every player and records it (broadcastLines, broadcastListeners). */
	public void func_148539_a(IChatComponent message)
	{
		func_148544_a(message, true);
	}

	public void func_148544_a(IChatComponent message, boolean system)
	{
		String text = message.func_150260_c();
		broadcastLines.add(text);
		synchronized (broadcastListeners)
		{
			for (Consumer<String> l : broadcastListeners)
			{
				l.accept(text);
			}
		}
		for (Object o : new ArrayList(field_72404_b))
		{
			((EntityPlayerMP)o).func_145747_a(message);
		}
	}
}
