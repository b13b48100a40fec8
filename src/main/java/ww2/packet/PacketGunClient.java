/*
 * Runs on the client and updates the held gun of a player found by entity id in the client world.
 * Id 0 picks which ammo index to load from the local player's inventory, sets `gunUp`, and either
 * marks an empty gun as bolted or records its ammo in `prevammo`. Id 1 stores the fire mode, and
 * id 2 plays the bullet fly-by sound.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ww2.WWII;
import ww2.items.AmmoType;
import ww2.items.ItemAmmo;
import ww2.items.ItemGun;

public class PacketGunClient implements IMessage {
	private int id;
	private int pID;
	private EntityPlayer player;
	private int i1;
	private int i2;
	/**
	 * 1 when the two extra ints are present, else 0, so a message is 3 or 5 ints on the wire.
	 */
	private int dataType;

	public PacketGunClient() {

	}

	public PacketGunClient(EntityPlayer playerIn, int packetId) {
		this.player = playerIn;
		id = packetId;
		pID = player.func_145782_y();
	}

	public PacketGunClient(EntityPlayer playerIn, int packetId, int i1, int i2) {
		this(playerIn, packetId);
		this.i1 = i1;
		this.i2 = i2;
		dataType = 1;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		pID = buf.readInt();
		dataType = buf.readInt();

		// Must mirror `toBytes`: the extra ints are read only when `dataType` is 1.
		if(dataType == 1){
			i1= buf.readInt();
			i2= buf.readInt();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(pID);
		buf.writeInt(dataType);

		if(dataType == 1){
			buf.writeInt(i1);
			buf.writeInt(i2);
		}
	}

	public static class Handler implements IMessageHandler<PacketGunClient, IMessage> {
		@Override
		public IMessage onMessage(PacketGunClient message, MessageContext ctx) {
			// An id that is missing or isn't a player leaves `player` null, and nothing happens.
			if(Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer){
				message.player = (EntityPlayer) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
			}
			if (message.player != null) {
				ItemStack stack = message.player.func_71124_b(0);
				if (stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null) {
					ItemGun gun = (ItemGun) stack.func_77973_b();
					
					if (message.id == 0) {
						boolean shouldBreak = false; 
						// The search runs over the local client player's inventory, not the player
						// found above. It applies only to this gun or to guns whose first ammo is
						// a bullet.
						if(gun == WWII.gewehr || gun.ammos[0].type == AmmoType.bullet)
							for (int inv = 0; inv
									< Minecraft.func_71410_x().field_71439_g.field_71071_by
									.func_70302_i_(); inv++) {
								for (int i = 0; i < gun.ammos.length; i++) {
									if (Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(inv) != null && Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(inv).func_77973_b() == gun.ammos[i]) {
										ItemAmmo ammo = (ItemAmmo)Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(inv).func_77973_b();
										// Switches to ammo index 1 when a stripper clip is found,
										// the current index isn't 25 (or the first ammo is a
										// bullet), and the loaded count plus a clip fits. Capacity
										// is `bulletCount` if it is positive, else the first
										// ammo's `maxAmmo`. For example, 3 loaded plus a 5-round
										// clip against a capacity of 8 fits. Otherwise, index 1
										// falls back to 0.
										if (ammo.type == AmmoType.sclip && (gun.getCurrentAmmo(stack) != 25 || gun.ammos[0].type == AmmoType.bullet) && (gun.getAmmo(stack) + gun.ammos[1].maxAmmo) <= (stack.field_77990_d.func_74762_e("bulletCount") > 0 ? stack.field_77990_d.func_74762_e("bulletCount") : gun.ammos[0].maxAmmo)) {
											gun.setCurrentAmmo(stack, 1);
										}else if(gun.getCurrentAmmo(stack) == 1)
											gun.setCurrentAmmo(stack, 0);
											// This is reached on every matching stack, whichever
											// branch ran, so the first match ends both loops.
											shouldBreak = true;
											break;
									}
								}
								if(shouldBreak)break;
							}
						// 42 for bullet-fed guns, or for this gun when it is on ammo index 1;
						// otherwise 0.
						stack.field_77990_d.func_74768_a("gunUp", (gun.ammos[0].type == AmmoType.bullet || (gun == WWII.gewehr && gun.getCurrentAmmo(stack) == 1)) ? 42 : 0);
						
						// An empty gun that isn't a revolver becomes bolted once. Otherwise, the
						// current count is copied to `prevammo`.
						if(!stack.field_77990_d.func_74767_n("bolted") && stack.field_77990_d.func_74762_e("ammo") == 0 && !gun.revolver){
							stack.field_77990_d.func_74757_a("bolted", true);
						}else{
							stack.field_77990_d.func_74768_a("prevammo", stack.field_77990_d.func_74762_e("ammo"));
						}
					}
					else if (message.id == 1)
					{	
						// Only `i1` is used here, as the new mode.
						stack.field_77990_d.func_74768_a("mode", message.i1);
					}
					else if (message.id == 2)
					{	
						message.player.func_85030_a("ww2:bulletfly", 1.0F, 1.0F);
					}

				}
			}
			return message;
		}
	}
}
