package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.items.AttackHelper;
import ww2.items.ItemBayonet;
import ww2.items.ItemGun;
import ww2.items.ItemMelee;

/**
 * Client-to-server melee action: id 0 makes the held melee weapon strike; id 1 strikes with the held
 * gun, a stab with its fixed bayonet's damage and reach, else a butt stroke.
 */
public class PacketMelee implements IMessage {
	/** A butt stroke's damage and reach. */
	static final float BUTT_DAMAGE = 5F, BUTT_RANGE = 2.5F;
	/**
	 * 0 strikes with a melee weapon and 1 strikes with a gun. Any other id does nothing.
	 */
	private int id;

	public PacketMelee() {
	}

	public PacketMelee(EntityPlayer player, int id) {
		this.id = id;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
	}

	public static class Handler implements IMessageHandler<PacketMelee, IMessage> {
		@Override
		public IMessage onMessage(PacketMelee message, MessageContext ctx) {
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			// With no player, held stays null and neither branch runs.
			ItemStack held = player != null ? player.func_71124_b(0) : null;
			if (message.id == 0 && held != null && held.func_77973_b() instanceof ItemMelee) {
				((ItemMelee) held.func_77973_b()).attack(player);
			} else if (message.id == 1 && held != null && held.func_77973_b() instanceof ItemGun) {
				// Only a bayonet in slot 3 turns the blow into a stab.
				Item barrel = ((ItemGun) held.func_77973_b()).getItemInSlot(held, 3);
				if (barrel instanceof ItemBayonet) {
					((ItemBayonet) barrel).attack(player);
				} else {
					// A fresh helper for each blow, doing 5 damage at a reach of 2.5.
					new AttackHelper(BUTT_DAMAGE).attack(1F, player, BUTT_RANGE);
				}
			}
			return null;
		}
	}
}
