package ww2.rounds;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;

import ww2.TestHost;
import ww2.WW2Player;
import ww2.WWIIServerTicker;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;

/** Shared set-up of the rounds tests: a clean round of one game type and players placed far from others. */
final class Rounds
{
	private Rounds()
	{
	}

	/** Default rules, the given game type, no map points or bots, no soldier or zombie left, every player neutral. */
	static void fresh(String gameType)
	{
		// Starts the server first, so the world and the player list exist before anything is
		// cleared.
		TestHost.server();
		WWIIDataHandler.setDefaultValues();
		WWIIDataHandler.gameType = gameType;
		WWIIDataHandler.bases.clear();
		WWIIDataHandler.spawnPosTDM.clear();
		WWIIDataHandler.attackSpawns.clear();
		WWIIDataHandler.armsRaceGuns.clear();
		WWIIDataHandler.armsRaceAmmo.clear();
		WWIIDataHandler.allyBotCount = WWIIDataHandler.axisBotCount = WWIIDataHandler.genBotCount = 0;
		// The lives are set after the defaults are restored, so both pools start full.
		WWIIDataHandler.allyLives = WWIIDataHandler.allyLifePool;
		WWIIDataHandler.axisLives = WWIIDataHandler.axisLifePool;
		for (Object o : new ArrayList<Object>(TestHost.world().field_72996_f))
		{
			// Soldiers and zombies left by earlier tests would change the counts, wins and waves
			// checked later.
			if (o instanceof EntitySoldier || o instanceof EntityWW2Zombie)
			{
				((Entity)o).func_70106_y();
			}
		}
		EntitySoldier.soldiers.clear();
		WWIIServerTicker.zombies.clear();
		WWIIServerTicker.vip = null;
		WWIIServerTicker.rTime = 40;
		WWIIServerTicker.search = false;
		for (Object o : TestHost.server().func_71203_ab().field_72404_b)
		{
			WW2Player.get((EntityPlayerMP)o).side = 0;
		}
	}

	/** A living player on the side, standing on a stone block at x, 64, z. */
	static EntityPlayerMP player(String name, int side, int x, int z)
	{
		EntityPlayerMP p = TestHost.player(name);
		// A player left dead by an earlier test respawns within 21 ticks. The new player object
		// replaces the dead one.
		if (p.field_70128_L || p.func_110143_aJ() <= 0)
		{
			TestHost.server().tick(21);
			p = TestHost.player(name);
		}
		p.func_70674_bp();
		p.func_70606_j(20.0F);
		WW2Player wwp = WW2Player.get(p);
		wwp.side = side;
		wwp.money = 0;
		wwp.kills = 0;
		wwp.armsLevel = 0;
		wwp.selClas = -1;
		// A stone block under the feet, so the player stands at y 65. They are centred at x + 0.5,
		// which the tests' 0.5 positions come from.
		TestHost.world().func_147449_b(x, 64, z, Blocks.field_150348_b);
		p.func_70634_a(x + 0.5D, 65.0D, z + 0.5D);
		return p;
	}

	/** The player this JVM's client plays: senders of client-to-server messages. */
	static EntityPlayerMP client()
	{
		// Joins a player named Client when this JVM's client has none yet.
		if (Minecraft.func_71410_x().field_71439_g == null)
		{
			TestHost.player("Client");
		}
		return (EntityPlayerMP)Minecraft.func_71410_x().field_71439_g;
	}

	static void kill(EntityPlayerMP victim, DamageSource source)
	{
		victim.func_70097_a(source, 1000.0F);
	}

	/** The chat lines the player got that end with the text. */
	static int said(EntityPlayerMP p, String text)
	{
		int n = 0;
		for (String line : p.receivedChat)
		{
			if (line.endsWith(text))
			{
				n++;
			}
		}
		return n;
	}

	static int living(Class<?> type)
	{
		int n = 0;
		for (Object o : TestHost.world().field_72996_f)
		{
			if (type.isInstance(o) && !((Entity)o).field_70128_L)
			{
				n++;
			}
		}
		return n;
	}
}
