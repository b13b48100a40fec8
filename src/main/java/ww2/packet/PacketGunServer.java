/*
 * Carries a gun action from a client to the server and applies it to the sending player's held gun
 * by editing the stack's NBT tag. Constructors pick the action id and payload shape, and fromBytes
 * must read the fields in exactly the order toBytes writes them. Handler.onMessage branches on id
 * to fire, reload, set sight, mode, bolt or range state, or toggle a bipod speed modifier. Firing
 * (id 0) and firing-state updates (id 3) call attractEnemies, which pulls nearby zombies and
 * soldiers toward the player. The bipod modifier and its UUID are static and shared by every
 * player.
 */
package ww2.packet;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.WorldServer;

import ww2.WW2Player;
import ww2.WWII;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;
import ww2.items.AmmoType;
import ww2.items.ItemAmmo;
import ww2.items.ItemGun;
import ww2.items.Type;

/**
 * id selects the action; dataType selects an optional trailing payload: 1 for two ints, 2 for one
 * boolean, 0 for none.
 */
public class PacketGunServer implements IMessage{

	private int id;
	/**
	 * Never serialized; set by the sending constructors and overwritten on the server by the
	 * handler from the connection.
	 */
	private EntityPlayer player;
	private int i1;
	private int i2;
	private int dataType;
	private boolean b1;
	private int sType;
	private float recoil;
	private float sRecoil;
	/**
	 * The sender's entity id, written on the wire; the handler ignores it and uses the
	 * connection's player instead.
	 */
	private int pID;

	public PacketGunServer(){

	}

	public PacketGunServer(EntityPlayer player, int id){
		this.player = player;
		this.id = id;
		pID = player.func_145782_y();
	}

	/**
	 * dataType 1 payload; the handler reads i1 for ids 2, 5, 8 and 9 and reads i2 only for id 2.
	 */
	public PacketGunServer(EntityPlayer player, int id, int i1, int i2){
		this(player, id);
		this.i1 = i1;
		this.i2 = i2;
		dataType = 1;
	}

	/**
	 * dataType 2 payload; the handler reads b1 as the new bolted state for id 7.
	 */
	public PacketGunServer(EntityPlayer player, int id, boolean b1){
		this(player, id);
		this.b1 = b1;
		dataType = 2;
	}

	/**
	 * Fire payload for id 0; dataType stays 0, so only the id-0 block follows the header.
	 */
	public PacketGunServer(EntityPlayer player, int id, int sType, float recoil, float sRecoil){
		this(player, id);
		this.sType = sType;
		this.recoil = recoil;
		this.sRecoil = sRecoil;
	}

