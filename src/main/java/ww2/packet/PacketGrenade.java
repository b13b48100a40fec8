/*
 * Carries a grenade action to the server, acting on whatever grenade the sending player holds. Id
 * 0 throws a grenade entity with the fuse sent in the packet. Id 1 makes a grenade explode without
 * spawning it. Either way, one grenade is used up outside creative mode, and an emptied stack is
 * cleared from the selected hotbar slot.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import ww2.WW2Player;
import ww2.entity.EntityGrenade;
import ww2.items.ItemGrenade;

public class PacketGrenade implements IMessage {
	private int id;
	private int pID;
	private EntityPlayer player;
	/**
	 * Set only by the three-argument constructor; otherwise it stays 0 and is sent as 0.
	 */
	private int fuse;

	public PacketGrenade() {
	}

	public PacketGrenade(EntityPlayer playerIn, int id) {
		this.id = id;
		this.player = playerIn;
		this.pID = player.func_145782_y();
	}
	
	public PacketGrenade(EntityPlayer playerIn, int id, int f) {
		this(playerIn, id);
		this.fuse = f;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = buf.readInt();
		this.pID = buf.readInt();
		// Three ints are always read, matching `toBytes`.
		this.fuse = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(pID);
		buf.writeInt(fuse);
	}

	public static class Handler implements IMessageHandler<PacketGrenade, IMessage> {
		@Override
		public IMessage onMessage(PacketGrenade message, MessageContext ctx) {
			// The player comes from the server connection, so the handler needs a context.
			message.player = ctx.getServerHandler().field_147369_b;
			if (message.player != null) {
				// Slot 0 is the held item, which must be a grenade or nothing happens.
				ItemStack held = message.player.func_71124_b(0);

				if (held != null && held.func_77973_b() instanceof ItemGrenade) {
					ItemGrenade g = (ItemGrenade) held.func_77973_b();
					WW2Player wwp = WW2Player.get(message.player);
										
					if (message.id == 0) {
						// The thrown grenade takes the grenade's shrapnel, whether the player is
						// sneaking, and the player's stance.
						EntityGrenade grenade = new EntityGrenade(message.player.field_70170_p, message.player, g.shrapnel, message.player.func_70093_af(), wwp.stance);
						// Creative players keep the grenade.
						if (!message.player.field_71075_bZ.field_75098_d)
							held.field_77994_a--;

						grenade.fuse = message.fuse;

						// The entity is spawned only on a server world.
						if (!message.player.field_70170_p.field_72995_K) {
							message.player.field_70170_p.func_72838_d(grenade);
						}
					} else if (message.id == 1) {
						if (!message.player.field_71075_bZ.field_75098_d)
							held.field_77994_a--;

						// the grenade goes off in hand without being spawned
						if(!message.player.field_70170_p.field_72995_K){
							EntityGrenade grenade = new EntityGrenade(message.player.field_70170_p, message.player, g.shrapnel, message.player.func_70093_af(), wwp.stance);
							grenade.explode();
						}
					}
					// The last one used leaves the hand empty.
					if (held.field_77994_a <= 0)
						message.player.field_71071_by.func_70299_a(message.player.field_71071_by.field_70461_c, null);
				}
			}
			return message;
		}
	}
}
