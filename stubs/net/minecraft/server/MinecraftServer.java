// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the server singleton with its worlds, players, commands and tick.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.network.rcon.IServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.SaveHandler;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer implements ICommandSender, IServer
{
	private static MinecraftServer field_71309_l;
	/** Stand-in record of the lines sent to the server console (the server as a command sender). */
	public final List<String> consoleLines = new ArrayList<String>();
	private final File field_71308_o;
	private final File gameDir;
	private final ICommandManager field_71321_q;
	private ServerConfigurationManager field_71318_t;
	public WorldServer[] field_71305_c = new WorldServer[0];
	private int field_71315_w;
	private boolean field_71317_u;
	private boolean field_71316_v;
	private String field_71294_K;
	private String field_71287_L;

	/** Creates the server: gameDir is the game folder; saves go to gameDir/saves/folderName. */
	public MinecraftServer(File gameDir, String folderName)
	{
		Blocks.field_150350_a.getClass();
		Items.field_151054_z.getClass();
		field_71309_l = this;
		this.gameDir = gameDir;
		this.field_71308_o = new File(gameDir, "saves");
		this.field_71294_K = folderName;
		this.field_71287_L = folderName;
		this.field_71321_q = new ServerCommandManager();
		this.field_71318_t = new ServerConfigurationManager(this);
		this.field_71317_u = true;
	}

	public static MinecraftServer func_71276_C()
	{
		return field_71309_l;
	}

	/** Stand-in helper: creates the overworld (dimension 0) in the save folder, points the client at it and fires WorldEvent.Load. */
	public WorldServer loadOverworld()
	{
		field_71308_o.mkdirs();
		WorldServer world = new WorldServer(this, new SaveHandler(field_71308_o, field_71294_K), field_71287_L, 0);
		field_71305_c = new WorldServer[] {world};
		DimensionManager.setWorld(0, world);
		Minecraft.func_71410_x().field_71441_e = world;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		return world;
	}

	/** Stand-in helper: joins a named player (login as the host does it); the first player joined becomes the client player. */
	public EntityPlayerMP joinPlayer(String name)
	{
		EntityPlayerMP existing = field_71318_t.func_152612_a(name);
		if (existing != null)
		{
			return existing;
		}
		EntityPlayerMP player = new EntityPlayerMP(this, func_71218_a(0), name);
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g == null)
		{
			mc.setPlayer(player);
		}
		field_71318_t.func_72355_a(player);
		return player;
	}

	/** Stand-in helper: logs the named player out (PlayerLoggedOutEvent, player NBT saved); false if not online. */
	public boolean logoutPlayer(String name)
	{
		EntityPlayerMP player = field_71318_t.func_152612_a(name);
		if (player == null)
		{
			return false;
		}
		field_71318_t.func_72367_e(player);
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g == player)
		{
			mc.setPlayer(field_71318_t.field_72404_b.isEmpty() ? null : (EntityPlayerMP)field_71318_t.field_72404_b.get(0));
		}
		return true;
	}

	/** Stand-in helper: runs a command line ("/name args") as the sender; 1 on success. */
	public int runCommand(ICommandSender sender, String line)
	{
		return field_71321_q.func_71556_a(sender, line);
	}

	/**
	 * One server tick as the host runs it: ServerTickEvent START, then per world WorldTickEvent START, every entity (players fire PlayerTickEvent) and tile entity, WorldTickEvent END; dead players respawn
	 * (as a client would ask); ServerTickEvent END.
	 */
	public void func_71217_p()
	{
		FMLCommonHandler fml = FMLCommonHandler.instance();
		fml.bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		// No autosave here; Minecraft saves players and worlds every 900 ticks.
		++field_71315_w;
		func_71190_q();
		fml.bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/** Stand-in helper: runs n server ticks. */
	public void tick(int n)
	{
		for (int i = 0; i < n; ++i)
		{
			func_71217_p();
		}
	}

	public void func_71190_q()
	{
		FMLCommonHandler fml = FMLCommonHandler.instance();
		for (WorldServer world : field_71305_c)
		{
			fml.bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
			// Only entities and tile entities advance; Minecraft first runs the world tick (time,
			// weather, blocks).
			world.func_72939_s();
			fml.bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
		}
		for (Object o : new ArrayList(field_71318_t.field_72404_b))
		{
			EntityPlayerMP p = (EntityPlayerMP)o;
			if (p.field_70128_L)
			{
				field_71318_t.func_72368_a(p, 0, false);
			}
		}
	}

	/** Saves every player, fires WorldEvent.Unload for each world and stops. */
	public void func_71260_j()
	{
		if (field_71316_v)
		{
			return;
		}
		// Players are saved but worlds are not; Minecraft also saves every world before unloading.
		field_71318_t.func_72389_g();
		for (WorldServer world : field_71305_c)
		{
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
			DimensionManager.setWorld(world.field_73011_w.field_76574_g, null);
		}
		field_71317_u = false;
		field_71316_v = true;
	}

	public WorldServer func_71218_a(int dimension)
	{
		for (WorldServer world : field_71305_c)
		{
			if (world.field_73011_w.field_76574_g == dimension)
			{
				return world;
			}
		}
		// An unknown dimension other than 0 gives null; Forge's server would load that dimension
		// instead.
		return field_71305_c.length > 0 && dimension == 0 ? field_71305_c[0] : null;
	}

	public ICommandManager func_71187_D()
	{
		return field_71321_q;
	}

	public ServerConfigurationManager func_71203_ab()
	{
		return field_71318_t;
	}

	public int func_71233_x()
	{
		return field_71318_t.func_72394_k();
	}

	public String[] func_71213_z()
	{
		return field_71318_t.func_72369_d();
	}

	public String func_71270_I()
	{
		return field_71294_K;
	}

	public File func_71209_f(String name)
	{
		return new File(gameDir, name);
	}

	// ---- the server as a command sender ----

	public String func_70005_c_()
	{
		return "Server";
	}

	public void func_145747_a(IChatComponent message)
	{
		consoleLines.add(message.func_150260_c());
	}

	public boolean func_70003_b(int level, String command)
	{
		return true;
	}

	public World func_130014_f_()
	{
		return field_71305_c.length > 0 ? field_71305_c[0] : null;
	}
}
