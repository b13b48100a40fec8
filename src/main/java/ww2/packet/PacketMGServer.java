package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ww2.entity.EntityMachineGun;
import ww2.items.ItemGun;

/**
 * Client-to-server machine gun message, sent by PacketMGClient's handler: id 2 tells the server the
 * player mounted the gun and hands the player its gun with the placed gun's own rounds (not the
 * ones the client reports); id 1 dismounts,
 * takes that gun back and leaves the rounds left in the placed gun.
 */
public class PacketMGServer implements IMessage {
	/**
	 * 2 mounts and 1 dismounts. The handler ignores any other id.
	 */
	private int id;
	/**
	 * Entity id of the placed gun. Only the four-argument constructor sets it, so otherwise 0 goes
	 * on the wire.
	 */
	private int mid;
	private int ammo;

	public PacketMGServer() {
	}

	public PacketMGServer(EntityPlayer player, int id) {
		this.id = id;
	}

	public PacketMGServer(EntityPlayer player, int id, Entity gun, int ammo) {
		this(player, id);
		this.mid = gun.func_145782_y();
		this.ammo = ammo;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Read in the order toBytes writes them: id, mid, ammo.
		id = buf.readInt();
		mid = buf.readInt();
		ammo = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(mid);
		buf.writeInt(ammo);
	}

	public static class Handler implements IMessageHandler<PacketMGServer, IMessage> {
		@Override
		public IMessage onMessage(PacketMGServer message, MessageContext ctx) {
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			if (player == null) {
				return null;
			}
			if (message.id == 2) {
				Entity entity = player.field_70170_p.func_73045_a(message.mid);
				// The gun is only handed over when slot 0 is empty, so mounting never overwrites
				// what the player holds.
				if (entity instanceof EntityMachineGun && player.func_71124_b(0) == null) {
					EntityMachineGun mg = (EntityMachineGun) entity;
					mg.mountGun(player, true);
					ItemStack stack = new ItemStack(mg.item);
					((ItemGun) stack.func_77973_b()).createNBTData(stack);
					stack.field_77990_d.func_74757_a("mgItem", true);
					stack.field_77990_d.func_74768_a("ammo", mg.ammo);
					stack.field_77990_d.func_74768_a("sAmmo", 0);
					player.func_70062_b(0, stack);
				}
			} else if (message.id == 1) {
				// Only a count of 0 or more is written back. Below 0, the placed gun keeps its own
				// count.
				int left = EntityMachineGun.takeGun(player);
				EntityMachineGun mg = player.field_70154_o instanceof EntityMachineGun ? (EntityMachineGun) player.field_70154_o : null;
				// A client that has let go of the gun already: it is the free gun the player stands at.
				for (int i = 0; mg == null && i < EntityMachineGun.guns.size(); i++) {
					EntityMachineGun gun = EntityMachineGun.guns.get(i);
					// The first free gun in the same world that passes the 4.0 test. Setting mg
					// ends the loop.
					if (gun.field_70153_n == null && gun.field_70170_p == player.field_70170_p && gun.func_70068_e(player) < 4.0D) {
						mg = gun;
					}
				}
				if (mg != null) {
					if (left >= 0) {
						mg.ammo = left;
					}
					// Dismounts whether or not takeGun returned a count.
					mg.mountGun(player, false);
				}
			}
			return null;
		}
	}
}
