/*
 * Drives the mod's game modes from Forge events: it restores and saves round data when worlds load
 * and unload, sends player data and packets when a player joins, and handles each death. Deaths
 * carry most of the rules: money, arms-race levels, FFA kills, team lives, the respawn loadout and
 * where the player respawns. The static helpers place spawns and build and hand out the arms-race
 * weapon list. All of this shares static state in WWIIDataHandler, mainly gameType, the lives
 * counters, spawnPosTDM and the parallel lists armsRaceGuns and armsRaceAmmo, which are both
 * indexed by a player's armsLevel.
 */
package ww2.handlers;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.world.WorldEvent;

import ww2.ClientProxy;
import ww2.CommonProxy;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.items.ItemGun;
import ww2.items.ItemSpecialGun;
import ww2.items.Type;
import ww2.packet.PacketClass;
import ww2.packet.PacketMisc;
import ww2.packet.PacketOpenGuiClient;
import ww2.packet.PacketStance;
import ww2.packet.PacketWW2PlayerClient;
import ww2.particle.ParticleEffects;

public class WWIIEventHandler{
	
	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event){
		// Only the server's overworld reads the game data: another dimension or a client world
		// loading mid-game keeps the round.
		if(event.world.field_72995_K || event.world.field_73011_w.field_76574_g != 0){
			return;
		}
		// Defaults are reset first and then the saved file is read over them, so each overworld
		// load starts from a fresh set of values.
		MinecraftServer srv = MinecraftServer.func_71276_C();

		WWIIDataHandler.setDefaultValues();
		
		//reads saved game info
		WWIIDataHandler.readFile(srv);
		// Sets the same ticker flag that every player join sets.
		WWIIServerTicker.search = true;
	}
	
	@SubscribeEvent
	public void onWorldUnload(WorldEvent.Unload event){
		// Unlike loading, there is no dimension check here. A shutdown that unloads three server
		// worlds writes the file three times.
		if(event.world instanceof WorldServer && !event.world.field_72995_K){
			MinecraftServer srv = MinecraftServer.func_71276_C();
			
			WWIIDataHandler.writeFile(srv);
		}
	}
	
	@SubscribeEvent
	public void onEntityHurt(LivingHurtEvent event){
		if(event.entity instanceof EntityPlayer){
			EntityPlayer p = (EntityPlayer) event.entity;
			// The particles are client-side only, so the server skips this whole block.
			if(event.entity.field_70170_p.field_72995_K){
				ParticleEffects.spawnParticle("WWBlood", p.field_70165_t, p.field_70163_u, p.field_70161_v, 0, 0, 0);
				ParticleEffects.spawnParticle("WWBlood", p.field_70165_t, p.field_70163_u, p.field_70161_v, 0, 0, 0);
				ParticleEffects.spawnParticle("WWBloodGround", p.field_70165_t, p.field_70163_u, p.field_70161_v, 0, 0, 0);

				// The threshold is strict: a hit of exactly 10 gives three particles, and a hit of
				// 10.5 gives four.
				if(event.ammount > 10){
					ParticleEffects.spawnParticle("WWBlood", p.field_70165_t, p.field_70163_u, p.field_70161_v, 0, 0, 0);
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event){
		if(event.entity instanceof EntityPlayer){
			WWIIServerTicker.search = true;
			EntityPlayer p = (EntityPlayer)event.entity;
			WW2Player wwp = WW2Player.get(p);

			if(!event.entity.field_70170_p.field_72995_K){
				// This restores the record that onLivingDeathEvent stored under the player's name.
				// A null result leaves the WW2Player as it was constructed.
				NBTTagCompound playerData = CommonProxy.getEntityData(((EntityPlayer)event.entity).func_70005_c_());
				if(playerData != null){
					wwp.loadNBTData(playerData);
				}
				// This runs after the saved data is loaded, so the restored armsLevel decides
				// which weapon is given. Outside armsRace the call does nothing.
				setArmsRaceWeapon(p);

				WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(p));
				
				WWII.ww2Channel.sendTo(new PacketWW2PlayerClient(p), (EntityPlayerMP)p);
				// The class index is checked against the class list, so a stale saved selection
				// does not open GUI 16. For example, index 4 with only three classes opens
				// nothing.
				if(
						(
						WWIIDataHandler.gameType.equalsIgnoreCase("Assault") ||
						WWIIDataHandler.gameType.equalsIgnoreCase("Engagement")
					) &&
					wwp.selClas >= 0 && wwp.side > 0 && 
					wwp.selClas < WWIIDataHandler.classes.size() && 
					!WWIIDataHandler.bases.isEmpty()
				)
					WWII.ww2Channel.sendTo(new PacketOpenGuiClient(p, 16),
							(EntityPlayerMP)p);
			}
			// On the client the player's current stance goes to the server, with sendBack set on
			// the packet.
			if(p.field_70170_p.field_72995_K){
				PacketStance stance = new PacketStance(p.func_145782_y(), wwp.stance);
				stance.sendBack = true;
				WWII.ww2Channel.sendToServer(stance);
			}
			if(!p.field_70170_p.field_72995_K){
				// Every server-side join ends with two DataRecieveClient messages, with arguments
				// 0 and 1, sent after the player sync.
				WWII.ww2Channel.sendTo(new DataRecieveClient(0), (EntityPlayerMP)event.entity);
				WWII.ww2Channel.sendTo(new DataRecieveClient(1), (EntityPlayerMP)event.entity);
			}
		}
		if(event.entity instanceof EntityZombie){
			if(WWII.replaceNormZom){
				Random rand = new Random();
				// Each vanilla zombie gives way to two mod zombies. Each copy has a 1-in-10 chance
				// (nextInt(10) == 0) of taking a type from 0 to 2.
				for(int i = 0; i < 2; i++){
					EntityWW2Zombie zom = new EntityWW2Zombie(event.world);
					if(rand.nextInt(10) == 0){
						zom.setType(rand.nextInt(3));
					}
					zom.func_110161_a(null);
					zom.func_70634_a(event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v);
					// Only the server adds the new zombies and removes the original. On a client,
					// the two zombies are built and then never used.
					if(!event.world.field_72995_K){
						event.world.func_72838_d(zom);
						event.entity.func_70106_y();
					}
				}
			}
		}
	}
	
	/**
	 * Used in armsRace, TDM and ZombieSurv. The spawn starts as a random entry of spawnPosTDM, and
	 * in TDM a nearby teammate can replace it. When now is true the player is moved at once;
	 * otherwise the position is set as the next respawn point. Nothing happens if spawnPosTDM is
	 * empty, or in TDM while the player has side 0.
	 */
	public static void setRandPos(EntityPlayer p, WWIIDataHandler data, boolean now){
		if(
			WWIIDataHandler.gameType.equalsIgnoreCase("armsRace") ||
			WWIIDataHandler.gameType.equalsIgnoreCase("TDM") ||
			WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")
		){
			Random rand = new Random();
			WW2Player wwp = WW2Player.get(p);
			ArrayList<Position> spawns = WWIIDataHandler.spawnPosTDM;
			if(!spawns.isEmpty() && (wwp.side > 0 || !WWIIDataHandler.gameType.equalsIgnoreCase("TDM"))){
				Position pos = spawns.get(rand.nextInt(spawns.size()));
				
				if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM")){
			        // Each living teammate soldier whose position passes the respawn check
			        // replaces pos. With 4 soldiers in the list, each match stops the loop with
			        // chance 1 in 4; if none stops it, the last match stands.
			        for(EntitySoldier s : EntitySoldier.soldiers){
			    		if(!s.field_70128_L && s.field_70725_aQ <= 0 && s.func_110143_aJ() > 0){
							if(s.getSide() == wwp.side){
								ChunkCoordinates coords = new ChunkCoordinates();
								coords.func_71571_b((int)s.field_70165_t, (int)s.field_70163_u, (int)s.field_70161_v);
								if(EntityPlayer.func_71056_a(p.field_70170_p, coords, true) != null){
									pos = new Position(s.field_70165_t, s.field_70163_u, s.field_70161_v);
									if(rand.nextInt(EntitySoldier.soldiers.size()) == 0){
										break;
									}
							   	}
							}
			    		}
			        }
					// The break above only leaves the soldier loop, so this loop always runs after
					// it. Any qualifying teammate player therefore replaces a soldier's position,
					// using the same random early stop.
					for(int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++){
						EntityPlayer pl = (EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
						WW2Player wwp2 = WW2Player.get(pl);
						if(wwp2.side == wwp.side && pl != p){
							ChunkCoordinates coords = new ChunkCoordinates();
							coords.func_71571_b((int)pl.field_70165_t, (int)pl.field_70163_u, (int)pl.field_70161_v);
							if(EntityPlayer.func_71056_a(p.field_70170_p, coords, true) != null){
								pos = new Position(pl.field_70165_t, pl.field_70163_u, pl.field_70161_v);
								if(rand.nextInt(MinecraftServer.func_71276_C().func_71233_x()) == 0){
									break;
								}
							}
						}
					}
				}
				if(now)
					p.func_70634_a(pos.x, pos.y, pos.z);
				else
	    			p.func_71063_a(new ChunkCoordinates((int)pos.x, (int)pos.y, (int)pos.z),
	    				true);
			}
		}
	}
	
	public static void setSpawnLob(EntityPlayer p, WWIIDataHandler data, boolean now){
		WW2Player wwp = WW2Player.get(p);
		// In effect only Assault, Escort and Engagement pass this test. For those names the None
		// and TDM clauses cannot change the result.
		if(
			!WWIIDataHandler.gameType.equalsIgnoreCase("None") && 
			(
				(WWIIDataHandler.gameType.equalsIgnoreCase("TDM") && wwp.side == 0) ||
				!WWIIDataHandler.gameType.equalsIgnoreCase("TDM")
			) &&
			(
				WWIIDataHandler.gameType.equalsIgnoreCase("Assault") ||
				WWIIDataHandler.gameType.equalsIgnoreCase("Escort") ||
				WWIIDataHandler.gameType.equalsIgnoreCase("Engagement")
			)
		){
			Position pos = WWIIDataHandler.lobbySpawn;
			// A lobby spawn at exactly 0,0,0 counts as unset, and the player is left where they
			// are. Coordinates are cut to ints, so 10.7 becomes 10.
			if(pos.x != 0 || pos.y != 0 || pos.z != 0){
				if(now)
					p.func_70634_a(
						(int)pos.x, (int)pos.y, (int)pos.z);
				else
	    			p.func_71063_a(
	    				new ChunkCoordinates((int)pos.x, (int)pos.y, (int)pos.z), true);
			}
		}
	}
	
	public static void setSpawnPos(EntityPlayer p, WWIIDataHandler data){
		Random rand = new Random();
		WW2Player wwp = WW2Player.get(p);
		// Only Escort uses this, and it only ever sets a respawn point, never an immediate move.
		if(WWIIDataHandler.gameType.equalsIgnoreCase("Escort")){
			// Attackers get a random attacker spawn. Defenders get the spawn position of a random
			// next control point for the defending side. Nothing changes when the chosen list is
			// empty.
			if(wwp.side == WWIIDataHandler.attackingSide){
				ArrayList<Position> points = WWIIServerTicker.getAttackerSpawn();
				if(!points.isEmpty()){
					Position pos = points.get(rand.nextInt(points.size())); 
					p.func_71063_a(
		    			new ChunkCoordinates((int)pos.x, (int)pos.y, (int)pos.z), true);
				}
			}else{
				ArrayList<WW2Base> points = WWIIServerTicker.getNextCP(WWIIDataHandler.getDefendingSide());
				if(!points.isEmpty()){
					Position pos = points.get(rand.nextInt(points.size())).getSpawnPos(); 
					p.func_71063_a(
		    			new ChunkCoordinates((int)pos.x, (int)pos.y, (int)pos.z), true);
				}
			}
		}
	}
	
	public static void addArmsRaceWeapons(WWIIDataHandler data){
		Random rand = new Random();
		// Builds armsRaceAmount guns and then one knife, appending to both lists. With an amount
		// of 5, indices 0 to 4 are guns and index 5 is the knife. Callers clear the lists first or
		// call this only when they are empty.
		for(int i = 0; i < WWIIDataHandler.armsRaceAmount + 1; i++){
			int tries = 0;
			int id = Item.func_150891_b(ClientProxy.weapons.get(
					rand.nextInt(ClientProxy.weapons.size())));
			
			// pick again until the weapon is new to the list and not a special gun
			while(i < WWIIDataHandler.armsRaceAmount && (WWIIDataHandler.armsRaceGuns.contains(id) ||
					Item.func_150899_d(id) instanceof ItemSpecialGun)){
				// Reseeding with the clock plus the retry count changes the sequence on every
				// retry. The loop only ends once an unused non-special weapon is drawn, so it
				// never stops if the weapon list has fewer of them than armsRaceAmount; the final
				// (knife) slot draws none.
				rand = new Random(System.currentTimeMillis() + System.nanoTime() + tries);
				id = Item.func_150891_b(ClientProxy.weapons.get(
						rand.nextInt(ClientProxy.weapons.size())));
				tries++;
			}
			
			if(i == WWIIDataHandler.armsRaceAmount){
				WWIIDataHandler.armsRaceGuns.add(Item.func_150891_b(WWII.knifeUS3));
				
				WWIIDataHandler.armsRaceAmmo.add(0);
			}else{
				WWIIDataHandler.armsRaceGuns.add(id);
								
				// Every non-special weapon drawn here must be an ItemGun, or this cast throws.
				ItemGun gun = (ItemGun) Item.func_150899_d(id);
				// Flamethrowers and the panzerfaust store ammo index 0. Any other gun gets a
				// random index into its ammos; with three ammo types that is 0 to 2.
				if(gun.gtype != Type.flamethrower && gun != WWII.panzerfaust){
					WWIIDataHandler.armsRaceAmmo.add(rand.nextInt(gun.ammos.length));
				}else{
					WWIIDataHandler.armsRaceAmmo.add(0);
				}
			}
		}
	}
	public static void setArmsRaceWeapon(EntityPlayer p){
		WW2Player ww2player = WW2Player.get(p);
		if(WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")){
			// A level past the last index means the player got a kill with the final knife, so
			// they win. With an amount of 5, level 6 wins.
			if(ww2player.armsLevel > WWIIDataHandler.armsRaceAmount){
				MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(
						EnumChatFormatting.GREEN + "" + p.func_70005_c_() + " won Arms Race!"));
				// The weapon lists are rebuilt from scratch for the next round.
				WWIIDataHandler.armsRaceGuns.clear();
				WWIIDataHandler.armsRaceAmmo.clear();
				addArmsRaceWeapons(new WWIIDataHandler());
				for(String s : MinecraftServer.func_71276_C().func_71213_z()){
					EntityPlayerMP p2 =
							FMLCommonHandler.instance().getSidedDelegate().getServer().
							func_71203_ab().func_152612_a(s);
					WW2Player ww2player2 = WW2Player.get(p2);
					ww2player2.setArmsLevel(0);
					
					// The winner is on the online list too. Each player now has level 0, so this
					// recursive call takes the weapon-giving branch.
					setArmsRaceWeapon(p2);
					setRandPos(p2, new WWIIDataHandler(), true);
				}
				// Only soldiers inside a 100-block cube centred on the winner are reset and moved.
				// Soldiers outside it keep their level.
				int range = 50;
				List nearSoldiers = p.field_70170_p.func_72872_a(EntitySoldier.class,
						AxisAlignedBB.func_72330_a(
							p.field_70165_t - range, 
							p.field_70163_u - range, 
							p.field_70161_v - range, 
							p.field_70165_t + range, 
							p.field_70163_u + range, 
							p.field_70161_v + range));
				if(!nearSoldiers.isEmpty()){
					for(int i = 0; i < nearSoldiers.size(); i++){
						EntitySoldier soldier = (EntitySoldier) nearSoldiers.get(i);
						soldier.setArmsLevel(0);
						soldier.setArmsRaceWeapon();
						Random rand = new Random();
						new WWIIDataHandler();
						ArrayList<Position> spawns = WWIIDataHandler.spawnPosTDM;
						
						if(!spawns.isEmpty()){
							Position pos = spawns.get(rand.nextInt(spawns.size()));
				
							soldier.func_70634_a(pos.x, pos.y, pos.z);
						}
					}
				}
			}else{
				// The inventory is cleared first, so the player holds only the current level's
				// weapon.
				p.field_71071_by.func_146027_a(null, -1);
				if(!WWIIDataHandler.armsRaceGuns.isEmpty()){
					// armsLevel always stays between 0 and armsRaceAmount here. Higher levels take
					// the win branch, and the decrease on death stops at 0.
					ItemStack stack = new ItemStack(Item.func_150899_d(
							WWIIDataHandler.armsRaceGuns.get(ww2player.armsLevel)));
					if(stack.func_77973_b() instanceof ItemGun){
						ItemGun gun = (ItemGun)stack.func_77973_b();
						gun.createNBTData(stack);
						// A gun with a fixed bulletCount starts with that many rounds. Otherwise
						// it starts with the chosen ammo type's maxAmmo: bulletCount 0 with
						// maxAmmo 8 gives 8.
						stack.field_77990_d.func_74768_a("ammo", 
								gun.bulletCount > 0 ? gun.bulletCount : 
									gun.ammos[WWIIDataHandler.armsRaceAmmo.get(ww2player.armsLevel)].maxAmmo);
						stack.field_77990_d.func_74768_a("sAmmo", 
								WWIIDataHandler.armsRaceAmmo.get(ww2player.armsLevel));
						p.field_71071_by.func_70441_a(stack);
						if(gun == WWII.panzerfaust){
							p.field_71071_by.func_70441_a(new ItemStack(WWII.getool));
						}
						if(gun.gtype != Type.flamethrower && gun != WWII.panzerfaust){
							ItemStack ammo = new ItemStack(gun.ammos[WWIIDataHandler.armsRaceAmmo.get(ww2player.armsLevel)]);
							// The spare ammo comes as one full stack, at the item's maximum stack
							// size.
							ammo.field_77994_a = ammo.func_77976_d();
							p.field_71071_by.func_70441_a(ammo);
						}
					}else{
						p.field_71071_by.func_70441_a(stack);
					}
				}else if(WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")){
					// An empty list means no weapons were generated yet. For a non-negative
					// armsRaceAmount this adds at least the knife, so the recursive call takes the
					// branch above.
					addArmsRaceWeapons(new WWIIDataHandler());
					setArmsRaceWeapon(p);
				}
				
			}
		}
	}
	
    @SubscribeEvent
    public void onEntityConstructing(EntityEvent.EntityConstructing event){
        if (event.entity instanceof EntityPlayer){
            // The WW2Player properties are attached once per player entity, at construction. Every
            // later WW2Player.get depends on this.
            if (WW2Player.get((EntityPlayer)event.entity) == null)
            	WW2Player.register((EntityPlayer)event.entity);
        }
    }
    
    /**
     * receiveCanceled means this still runs when another handler has cancelled the death.
     */
    @SubscribeEvent(receiveCanceled=true)
    public void onLivingDeathEvent(LivingDeathEvent event){
		// The killer is the damage source's entity. Any kill by a player earns one money when
		// giveMoney is set, whatever the victim was.
		if(event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityPlayer){
	    	WW2Player ww2player = WW2Player.get((EntityPlayer)event.source.func_76346_g());
			if(WWIIDataHandler.giveMoney){
				ww2player.setMoney(ww2player.money + 1);
			}

			if(event.entity instanceof EntityPlayer || event.entity instanceof EntitySoldier){
				if(WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")){
					// The level goes up before the weapon is handed out, so setArmsRaceWeapon
					// gives the next gun or declares the win.
					ww2player.setArmsLevel(ww2player.armsLevel + 1);
		        	setArmsRaceWeapon((EntityPlayer)event.source.func_76346_g());
				}else if(WWIIDataHandler.gameType.equalsIgnoreCase("FFA")){
					ww2player.kills++;
					// The comparison is strict: with ffaKillCount 10, the 11th kill wins and
					// resets the game.
					if(ww2player.kills > WWIIDataHandler.ffaKillCount){
						WWIIServerTicker.sendMessage(
								event.source.func_76346_g().func_70005_c_() + " wins!");
						WWIIServerTicker.resetGame(event.entity.field_70170_p);
					}
				}
			}
		}
    	if(event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntitySoldier){
    		EntitySoldier soldier = (EntitySoldier) event.source.func_76346_g();
    		soldier.func_70074_a(event.entityLiving);
    	}
    	if(event.entity != null && event.entity instanceof EntitySoldier){
    		EntitySoldier soldier = (EntitySoldier)event.entity;
    		// Bots cost lives only when countBotDeaths is set, while player deaths below always
    		// count. A soldier on side 0 or 3 changes neither counter.
    		if(WWIIDataHandler.countBotDeaths &&
    				(WWIIDataHandler.gameType.equalsIgnoreCase("TDM") ||
    				WWIIDataHandler.gameType.equalsIgnoreCase("Engagement") ||
    				WWIIDataHandler.gameType.equalsIgnoreCase("Assault"))){
    			if(soldier.getSide() == 1){
    				WWIIDataHandler.allyLives--;
    			}else if(soldier.getSide() == 2){
    				WWIIDataHandler.axisLives--;
    			}
    		}
    	}
		
		if(event.entity != null && event.entity instanceof EntityPlayer){
			EntityPlayer p = (EntityPlayer)event.entity;
			WWIIDataHandler data = new WWIIDataHandler();
	    	WW2Player ww2player = WW2Player.get((EntityPlayer)event.entity);

			if(WWIIDataHandler.giveMoney){
				// The victim loses a fifth of their money, using integer division: 14 becomes 12,
				// and 4 stays 4.
				ww2player.setMoney(ww2player.money - ww2player.money / 5);
			}

    		if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM") ||
    				WWIIDataHandler.gameType.equalsIgnoreCase("Engagement") ||
    				WWIIDataHandler.gameType.equalsIgnoreCase("Assault")){
    			if(ww2player.side == 1){
    				WWIIDataHandler.allyLives--;
    			}else if(ww2player.side == 2){
    				WWIIDataHandler.axisLives--;
    			}
    		}
			
			// The western loadout replaces the pistol with an m1917 holding 6 rounds and marked
			// bolted. Both loadouts add 43 acp45.
			if(WWIIDataHandler.western && (WWIIDataHandler.gameType.equalsIgnoreCase("TDM") 
					|| WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")
					|| WWIIDataHandler.gameType.equalsIgnoreCase("FFA"))){
				p.field_71071_by.func_146027_a(null, -1);
				
				ItemStack stack3 = new ItemStack(WWII.m1917);
				ItemGun gun = (ItemGun)stack3.func_77973_b();
				gun.createNBTData(stack3);
				stack3.field_77990_d.func_74768_a("ammo", 6);
				stack3.field_77990_d.func_74768_a("sAmmo", 0);
				stack3.field_77990_d.func_74757_a("bolted", true);
				p.field_71071_by.func_70441_a(stack3);
				
				ItemStack stack5 = new ItemStack(WWII.acp45, 43);
				p.field_71071_by.func_70441_a(stack5);
			}else if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM") 
					|| WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")
					|| WWIIDataHandler.gameType.equalsIgnoreCase("FFA")){
				p.field_71071_by.func_146027_a(null, -1);
				
				ItemStack stack = new ItemStack(WWII.fp45);
				ItemGun gun = (ItemGun)stack.func_77973_b();
				gun.createNBTData(stack);
				// The fp45 starts with a single round loaded.
				stack.field_77990_d.func_74768_a("ammo", 1);
				stack.field_77990_d.func_74768_a("sAmmo", 0);
				p.field_71071_by.func_70441_a(stack);
				
				ItemStack stack2 = new ItemStack(WWII.acp45, 43);
				p.field_71071_by.func_70441_a(stack2);
				// An empty primary, however it was read, counts as no primary selection.
				if(!ww2player.selPrim.isEmpty()){
					if(ww2player.side != 3 && 
							!WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv") &&
							CommonProxy.weapons.contains(GameRegistry.findItem("ww2", ww2player.selPrim))){
						// This runs on the server, so the handlers are called for the dead player.
						new PacketMisc.Handler().onMessage(new PacketMisc(5, p, 
								CommonProxy.weapons.indexOf(GameRegistry.findItem("ww2", ww2player.selPrim)), 1), null);
					}
				}
			}
			
			// selClas -1 means no class is selected. The size check skips stale indices, and null
			// entries are skipped too.
			if(ww2player.selClas != -1 && 
					ww2player.selClas < WWIIDataHandler.classes.size() &&
					WWIIDataHandler.classes.size() > 0){
				WW2Class clas = WWIIDataHandler.classes.get(ww2player.selClas);
				if(clas != null){
					new PacketClass.Handler().onMessage(new PacketClass(p, 0), null);
				}
			}
			
	        if(WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")){
				setRandPos(p, data, false);
				// Dying costs one arms-race level, down to a minimum of 0: level 3 falls to 2 and
				// gets that weapon, and level 0 stays at 0.
				if(ww2player.armsLevel > 0){
					ww2player.setArmsLevel(ww2player.armsLevel - 1);
		        	setArmsRaceWeapon(p);
				}
	        }else if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM") || 
	        		WWIIDataHandler.gameType.equalsIgnoreCase("FFA") ||
	        		WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")){
				// The dying player is still in the server's player list, so they count themselves
				// unless they are already side 3. With one other survivor, alive is 2 and the
				// victim becomes side 3. As the last survivor, alive is 1 and they keep their
				// side.
				if(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")){
					ArrayList<EntityLivingBase> alive = 
							new ArrayList<EntityLivingBase>(0);
					for(int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++){
						EntityPlayer p2 = (EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
						WW2Player wwp = WW2Player.get(p2);
						if(wwp.side != 3){
							alive.add(p2);
						}
					}
					for(int i = 0; i < EntitySoldier.soldiers.size(); i++){
						EntitySoldier soldier = EntitySoldier.soldiers.get(i);
						if(soldier.getSide() != 3 && !soldier.field_70128_L &&
								soldier.field_70725_aQ <= 0 && soldier.func_110143_aJ() > 0){
							alive.add(soldier);
						}
					}
					if(alive.size() > 1){
						ww2player.side = 3;
						p.field_71071_by.func_146027_a(null, -1);
						ItemStack stack = new ItemStack(WWII.knifeUS3);
						p.field_71071_by.func_70441_a(stack);
					}else if(!ww2player.selPrim.isEmpty()){
						if(ww2player.side != 3 && 
								CommonProxy.weapons.contains(GameRegistry.findItem("ww2", ww2player.selPrim))){
							new PacketMisc.Handler().onMessage(new PacketMisc(5, p, 
									CommonProxy.weapons.indexOf(GameRegistry.findItem("ww2", ww2player.selPrim)), 1), null);
						}
					}
				}
		        setRandPos(p, new WWIIDataHandler(), false);
	        }

	        // Both calls run in every game mode, because each one checks gameType itself.
	        setSpawnLob(p, new WWIIDataHandler(), false);
			setSpawnPos(p, data);
		}
		
		// The record is saved after every change above, so side, money and level survive the
		// respawn, and onEntityJoinWorld reads it back.
		if(!event.entity.field_70170_p.field_72995_K && event.entity instanceof EntityPlayer){
			NBTTagCompound playerData = new NBTTagCompound();
			WW2Player.get((EntityPlayer)event.entity).saveNBTData(playerData);
			CommonProxy.storeEntityData(((EntityPlayer)event.entity).func_70005_c_(), playerData);
		}
    }
	
}
