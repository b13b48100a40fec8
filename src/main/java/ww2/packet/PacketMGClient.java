/*
 * Tells clients that a player mounted or left a machine gun, or that a grenade should explode. The
 * handler resolves the player from pID in the client world; for id 0 it calls mountGun, and on the
 * local player's own client also tracks the mounted gun in WWIIClientTicker. Leaving removes guns
 * tagged mgItem from the inventory and notifies the server, while mounting with an empty hand
 * builds such a gun stack. When pID names no player, id 1 explodes the entity mid.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.entity.EntityGrenade;
import ww2.entity.EntityMachineGun;
import ww2.items.ItemGun;

public class PacketMGClient implements IMessage{

	private int id;
	private boolean mount;
	private int mid;
	private EntityPlayer player;
	private int pID;

	public PacketMGClient(){

	}

	public PacketMGClient(EntityPlayer player, int id){
		this.id = id;
		this.player = player;
	}

	public PacketMGClient(EntityPlayer player, int id, boolean mounted, Entity gun){
		this(player, id);
		mount = mounted;
		mid = gun.func_145782_y();
	}

	public PacketMGClient(int id, Entity gun){
		this.id = 1;
		mid = gun.func_145782_y();
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		pID = buf.readInt();
		mount = buf.readBoolean();
		mid = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		// With no player, 0 is written; the grenade branch runs only when that id does not resolve
		// to a player on the client.
		if(player != null){
			buf.writeInt(player.func_145782_y());
		}else{
			buf.writeInt(0);
		}
		buf.writeBoolean(mount);
		buf.writeInt(mid);
	}

	public static class Handler implements IMessageHandler<PacketMGClient, IMessage>{

		@Override
		public IMessage onMessage(PacketMGClient message, MessageContext ctx) {
			// Only entities that are players are accepted; otherwise message.player stays null.
			if(Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer){
				message.player = (EntityPlayer)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
			}
			if(message.player != null){
				if(message.id == 0){
					EntityMachineGun mg = (EntityMachineGun)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.mid);
					if(mg != null){
						mg.mountGun(message.player, message.mount);
						// Matching unique IDs limits ticker and inventory changes to the mounting
						// player's own client; other clients only see mountGun.
						if(message.player.func_110124_au().equals(Minecraft.func_71410_x().field_71439_g.func_110124_au())){
							WWIIClientTicker.mg = message.mount ? mg : null;
							if(WWIIClientTicker.mg == null){
								// Removes every gun stack tagged mgItem, including more than one,
								// before telling the server with PacketMGServer id 1.
								for(int inv = 0; inv < message.player.field_71071_by.func_70302_i_(); inv++){
									if(message.player.field_71071_by.func_70301_a(inv) != null){
										if(message.player.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun){
											ItemStack slotStack = message.player.field_71071_by.func_70301_a(inv);
											if(slotStack.field_77990_d != null && slotStack.field_77990_d.func_74767_n("mgItem")){
												message.player.field_71071_by.func_70299_a(inv, null);
											}
										}
									}
								}
								WWII.ww2Channel.sendToServer(new PacketMGServer(message.player, 1));
							}else{
								// Resets the gun entity's field_70173_aa tick counter on mount.
								mg.field_70173_aa = 0;
								if(message.player.func_71124_b(0) == null){
									// The server is sent the same mg.ammo that is written into the
									// local stack below.
									WWII.ww2Channel.sendToServer(new PacketMGServer(message.player, 2, mg, mg.ammo));
									ItemStack stack = new ItemStack(mg.item);
									((ItemGun)stack.func_77973_b()).createNBTData(stack);
									stack.field_77990_d.func_74757_a("mgItem", true);
									stack.field_77990_d.func_74768_a("ammo", mg.ammo);
									stack.field_77990_d.func_74768_a("sAmmo", 0);
									message.player.func_70062_b(0, stack);
									WWIIClientTicker.bipodSoundTime = 2;
								}
							}
						}
					}
				}
			}else{
				if(message.id == 1){
					EntityGrenade gren = (EntityGrenade)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.mid);
					gren.explode();
				}
			}
			return message;
		}

	}

}