	/**
	 * Payload for id 3 (firing flag plus recoil); dataType stays 0.
	 */
	public PacketGunServer(EntityPlayer player, int id, boolean b1, float recoil, float sRecoil){
		this(player, id);
		this.b1 = b1;
		this.recoil = recoil;
		this.sRecoil = sRecoil;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Layout is a 12-byte header (id, pID, dataType), then 12 bytes for id 0 or 9 for id 3,
		// then 8 bytes for dataType 1 or 1 byte for dataType 2; an id-0 fire packet is 24 bytes
		// and an id-2 sight packet is 20. Any change here must be mirrored in toBytes or every
		// later value shifts.
		id = buf.readInt();
		pID = buf.readInt();
		dataType = buf.readInt();
		if(id == 0){
			sType = buf.readInt();
			recoil = buf.readFloat();
			sRecoil = buf.readFloat();
		}else if(id == 3){
			b1 = buf.readBoolean();
			recoil = buf.readFloat();
			sRecoil = buf.readFloat();
		}
		if(dataType == 1){
			i1 = buf.readInt();
			i2 = buf.readInt();
		}else if(dataType == 2){
			b1 = buf.readBoolean();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(pID);
		buf.writeInt(dataType);
		if(id == 0){
			buf.writeInt(sType);
			buf.writeFloat(recoil);
			buf.writeFloat(sRecoil);
		}else if(id == 3){
			buf.writeBoolean(b1);
			buf.writeFloat(recoil);
			buf.writeFloat(sRecoil);
		}
		if(dataType == 1){
			buf.writeInt(i1);
			buf.writeInt(i2);
		}else if(dataType == 2){
			buf.writeBoolean(b1);
		}
	}

	public static class Handler implements IMessageHandler<PacketGunServer, IMessage>{

		/**
		 * Marks the message as a gun sound at the entity's position and sends it to every client
		 * in the same dimension (field_71093_bK) within distance blocks.
		 */
		public void playSound(WorldServer world, Entity player, String sound, float volume, float pitch, float distance){
			PacketSoundClient message = new PacketSoundClient(sound, null);
			message.gunSound = true;
			message.x = player.field_70165_t;
			message.y = player.field_70163_u;
			message.z = player.field_70161_v;
			message.volume = volume;
			message.pitch = pitch;
			WWII.ww2Channel.sendToAllAround(message, new NetworkRegistry.TargetPoint(player.field_71093_bK, player.field_70165_t, player.field_70163_u, player.field_70161_v, distance));
		}

		/**
		 * Returns true only when func_70090_H() holds and the block at x+0.5, z+0.5 and a
		 * stance-lowered height has material Material.field_151586_h; otherwise false.
		 */
		private boolean isInWater(EntityPlayer thePlayer){
			WW2Player wwp = WW2Player.get(thePlayer);
			if(thePlayer.func_70090_H()){
				int i = MathHelper.func_76128_c(thePlayer.field_70165_t + 0.5);
				// Stance 2 lowers the probe by 0.5 and stance 1 by 0.9. For example, y 64.0 with a
				// func_70047_e() of 1.62 at stance 1 gives 64.72, floored to block 64.
				int j = MathHelper.func_76128_c(thePlayer.field_70163_u + thePlayer.func_70047_e() - (wwp.stance == 2 ? 0.5F : wwp.stance == 1 ? 0.9F : 0.0F));
				int k = MathHelper.func_76128_c(thePlayer.field_70161_v + 0.5);
				return thePlayer.field_70170_p.func_147439_a(i, j, k).func_149688_o() == Material.field_151586_h;
			}else{
				return false;
			}
		}

		@Override
		public IMessage onMessage(PacketGunServer message, MessageContext ctx) {
			WorldServer server = null;
			// The acting player always comes from the connection, so a client cannot act on
			// another entity by sending a different pID.
			message.player = ctx.getServerHandler().field_147369_b;
			if(message.player != null && message.player.field_70170_p instanceof WorldServer){
				server = (WorldServer)message.player.field_70170_p;
			}
			if(message.player != null){
				ItemStack stack = message.player.func_71124_b(0);
				if(stack != null){
					// Every action needs a gun with an NBT tag in slot 0 of func_71124_b;
					// otherwise the packet changes nothing.
					if(stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null){
						ItemGun gun = (ItemGun)stack.func_77973_b();
						if(message.id == 0){
							boolean suppressed = gun == WWII.hiStandard || gun == WWII.welrod || gun.hasSuppressor(stack);
							// Hearing distance is 16 suppressed or 80 unsuppressed when in water,
							// and 32 or 100 out of it; in water volume and pitch both drop to
							// 0.75.
							float dist = this.isInWater(message.player) ? (suppressed ? 16 : 80) : suppressed ? 32 : 100;
							float watMod = this.isInWater(message.player) ? 0.25F : 0.0F;
							playSound(server, message.player, gun.fireSound+(gun.hasSuppressor(stack) ? "Suppress" : ""), 1.0F - watMod, 1.0F - watMod, dist);
							stack.field_77990_d.func_74776_a("recoil", message.recoil);
							stack.field_77990_d.func_74776_a("sRecoil", message.sRecoil);
							stack.field_77990_d.func_74768_a("ammo", stack.field_77990_d.func_74762_e("ammo")-1);
							// Bullet-fed guns (or the welrod), except the fp45 and unless
							// WWII.autoBolt is on, need a manual bolt: emptying the gun sets
							// bolted, so a rifle fired with 1 round left ends at 0 and bolted.
							// Shotguns with a nonzero mode never set it here. All other guns
							// instead restart their fire, firef and firean counters.
							if(gun.ammos.length > 0 && (gun.ammos[0].type == AmmoType.bullet || gun == WWII.welrod) && gun != WWII.fp45 && !WWII.autoBolt){
								if(stack.field_77990_d.func_74762_e("ammo") <= 0 && (gun.gtype != Type.shotgun || stack.field_77990_d.func_74762_e("mode") == 0)){
									stack.field_77990_d.func_74757_a("bolted", true);
								}else{
									stack.field_77990_d.func_74757_a("bolted", false);
								}
							}else{
								stack.field_77990_d.func_74768_a("fire", gun.fireLength);
								stack.field_77990_d.func_74768_a("firef", gun.fireLength);
								stack.field_77990_d.func_74768_a("firean", gun.fireLength);
							}
							// Suppressed guns and the hiStandard alert enemies within 15 blocks,
							// others within 50; the welrod counts only if it reports a suppressor.
							int range = gun == WWII.hiStandard || gun.hasSuppressor(stack) ? 15 : 50;
							attractEnemies(message.player, range);
							gun.fire(message.player, stack, message.sType);
							// Runs after gun.fire, so revolvers always end a shot unbolted
							// whatever the earlier branch set.
							if(gun.revolver){
								stack.field_77990_d.func_74757_a("bolted", false);
							}
						}else if(message.id == 1){
							// The client is told to start its reload first; the server state below
							// is then set for the same reload.
							WWII.ww2Channel.sendTo(new PacketGunClient(message.player, 0), (EntityPlayerMP)message.player);
							boolean shouldBreak = false;
							// Scans inventory slots in order, and the first slot holding any of
							// the gun's ammo items decides between clip (ammo index 1) and single
							// loading. A clip is chosen only if it fits: with capacity 5
							// (bulletCount 0, ammos[0].maxAmmo 5) and a 5-round clip, 0 loaded
							// gives 5 ≤ 5 and the clip is used, while 1 loaded gives 6 > 5 and
							// falls back to index 0.
							if(gun == WWII.gewehr || gun.ammos[0].type == AmmoType.bullet){
								for(int inv = 0; inv < message.player.field_71071_by.func_70302_i_(); inv++){
									for(int i = 0; i < gun.ammos.length; i++){
										if(message.player.field_71071_by.func_70301_a(inv) != null && message.player.field_71071_by.func_70301_a(inv).func_77973_b() == gun.ammos[i]){
											ItemAmmo ammo = (ItemAmmo)message.player.field_71071_by.func_70301_a(inv).func_77973_b();
											if(ammo.type == AmmoType.sclip && (gun.getCurrentAmmo(stack) != 25 || gun.ammos[0].type == AmmoType.bullet) && (gun.getAmmo(stack) + gun.ammos[1].maxAmmo <= (stack.field_77990_d.func_74762_e("bulletCount") > 0 ? stack.field_77990_d.func_74762_e("bulletCount") : gun.ammos[0].maxAmmo))){
												gun.setCurrentAmmo(stack, 1);
											}else if(gun.getCurrentAmmo(stack) == 1){
												gun.setCurrentAmmo(stack, 0);
											}
											// Stops both loops at the first matching slot, so
											// later stacks never influence the choice.
											shouldBreak = true;
											break;
										}
									}
									if(shouldBreak){
										break;
									}
								}
							}
							// An empty, unbolted, non-revolver gun is bolted for the reload;
							// otherwise the current count is kept in prevammo.
							if(!stack.field_77990_d.func_74767_n("bolted") && stack.field_77990_d.func_74762_e("ammo") == 0 && !gun.revolver){
								stack.field_77990_d.func_74757_a("bolted", true);
							}else{
								stack.field_77990_d.func_74768_a("prevammo", stack.field_77990_d.func_74762_e("ammo"));
							}
							// gunUp starts at 42 for bullet-fed guns and for the gewehr when it
							// uses ammo index 1, else 0.
							stack.field_77990_d.func_74768_a("gunUp", gun.ammos[0].type == AmmoType.bullet || (gun == WWII.gewehr && gun.getCurrentAmmo(stack) == 1) ? 42 : 0);
							// Starts the server's reload counter; the gun's update loads when it runs out.
							stack.field_77990_d.func_74768_a("reload", gun.getReloadLength(stack));
						}else if(message.id == 2){
							stack.field_77990_d.func_74768_a("sType", message.i1);
							stack.field_77990_d.func_74768_a("usingGScope", message.i2);
						}else if(message.id == 3){
							stack.field_77990_d.func_74757_a("firing", message.b1);
							stack.field_77990_d.func_74776_a("recoil", message.recoil);
							stack.field_77990_d.func_74776_a("sRecoil", message.sRecoil);
							attractEnemies(message.player, 50);
						}else if(message.id == 4){
							stack.field_77990_d.func_74757_a("bolted", true);
							stack.field_77990_d.func_74768_a("firean", gun.fireLength);
						}else if(message.id == 5){
							WWII.ww2Channel.sendTo(new PacketGunClient(message.player, 1, message.i1, 0), (EntityPlayerMP)message.player);
							gun.setMode(stack, message.i1);
						}else if(message.id == 6){
							// Shortens the remaining reload to four ticks before endTimeB.
							stack.field_77990_d.func_74768_a("reload", gun.endTimeB-4);
						}else if(message.id == 7){
							stack.field_77990_d.func_74757_a("bolted", message.b1);
						}else if(message.id == 8){
							stack.field_77990_d.func_74768_a("adjustRange", message.i1);
						}else if(message.id == 9){
							if(message.player != null){
								// The modifier is created once and shared by all players; -0.1
								// with operation 0 is added to the attribute's base value.
								if(bipModifier == null){
									bipModifier = new AttributeModifier(bipUUID, "ww2bipod", -0.1, 0);
									bipModifier.func_111168_a(false);
								}
								// Removing before the conditional add keeps repeated packets from
								// stacking the penalty: i1 of 0 clears it, any other value applies
								// it exactly once.
								message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(bipModifier);
								if(message.i1 != 0){
									message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(bipModifier);
								}
							}
						}
					}
				}
			}
			return message;
		}

	}

	/**
	 * Random per server run and shared by every player's bipod modifier, so removal finds it by
	 * this one UUID.
	 */
	static UUID bipUUID = UUID.randomUUID();
	static AttributeModifier bipModifier;

	/**
	 * Searches a cube of range blocks in each direction around the player; nothing reacts when the
	 * player's field_75098_d capability is set.
	 */
	public static void attractEnemies(EntityPlayer player, int range){
		WW2Player wwp = WW2Player.get(player);
		List list = player.field_70170_p.func_72872_a(EntityWW2Zombie.class, AxisAlignedBB.func_72330_a(player.field_70165_t-range, player.field_70163_u-range, player.field_70161_v-range, player.field_70165_t+range, player.field_70163_u+range, player.field_70161_v+range));
		if(!list.isEmpty() && !player.field_71075_bZ.field_75098_d){
			for(int i = 0; i < list.size(); i++){
				EntityWW2Zombie zombie = (EntityWW2Zombie)list.get(i);
				// Idle zombies always react, zombies with a target react with 1-in-4 odds;
				// reacting ones get the player's position through setX/Y/Z and lose their target
				// and path.
				if(zombie.func_70638_az() == null || player.func_70681_au().nextInt(4) == 0){
					zombie.setX((int)player.field_70165_t);
					zombie.setY((int)player.field_70163_u);
					zombie.setZ((int)player.field_70161_v);
					zombie.func_70624_b(null);
					zombie.func_70661_as().func_75499_g();
				}
			}
		}
		List listS = player.field_70170_p.func_72872_a(EntitySoldier.class, AxisAlignedBB.func_72330_a(player.field_70165_t-range, player.field_70163_u-range, player.field_70161_v-range, player.field_70165_t+range, player.field_70163_u+range, player.field_70161_v+range));
		if(!listS.isEmpty() && !player.field_71075_bZ.field_75098_d){
			for(int i = 0; i < listS.size(); i++){
				EntitySoldier soldier = (EntitySoldier)listS.get(i);
				// Manhattan distance: offsets of 5, 2 and 6 give 13, which is under 15, so a role
				// 3 to 5 soldier at that spot would react.
				double distance = Math.abs(soldier.field_70165_t - player.field_70165_t) + Math.abs(soldier.field_70163_u - player.field_70163_u) + Math.abs(soldier.field_70161_v - player.field_70161_v);
				// Roles 3 to 5 only react when close; soldiers only react to players not on their side
				if((soldier.getRole() != 3 && soldier.getRole() != 4 && soldier.getRole() != 5 || distance < 15.0D) && (wwp.side == 0 && !WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv") || wwp.side != soldier.getSide())){
					soldier.setX((int)player.field_70165_t);
					soldier.setY((int)player.field_70163_u);
					soldier.setZ((int)player.field_70161_v);
					soldier.func_70624_b(null);
					soldier.func_70661_as().func_75499_g();
					soldier.setInterest(500);
				}
				// Every soldier in range turns toward the player, even those that did not match
				// the condition above.
				soldier.func_70625_a(player, 300.0F, 300.0F);
				soldier.func_70625_a(player, 300.0F, 300.0F);
				soldier.func_70625_a(player, 300.0F, 300.0F);
			}
		}
	}

}
