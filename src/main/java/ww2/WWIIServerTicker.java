/*
 * Runs the server side of the match modes: per-tick player stance and gun cooldown upkeep, zombie
 * waves, control-point capture, win checks and full match resets. Forge calls the event handlers.
 * The server-tick handler drives sTick, which counts down timers, moves capture progress on the
 * bases in WWIIDataHandler, and calls checkReset every 40 ticks. When a mode's win rule is met,
 * checkReset calls resetGame. That restores bases, clears tracked soldiers and zombies, spawns
 * bots and passes each online player through resetPlayer, which uses getNextCP and
 * getAttackerSpawn to choose spawn points. The static fields are shared by all of these, and every
 * mode branch is chosen by a case-insensitive match on WWIIDataHandler.gameType.
 */
package ww2;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import ww2.entity.EntityMachineGun;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.items.ItemGun;
import ww2.packet.PacketWW2PlayerClient;

public class WWIIServerTicker
{
	/**
	 * Instance handed to WWIIEventHandler.addArmsRaceWeapons whenever the arms-race weapon pool
	 * needs refilling.
	 */
	WWIIDataHandler data = new WWIIDataHandler();
	/**
	 * Countdown in ticks to the next checkReset pass; sTick sets it back to 40 whenever it fires.
	 */
	public static int rTime;
	/**
	 * Starts true, so the first server tick rebuilds the soldier and zombie lists from the world's
	 * loaded entities; sTick then sets it to false.
	 */
	public static boolean search = true;
	/**
	 * Escort target chosen by setVIP; checkReset treats null as a loss for the defenders.
	 */
	public static EntityPlayer vip;
	/**
	 * nextMatchTime stays at -1 until something sets it; once positive it counts down to 1 and
	 * stays there. spawnTime is the tick countdown to the next zombie wave.
	 */
	public static int nextMatchTime = -1, spawnTime = 150;
	/**
	 * Cleared and refilled by the search pass and cleared by resetGame; sTick adds the zombies it
	 * spawns and drops the dead ones, so the cap of 70 counts the living and resetGame kills them.
	 */
	public static ArrayList<EntityWW2Zombie> zombies = new ArrayList<EntityWW2Zombie>();
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		// Only the START phase is handled, so the cooldown drops by one per tick rather than
		// twice.
		if(event.phase == TickEvent.Phase.START)
		{
			WW2Player p = WW2Player.get(event.player);

			EntityPlayer player = event.player;
			if (player.func_71124_b(0) != null)
			{
				// The "firef" tag on the held gun is a tick counter that is decremented while
				// above zero and never goes below 0. A stack without a tag is skipped, so a gun
				// whose data has not been created yet does not throw.
				if (player.func_71124_b(0).func_77973_b() instanceof ItemGun && player.func_71124_b(0).field_77990_d != null)
				{
					ItemStack stack = player.func_71124_b(0);
					if (stack.field_77990_d.func_74762_e("firef") > 0)
						stack.field_77990_d.func_74768_a("firef", stack.field_77990_d.func_74762_e("firef")-1);
				}
			}
			// Stance 1 gives a 0.6 x 0.6 box and stance 2 gives 0.6 x 1.3. The top of the box is
			// also moved by hand after forceSetSize. The double
			// constants are the float sizes widened, for example 0.6F becomes 0.6000000238418579.
			if(p.getStance() == 1)
			{
				ReflectedFields.forceSetSize(event.player, 0.6F, 0.6F);
				event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + 0.6000000238418579D;
				event.player.field_70747_aH = 0.0F;
				event.player.eyeHeight = event.player.getDefaultEyeHeight() - event.player.field_70129_M / 2.05F;
			}
			else if(p.getStance() == 2)
			{
				ReflectedFields.forceSetSize(event.player, 0.6F, 1.3F);
				event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + 1.2999999523162842D;
				event.player.field_70747_aH = 0.0F;
				event.player.eyeHeight = event.player.getDefaultEyeHeight();
			}
			else
			{
				// Standing players are resized only when their height is not already 1.8, so
				// leaving stance 1 or 2 restores full size once and later ticks do nothing.
				if(event.player.field_70131_O != 1.8F)
				{
					ReflectedFields.forceSetSize(event.player, 0.6F, 1.8F);
					event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + 1.7999999523162842D;
					event.player.eyeHeight = event.player.getDefaultEyeHeight();
				}
			}
		}
	}

	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event)
	{
		// Only END is handled, so sTick runs exactly once per server tick.
		if(event.phase == TickEvent.Phase.END)
		{
			sTick();
		}
	}

	/** A gunner logging out hands the placed gun's gun back before the player is saved. */
	@SubscribeEvent
	public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event)
	{
		// Only a player whose riding field holds an EntityMachineGun gets the gun back.
		if(event.player.field_70154_o instanceof EntityMachineGun)
		{
			((EntityMachineGun)event.player.field_70154_o).takeGunBack(event.player);
		}
	}

	/** per-player fire cooldown and stance hitbox update */
	private void pTick(EntityPlayer player)
	{
		if(player != null)
		{
			WW2Player p = WW2Player.get(player);

			if (player.func_71124_b(0) != null)
			{
				if (player.func_71124_b(0).func_77973_b() instanceof ItemGun && player.func_71124_b(0).field_77990_d != null)
				{
					ItemStack stack = player.func_71124_b(0);
					if (stack.field_77990_d.func_74762_e("firef") > 0)
						stack.field_77990_d.func_74768_a("firef", stack.field_77990_d.func_74762_e("firef")-1);
				}
			}
			if(p.getStance() == 1)
			{
				ReflectedFields.forceSetSize(player, 0.6F, 0.6F);
				player.field_70121_D.field_72337_e = player.field_70121_D.field_72338_b + 0.6000000238418579D;
				player.eyeHeight = player.getDefaultEyeHeight() - player.field_70129_M / 2.05F;
				player.field_70747_aH = 0.0F;
			}
			else if(p.getStance() == 2)
			{
				ReflectedFields.forceSetSize(player, 0.6F, 1.3F);
				player.field_70121_D.field_72337_e = player.field_70121_D.field_72338_b + 1.2999999523162842D;
				player.eyeHeight = player.getDefaultEyeHeight();
				player.field_70747_aH = 0.0F;
			}
			else
			{
				// As in onPlayerTick, a standing player is resized only when the height differs
				// from 1.8.
				if(player.field_70131_O != 1.8F)
				{
					ReflectedFields.forceSetSize(player, 0.6F, 1.8F);
					player.field_70121_D.field_72337_e = player.field_70121_D.field_72338_b + 1.7999999523162842D;
					player.eyeHeight = player.getDefaultEyeHeight();
				}
			}
		}
	}

	public static void resetGame(World world)
	{
		// 300 instead of the usual 120 gives the first zombie wave after a reset a longer delay.
		spawnTime = 300;
		for(WW2Base cp : WWIIDataHandler.bases)
		{
			cp.reset();
		}
		// Every tracked zombie takes 10000 damage before the list is cleared, so zombies from the
		// old match do not stay behind untracked.
		for(int i=0;i<zombies.size();i++)
		{
			EntityWW2Zombie z = zombies.get(i);
			z.func_70097_a(DamageSource.field_76377_j, 10000F);
		}
		zombies.clear();
		// Only soldiers that still pass the living test are removed; the list is then cleared
		// whatever state the soldiers are in.
		for(EntitySoldier s : EntitySoldier.soldiers)if(!s.field_70128_L && s.field_70725_aQ<=0 && s.func_110143_aJ()>0){s.func_70106_y();}
		EntitySoldier.soldiers.clear();
		for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
		{
			resetPlayer((EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
		}
		if(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
		{
			for(int i=0;i<WWIIDataHandler.genBotCount;i++)
			{
				spawnSoldier(0, world);
			}
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM"))
		{
			for(int i=0;i<WWIIDataHandler.allyBotCount;i++)
			{
				spawnSoldier(1, world);
			}
			for(int i=0;i<WWIIDataHandler.axisBotCount;i++)
			{
				spawnSoldier(2, world);
			}
			// TDM players are reset a second time after the bots spawn. The loop below then
			// teleports each one to a random TDM spawn point when any exist, and that teleport
			// overrides the position resetPlayer chose.
			for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
			{
				resetPlayer((EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
			}
			for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
			{
				if(!WWIIDataHandler.spawnPosTDM.isEmpty())
				{
					Random rand = new Random();
					Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
					((EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i)).func_70634_a(pos.x, pos.y, pos.z);
				}
			}
			WWIIDataHandler.allyLives=WWIIDataHandler.allyLifePool;
			WWIIDataHandler.axisLives=WWIIDataHandler.axisLifePool;
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("FFA"))
		{
			for(int i=0;i<WWIIDataHandler.genBotCount;i++)
			{
				spawnSoldier(0, world);
			}
			// Kills are set to zero inside the spawn-point check, so with no TDM spawn points FFA
			// kill counts carry over into the next match.
			for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
			{
				if(!WWIIDataHandler.spawnPosTDM.isEmpty())
				{
					Random rand = new Random();
					Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
					((EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i)).func_70634_a(pos.x, pos.y, pos.z);
					WW2Player wwp = WW2Player.get((EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
					wwp.kills=0;
				}
			}
			WWIIDataHandler.allyLives=WWIIDataHandler.allyLifePool;
			WWIIDataHandler.axisLives=WWIIDataHandler.axisLifePool;
		}
		else
		{
			// Team modes other than TDM, FFA and ZombieSurv (Assault, Engagement, Escort) build a
			// fresh WWIIDataHandler, refill both life pools and spawn bots for sides 1 and 2
			// before any VIP is picked.
			new WWIIDataHandler();
			WWIIDataHandler.allyLives=WWIIDataHandler.allyLifePool;
			WWIIDataHandler.axisLives=WWIIDataHandler.axisLifePool;
			for(int i=0;i<WWIIDataHandler.allyBotCount;i++)
			{
				spawnSoldier(1, world);
			}
			for(int i=0;i<WWIIDataHandler.axisBotCount;i++)
			{
				spawnSoldier(2, world);
			}
			if(WWIIDataHandler.gameType.equalsIgnoreCase("Escort"))
			{
				boolean found = false;
				ArrayList<EntityPlayer> plist = new ArrayList<EntityPlayer>();
				Random rand = new Random();
				for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
				{
					EntityPlayer player = ((EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
					WW2Player prop = WW2Player.get(player);
					// Only defending-side players who are alive can become the VIP. If there are
					// none, a warning is broadcast and there is no VIP.
					if(prop.side==WWIIDataHandler.getDefendingSide() && player.field_70725_aQ<=0 && !player.field_70128_L){found=true;plist.add(player);}
				}
				if(!found)
				{
					sendMessage(EnumChatFormatting.DARK_RED + "There must be a living player on the defending side to select a VIP!!!");
					vip = null;
				}
				else
				{
					// One qualifying player is picked at random, with the same chance for each.
					setVIP(plist.get(rand.nextInt(plist.size())));
				}
			}
		}
	}

	public static void spawnSoldier(int side, World worldObj)
	{
		EntitySoldier soldier = new EntitySoldier(worldObj);
		soldier.setSide(side);
		// func_110161_a(null) runs even when tryToSpawn refuses, but only an accepted soldier is
		// added to the world.
		boolean shouldSpawn = soldier.tryToSpawn(soldier);
		soldier.func_110161_a(null);
		if(shouldSpawn)
			worldObj.func_72838_d(soldier);
	}

	public static void resetPlayer(EntityPlayer p)
	{
		// Restores one player for the current mode: side, blood and health first, then a spawn
		// position and kit chosen by gameType. Blood is set back to 100 and sent to every client
		// before the mode-specific steps run.
		Random rand = new Random();
		WW2Player wwp = WW2Player.get(p);
		if(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
			wwp.side=0;
		wwp.blood=100;
		WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(p));
		p.func_70674_bp();
		// The health value 20 is set only for a player who is still alive, so a dead player is not
		// brought back here.
		if(!p.field_70128_L && p.field_70725_aQ<=0)p.func_70606_j(20);
		if(wwp.side==0)
		{
			WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
		}
		if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM"))
		{
			if(wwp.side==0)
			{
				WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
			}
			// TDM tries three positions in turn, and each later match overrides the earlier one. A
			// random TDM spawn comes first, then the first living soldier on the player's side,
			// then the first other online player on that side, so a player with teammates always
			// ends up on one.
			if(!WWIIDataHandler.spawnPosTDM.isEmpty())
			{
				Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
				p.func_70634_a(pos.x, pos.y, pos.z);
			}
			for(EntitySoldier s : EntitySoldier.soldiers)
			{
				if(!s.field_70128_L && s.field_70725_aQ<=0 && s.func_110143_aJ() > 0 && s.getSide()==wwp.side)
				{
					p.func_70634_a(s.field_70165_t, s.field_70163_u, s.field_70161_v);
					break;
				}
			}
			for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
			{
				EntityPlayer pl = ((EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
				WW2Player wwp2 = WW2Player.get(pl);
				if(wwp2.side == wwp.side && pl!=p)
				{
					p.func_70634_a(pl.field_70165_t, pl.field_70163_u, pl.field_70161_v);
					break;
				}
			}
			// The inventory is emptied before the kit is added. The gun type depends on
			// WWIIDataHandler.western, its "ammo" tag starts at the first ammo type's maxAmmo, and
			// a full stack of that ammo is added alongside.
			p.field_71071_by.func_146027_a(null, -1);
			ItemStack stack = new ItemStack(WWIIDataHandler.western ? WWII.m1917 : WWII.fp45);
			ItemGun gun = (ItemGun) stack.func_77973_b();
			gun.createNBTData(stack);
			stack.field_77990_d.func_74768_a("ammo", gun.ammos[0].maxAmmo);
			p.field_71071_by.func_70441_a(stack);
			ItemStack ammostack = new ItemStack(gun.ammos[0], gun.ammos[0].getItemStackLimit(null));
			ammostack.field_77994_a = ammostack.func_77976_d();
			p.field_71071_by.func_70441_a(ammostack);
			// Only side 1 gets the US armour; every other side, including 0, gets the German set.
			if(wwp.side == 1)
			{
				p.func_70062_b(1, new ItemStack(WWII.usBoots));
				p.func_70062_b(2, new ItemStack(WWII.usPants));
				p.func_70062_b(3, new ItemStack(WWII.usShirt));
				p.func_70062_b(4, new ItemStack(WWII.usHelm));
			}
			else
			{
				p.func_70062_b(1, new ItemStack(WWII.germanBoots));
				p.func_70062_b(2, new ItemStack(WWII.germanPants));
				p.func_70062_b(3, new ItemStack(WWII.germanShirt));
				p.func_70062_b(4, new ItemStack(WWII.germanHelm));
			}
		}
		if(WWIIDataHandler.gameType.equalsIgnoreCase("Assault") || WWIIDataHandler.gameType.equalsIgnoreCase("Escort"))
		{
			if(wwp.side==0)
			{
				WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
			}
			// Attackers spawn at a position from getAttackerSpawn. Everyone else is treated as a
			// defender and spawns at one of the defending side's next control points; nothing
			// moves them when the list is empty.
			if(wwp.side==WWIIDataHandler.attackingSide)
			{
				ArrayList<Position> points = getAttackerSpawn();
				if(!points.isEmpty())
				{
					Position pos = points.get(rand.nextInt(points.size()));
					p.func_70634_a((int)pos.x, (int)pos.y, (int)pos.z);
				}
			}
			else
			{
				ArrayList<WW2Base> points = getNextCP(WWIIDataHandler.getDefendingSide());
				if(!points.isEmpty())
				{
					Position pos = points.get(rand.nextInt(points.size())).getSpawnPos();
					p.func_70634_a((int)pos.x, (int)pos.y, (int)pos.z);
				}
			}
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("Engagement"))
		{
			if(wwp.side==0)
			{
				WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
			}
			ArrayList<WW2Base> points = getNextCP(wwp.side);
			if(!points.isEmpty())
			{
				Position pos = points.get(rand.nextInt(points.size())).getSpawnPos();
				p.func_70634_a((int)pos.x, (int)pos.y, (int)pos.z);
			}
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
		{
			// Zombie survival gives 10 money, a random TDM spawn and the same gun and ammo kit as
			// TDM, but no armour.
			wwp.setMoney(10);
			if(!WWIIDataHandler.spawnPosTDM.isEmpty())
			{
				Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
				p.func_70634_a(pos.x, pos.y, pos.z);
			}
			p.field_71071_by.func_146027_a(null, -1);
			ItemStack stack = new ItemStack(WWIIDataHandler.western ? WWII.m1917 : WWII.fp45);
			ItemGun gun = (ItemGun) stack.func_77973_b();
			gun.createNBTData(stack);
			stack.field_77990_d.func_74768_a("ammo", gun.ammos[0].maxAmmo);
			p.field_71071_by.func_70441_a(stack);
			ItemStack ammostack = new ItemStack(gun.ammos[0], gun.ammos[0].getItemStackLimit(null));
			ammostack.field_77994_a = ammostack.func_77976_d();
			p.field_71071_by.func_70441_a(ammostack);
		}
	}

	/**
	 * Finds the front control point a side holds by following its chain of requirements. A base's
	 * current requirement is requires while the original side still holds it and enRequires
	 * otherwise. It is an index into WWIIDataHandler.bases, and -1 marks the start of the chain.
	 * Example: bases 0 (-1), 1 (requires 0) and 2 (requires 1), all held by side 1, walk 0 to 1 to
	 * 2 and return [2]. If only base 0 is held, the walk stops at the root and every base the side
	 * holds is returned. If no held base has -1, the result is empty.
	 */
	public static ArrayList<WW2Base> getNextCP(int side)
	{
		ArrayList<WW2Base> points = new ArrayList<WW2Base>();
		ArrayList<WW2Base> allyBases = new ArrayList<WW2Base>();
		ArrayList<WW2Base> enemyBases = new ArrayList<WW2Base>();
		for(WW2Base cp : WWIIDataHandler.bases)
		{
			if(cp.side!=0)
			{
				if(cp.side==side)
				{
					allyBases.add(cp);
				}
				else
				{
					enemyBases.add(cp);
				}
			}
		}
		WW2Base lastBase = null, prevBase;
		for(WW2Base base : allyBases)
		{
			// If several held bases have -1, the last one in list order becomes the start of the
			// walk.
			int require = base.side==base.originalSide ? base.requires : base.enRequires;
			if(require == -1){
				lastBase=base;
			}
		}
		boolean found = true;
		prevBase=lastBase;
		while(found && prevBase!=null)
		{
			found=false;
			lastBase=null;
			for(WW2Base base : allyBases)
			{
				int require = base.side==base.originalSide ? base.requires : base.enRequires;
				if(require != -1)
				{
					WW2Base req = WWIIDataHandler.bases.get(require);
					Random rand = new Random();
					// The first base that requires prevBase is always taken. Each later one
					// replaces it on a coin flip, so branches in the chain are picked at random.
					if((lastBase==null || rand.nextInt(2)==0) && prevBase==req)
					{
						lastBase = base;
						found=true;
					}
				}
			}
			// The walk ends after a round in which no held base requires prevBase, which leaves
			// prevBase on the deepest base reached.
			if(lastBase!=null)
			{
				prevBase=lastBase;
			}
		}
		if(prevBase != null)
		{
			int require = prevBase.side==prevBase.originalSide ? prevBase.requires : prevBase.enRequires;
			if(require==-1)
			{
				points = getFriendlyCP(side);
			}
			else
			{
				points.add(prevBase);
			}
		}
		return points;
	}

	/**
	 * Plain filter on the current owner; asking for side 0 returns the neutral bases.
	 */
	public static ArrayList<WW2Base> getFriendlyCP(int side)
	{
		ArrayList<WW2Base> points = new ArrayList<WW2Base>();
		if(!WWIIDataHandler.bases.isEmpty())
		{
			for(WW2Base cp : WWIIDataHandler.bases)
			{
				if(cp.side==side)
				{
					points.add(cp);
				}
			}
		}
		return points;
	}

	/**
	 * Uses the spawn positions of the attacking side's next control points. If it holds none, it
	 * falls back to the fixed attackSpawns list, which may itself be empty.
	 */
	public static ArrayList<Position> getAttackerSpawn()
	{
		ArrayList<Position> points = new ArrayList<Position>();
		ArrayList<WW2Base> b = getNextCP(WWIIDataHandler.attackingSide);
		if(!b.isEmpty())
		{
			for(WW2Base base : b)
			{
				points.add(base.getSpawnPos());
			}
		}
		if(points.isEmpty())
		{
			points.addAll(WWIIDataHandler.attackSpawns);
		}
		return points;
	}

	private void sTick()
	{
		if (WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")) {
			// The arms-race weapon pool is refilled whenever it holds fewer than armsRaceAmount
			// guns.
			if (WWIIDataHandler.armsRaceGuns.isEmpty() || WWIIDataHandler.armsRaceGuns.size() < WWIIDataHandler.armsRaceAmount)
				WWIIEventHandler.addArmsRaceWeapons(data);
		}

		if(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
		{
			if(spawnTime > 0)
			{
				spawnTime--;
			}
			else
			{
				spawnTime = 120;
				// Every 120 ticks, 5 zombies spawn at random TDM spawn points, as long as fewer
				// than 70 tracked zombies live.
				for(int i=zombies.size()-1;i>=0;i--)
					if(!zombies.get(i).func_70089_S()) zombies.remove(i);
				if(zombies.size()<70)
				{
					for(int i=0;i<5;i++)
					{
						if(!WWIIDataHandler.spawnPosTDM.isEmpty())
						{
							World worldObj = MinecraftServer.func_71276_C().func_130014_f_();
							EntityWW2Zombie zombie = new EntityWW2Zombie(worldObj);
							Random rand = new Random();
							Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
							zombie.func_70107_b(pos.x, pos.y, pos.z);
							zombie.func_110161_a(null);
							worldObj.func_72838_d(zombie);
							zombies.add(zombie);
						}
					}
				}
			}
		}

		if(!WWIIDataHandler.bases.isEmpty())
		{
			for(int baseIndex=0;baseIndex<WWIIDataHandler.bases.size();baseIndex++)
			{
				WW2Base base = WWIIDataHandler.bases.get(baseIndex);
				World worldObj = MinecraftServer.func_71276_C().func_130014_f_();

				// Capture runs only for bases that start with an owner, and only in Assault and
				// Engagement. The box reaches 7 blocks each way from the base position, so it is
				// 14 blocks wide.
				if(base.originalSide!=0 && (WWIIDataHandler.gameType.equalsIgnoreCase("Assault") || WWIIDataHandler.gameType.equalsIgnoreCase("Engagement")))
				{
					int crange = 7;
					List plist = worldObj.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(base.position.x - crange, base.position.y - crange, base.position.z - crange, base.position.x + crange, base.position.y + crange, base.position.z + crange));
					List slist = worldObj.func_72872_a(EntitySoldier.class, AxisAlignedBB.func_72330_a(base.position.x - crange, base.position.y - crange, base.position.z - crange, base.position.x + crange, base.position.y + crange, base.position.z + crange));
					int friendlys = 0;
					int enemies = 0;
					if(!plist.isEmpty())
					{
						for(int i = 0;i<plist.size();i++)
						{
							WW2Player wwp = WW2Player.get((EntityPlayer) plist.get(i));
							// Players and soldiers on the owner's side count as friendly, any
							// other non-zero side counts as an enemy, and side 0 is not counted.
							if(wwp.side==base.side)
							{
								friendlys++;
							}
							else if(wwp.side!=0)
							{
								enemies++;
							}
						}
					}
					if(!slist.isEmpty())
					{
						for(int i = 0;i<slist.size();i++)
						{
							EntitySoldier soldier = (EntitySoldier)slist.get(i);
							if(soldier.getSide()==base.side)
							{
								friendlys++;
							}
							else if(soldier.getSide()!=0)
							{
								enemies++;
							}
						}
					}
					// Progress rises only while enemies outnumber friendlies, holds on a tie, and
					// falls otherwise. The progress<=0 test stops it from dropping below 0.
					// Example: progress 1 with nobody nearby drops to 0, and on the next tick
					// stays at 0.
					if(((friendlys<=enemies) && enemies>0) || base.progress<=0)
					{
						if(enemies>friendlys)
						{
							base.progress++;
							// The "being captured" notice goes out at progress 1, 160, 320 and
							// 480. Because of integer division, progress/20 < 25 means progress
							// below 500. The name printed is the side opposite the current owner.
							if((base.progress%160==0 || base.progress==1) && (base.progress/20)<25)
							{
								sendMessage(EnumChatFormatting.GOLD + base.name + " is being captured by " + (base.side==2 ? "Allies" : "Axis") + "!");
							}
						}
					}
					else
					{
						base.progress--;
					}
					// With integer division, progress/20 > 25 first holds at 520, so a capture
					// needs 520 ticks of enemy majority. Ownership then swaps between 1 and 2, and
					// checkReset runs at once rather than waiting for rTime.
					if((base.progress/20)>25)
					{
						sendMessage(EnumChatFormatting.GOLD + base.name + " was captured by " + (base.side==2 ? "Allies" : "Axis") + "!");
						base.progress=0;
						base.side=base.side==1?2:1;
						checkReset();
					}
				}
				else if(WWIIDataHandler.gameType.equalsIgnoreCase("Escort") && vip!=null)
				{
					int crange = 3;
					List plist = worldObj.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(base.position.x - crange, base.position.y - crange, base.position.z - crange, base.position.x + crange, base.position.y + crange, base.position.z + crange));
					boolean found = false;
					if(!plist.isEmpty())
					{
						for(int i = 0;i<plist.size();i++)
						{
							// Matching is by identity against the VIP, and any base counts as a
							// destination, within 3 blocks each way.
							if(plist.get(i) == vip)
							{
								found = true;
							}
						}
					}
					if(found)
					{
						sendMessage(EnumChatFormatting.GOLD + "The VIP has been escorted, " + (WWIIDataHandler.getDefendingSide()==1?"Allies":"Axis") + " Wins!");
						resetGame(MinecraftServer.func_71276_C().func_130014_f_());
					}
				}
			}
		}
		// When bases exist, checkReset runs every 40 ticks in any mode. The second block covers
		// the base-less modes, and it is skipped in a tick where the first block has already set
		// rTime back to 40.
		if(!WWIIDataHandler.bases.isEmpty() && rTime<=0)
		{
			rTime=40;
			checkReset();
		}
		if(rTime<=0 && (WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv") || WWIIDataHandler.gameType.equalsIgnoreCase("TDM") || WWIIDataHandler.gameType.equalsIgnoreCase("FFA")))
		{
			rTime=40;
			checkReset();
		}
		// The rebuild takes only entities from the server's main world, so soldiers or zombies in
		// other worlds are not tracked.
		if(search)
		{
			search=false;
			EntitySoldier.soldiers.clear();
			zombies.clear();
			for(int i=0;i<MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.size();i++)
			{
				Entity e = (Entity) MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.get(i);
				if(e instanceof EntitySoldier)
				{
					EntitySoldier.soldiers.add((EntitySoldier)e);
				}
				else if(e instanceof EntityWW2Zombie)
				{
					zombies.add((EntityWW2Zombie)e);
				}
			}
		}
		if(rTime>0)
		{
			rTime--;
		}
		if(nextMatchTime>0)
		{
			nextMatchTime--;
		}
		// Once the countdown reaches 0 it is set to 1 in the same tick, so nextMatchTime goes from
		// 1 to 0 and back to 1 each tick and never stays at 0.
		if(nextMatchTime==0)
		{
			nextMatchTime=1;
		}
	}

	/**
	 * Announces the VIP, records it and replaces their inventory with a pistol that depends on
	 * side (side 1 gets one, every other side the other) plus one maximum-size stack of its first
	 * ammo type. Unlike resetPlayer, it sets no "ammo" tag on the gun.
	 */
	public static void setVIP(EntityPlayer p)
	{
		sendMessage(EnumChatFormatting.GOLD + p.func_70005_c_() + " is the new VIP!");
		vip=p;
		p.field_71071_by.func_146027_a(null,-1);
		WW2Player prop = WW2Player.get(p);
		if(prop.side==1)
		{
			ItemStack stack = new ItemStack(WWII.colt);
			ItemGun gun = (ItemGun) stack.func_77973_b();
			gun.createNBTData(stack);
			p.field_71071_by.func_70441_a(stack);
			ItemStack ammostack = new ItemStack(gun.ammos[0]);
			ammostack.field_77994_a = ammostack.func_77976_d();
			p.field_71071_by.func_70441_a(ammostack);
		}
		else
		{
			ItemStack stack = new ItemStack(WWII.ppk);
			ItemGun gun = (ItemGun) stack.func_77973_b();
			gun.createNBTData(stack);
			p.field_71071_by.func_70441_a(stack);
			ItemStack ammostack = new ItemStack(gun.ammos[0]);
			ammostack.field_77994_a = ammostack.func_77976_d();
			p.field_71071_by.func_70441_a(ammostack);
		}
	}

	public void checkReset()
	{
		if(WWIIDataHandler.gameType.equalsIgnoreCase("Assault"))
		{
			int axisbases = 0;
			int alliedbases = 0;
			// Any base not owned by side 1 counts toward the Axis total, including neutral ones.
			for(WW2Base cp : WWIIDataHandler.bases)
			{
				if(cp.side==1)
					alliedbases++;
				else
					axisbases++;
			}
			// The attackers win once the defenders hold no bases. The reset runs before the win
			// message is broadcast.
			if(WWIIDataHandler.attackingSide==1 ? axisbases<=0 : alliedbases<=0)
			{
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
				sendMessage(EnumChatFormatting.GOLD + (WWIIDataHandler.attackingSide==1?"Allies" : "Axis") + " won!");
			}
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("Engagement"))
		{
			int axisbases = 0;
			int alliedbases = 0;
			for(WW2Base cp : WWIIDataHandler.bases)
			{
				if(cp.side==1)
					alliedbases++;
				else
					axisbases++;
			}
			if(axisbases<=0)
			{
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
				sendMessage(EnumChatFormatting.GOLD + "Allies won!");
			}
			else if(alliedbases<=0)
			{
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
				sendMessage(EnumChatFormatting.GOLD + "Axis won!");
			}
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("Escort"))
		{
			// With no VIP, or a dead one, the attacking side is named winner.
			if(vip==null)
			{
				sendMessage(EnumChatFormatting.GOLD + "There is no VIP, " + (WWIIDataHandler.attackingSide==2?"Axis" : "Allies") + " Wins!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
			else if(vip.field_70128_L || vip.field_70725_aQ>0)
			{
				sendMessage(EnumChatFormatting.GOLD + "The VIP was killed, " + (WWIIDataHandler.attackingSide==2?"Axis" : "Allies") + " Wins!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
		{
			ArrayList<EntityLivingBase> count = new ArrayList<EntityLivingBase>(0);
			ArrayList<EntityLivingBase> alive = new ArrayList<EntityLivingBase>(0);
			for (int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
			{
				EntityPlayer p = (EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
				WW2Player wwp = WW2Player.get(p);
				count.add(p);
				// Side 3 counts as taking part but not alive. Soldiers must also pass the usual
				// living test.
				if(wwp.side!=3)
					alive.add(p);
			}
			for(int i=0;i<EntitySoldier.soldiers.size();i++)
			{
				EntitySoldier soldier = EntitySoldier.soldiers.get(i);
				count.add(soldier);
				if(soldier.getSide()!=3 && !soldier.field_70128_L && soldier.field_70725_aQ<=0 && soldier.func_110143_aJ() > 0)
					alive.add(soldier);
			}
			// The reset needs more than one participant, so a lone player never ends the round.
			// Example: three participants with one still alive name that one as the last human
			// standing.
			if(alive.isEmpty() && count.size()>1){
				sendMessage(EnumChatFormatting.GOLD + "No living players exist, nobody wins!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
			else if(alive.size()==1 && count.size()>1){
				sendMessage(EnumChatFormatting.GOLD + "" + alive.get(0).func_70005_c_() + " was the last human standing!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("FFA"))
		{
			for(int i=0;i<EntitySoldier.soldiers.size();i++)
			{
				EntitySoldier soldier = EntitySoldier.soldiers.get(i);
				// Only tracked soldiers are checked, and a soldier needs strictly more than
				// ffaKillCount kills to win.
				if(soldier.getSide()!=3 && !soldier.field_70128_L && soldier.field_70725_aQ<=0 && soldier.func_110143_aJ() > 0 && soldier.getKills()>WWIIDataHandler.ffaKillCount)
				{
					sendMessage(soldier.getName() + " wins!");
					resetGame(MinecraftServer.func_71276_C().func_130014_f_());
				}
			}
		}
		if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM") || WWIIDataHandler.gameType.equalsIgnoreCase("Assault") || WWIIDataHandler.gameType.equalsIgnoreCase("Engagement"))
		{
			// Axis lives are checked first, so if both pools are at or below zero the Allies are
			// named winner.
			if(WWIIDataHandler.axisLives<=0)
			{
				sendMessage(EnumChatFormatting.GOLD + "Allies win!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
			else if(WWIIDataHandler.allyLives<=0)
			{
				sendMessage(EnumChatFormatting.GOLD + "Axis wins!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
		}
	}

	public static void sendMessage(String s)
	{
		// Any exception from the broadcast is printed and swallowed, so a failed message never
		// interrupts the tick or reset that called it.
		try {
			MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(s));
			}
			catch (Exception e)	{
				e.printStackTrace();
			}
	}
}
