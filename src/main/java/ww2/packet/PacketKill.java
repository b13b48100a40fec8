/*
 * Handles death-related requests from a client on the server, always acting on the connection's
 * player rather than the sent pID. Id 0 fires the held gun at the player, id 1 clears the gun's
 * killing flag, id 2 kills the player and spawns a zombie in their place wearing their armor, and
 * id 3 respawns them by game type and side. The wire form is id, pID and the kill flag.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.Position;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.items.ItemGun;

public class PacketKill implements IMessage{

	private int id;
	private EntityPlayer player;
	private boolean kill;
	private int pID;

	public PacketKill(){

	}

	/**
	 * Records the sender's entity id for the wire; the server handler does not use it.
	 */
	public PacketKill(EntityPlayer player, int id){
		this.id = id;
		this.player = player;
		pID = player.func_145782_y();
	}

	public PacketKill(EntityPlayer player, int id, boolean k){
		this(player, id);
		this.kill = k;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		pID = buf.readInt();
		buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(pID);
		buf.writeBoolean(kill);
	}

	public static class Handler implements IMessageHandler<PacketKill, IMessage>{

		@Override
		public IMessage onMessage(PacketKill message, MessageContext ctx) {
			message.player = ctx.getServerHandler().field_147369_b;
			if(message.player != null){
				ItemStack stack = message.player.func_71124_b(0);
				if(message.id == 0){
					if(stack != null){
						if(stack.func_77973_b() instanceof ItemGun){
							ItemGun gun = (ItemGun)stack.func_77973_b();
							// Plays the gun's fire sound at volume 1.0 for the hiStandard and 10.0
							// for other guns, spends one round, then deals 100 damage with the
							// WWII.suic source.
							message.player.field_70170_p.func_72956_a(message.player, gun.fireSound, gun == WWII.hiStandard ? 1.0F : 10.0F, 1.0F);
							stack.field_77990_d.func_74768_a("ammo", stack.field_77990_d.func_74762_e("ammo")-1);
							message.player.func_70097_a(WWII.suic, 100.0F);
						}
					}
				}else if(message.id == 1){
					if(stack != null){
						if(stack.func_77973_b() instanceof ItemGun){
							stack.field_77990_d.func_74757_a("killing", false);
						}
					}
				}else if(message.id == 2){
					EntityLivingBase entityLiving = message.player;
					entityLiving.func_70097_a(WWII.zombies, 100.0F);
					// The zombie takes the player's name, position and rotation, and armor slots 1
					// to 4.
					EntityWW2Zombie zombie = new EntityWW2Zombie(message.player.field_70170_p);
					zombie.setName(message.player.func_70005_c_());
					zombie.func_110161_a(null);
					zombie.func_70080_a(entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, entityLiving.field_70177_z, entityLiving.field_70125_A);
					// Operation 2 multiplies the final speed by 1 + 0.5, so the zombie moves 1.5
					// times as fast.
					zombie.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier("Xtra Speed", 0.5, 2));
					// Overlay is random in 1 to 10 and skin in 1 to 16.
					zombie.setOverlay(zombie.func_70681_au().nextInt(10)+1);
					zombie.setSkin(zombie.func_70681_au().nextInt(16)+1);
					zombie.func_70062_b(1, entityLiving.func_71124_b(1));
					zombie.func_70062_b(2, entityLiving.func_71124_b(2));
					zombie.func_70062_b(3, entityLiving.func_71124_b(3));
					zombie.func_70062_b(4, entityLiving.func_71124_b(4));
					// Added to the world only off the remote side (field_72995_K false).
					if(!message.player.field_70170_p.field_72995_K){
						message.player.field_70170_p.func_72838_d(zombie);
					}
				}else if(message.id == 3){
					// TDM resets the player; other modes pick between the lobby spawn and a
					// paratrooper drop.
					if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM")){
						WWIIServerTicker.resetPlayer(message.player);
					}else{
						WW2Player wwp = WW2Player.get(message.player);
						// Only paratrooper-class players on the attacking side with at least one
						// attack spawn drop in; everyone else goes to the lobby spawn.
						if(wwp.side != WWIIDataHandler.attackingSide || WWIIDataHandler.attackSpawns.isEmpty() || !WWIIDataHandler.classes.get(wwp.selClas).paratrooper){
							WWIIEventHandler.setSpawnLob(message.player, new WWIIDataHandler(), true);
						}else{
							Random rand = new Random();
							// Picks uniformly: with 4 attack spawns, nextInt(4) gives an index
							// from 0 to 3.
							Position spawn = WWIIDataHandler.attackSpawns.get(rand.nextInt(WWIIDataHandler.attackSpawns.size()));
							message.player.func_70634_a(spawn.x, spawn.y, spawn.z);
						}
					}
				}
			}
			return message;
		}

	}

}
