package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.CommonProxy;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.items.ItemHeal;
import ww2.recipes.Recipe;
import ww2.recipes.Recipes;

/**
 * Client-to-server requests: id 2 moves the player to the spawn chosen in GuiChooseSpawn, id 3
 * heals the looked-at player with the held ItemHeal, id 4 gives the item chosen in GuiChooseItem,
 * id 5 re-issues the selected primary with i2 stacks of its first ammo, id 6 opens GUI i1 with x
 * i2 on the server (the screens with a server container), id 7 crafts recipe i2 of pack id i1
 * when the player holds what it needs.
 */
public class PacketMisc implements IMessage{

	/**
	 * 2 spawn, 3 heal, 4 give item, 5 re-issue primary, 6 open GUI, 7 craft. Other ids do nothing.
	 */
	private int id;
	/**
	 * Only set by the constructor. fromBytes leaves it null, so the handler falls back to it only
	 * on a direct call with no context.
	 */
	private EntityPlayer player;
	private int pID;
	private int i1;
	private int i2;

	public PacketMisc(){

	}

	public PacketMisc(int id, EntityPlayer player, int i1, int i2){
		this.id = id;
		this.player = player;
		pID = player.func_145782_y();
		this.i1 = i1;
		this.i2 = i2;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		pID = buf.readInt();
		i1 = buf.readInt();
		i2 = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(pID);
		buf.writeInt(i1);
		buf.writeInt(i2);
	}

	/** A gun stack with its tag made and a full load of its first ammo (or its fixed bullet count). */
	public static ItemStack loadedGun(Item item){
		ItemStack stack = new ItemStack(item);
		if(item instanceof ItemGun){
			ItemGun gun = (ItemGun)item;
			gun.createNBTData(stack);
			// A bulletCount above 0 wins over the first ammo's maxAmmo. For example, bulletCount 5
			// gives 5 rounds whatever ammos[0] holds. When bulletCount is 0, ammos[0] must exist.
			stack.field_77990_d.func_74768_a("ammo", gun.bulletCount > 0 ? gun.bulletCount : gun.ammos[0].maxAmmo);
			stack.field_77990_d.func_74768_a("sAmmo", 0);
		}
		return stack;
	}

	static void give(EntityPlayer p, ItemStack stack){
		// What does not fit is dropped at the player's feet, as PacketClass does.
		if(!p.field_71071_by.func_70441_a(stack)){
			p.func_70099_a(stack, 1.0F);
		}
	}

	public static class Handler implements IMessageHandler<PacketMisc, IMessage>{

		@Override
		public IMessage onMessage(PacketMisc message, MessageContext ctx) {
			// The player comes from the connection, as in PacketKill and PacketClass; a call on the
			// server with no connection (ctx null) acts for the message's own player.
			EntityPlayer p = ctx != null ? ctx.getServerHandler().field_147369_b : message.player;
			if(p == null){
				return null;
			}
			if(message.id == 2){
				// The list is rebuilt the way GuiChooseSpawn built it for side i2.
				WW2Player wwp = WW2Player.get(p);
				Random rand = new Random();
				Position pos = null;
				// 99999 asks for a random attacker spawn instead of a list index. An empty list
				// moves nobody.
				if(message.i1 == 99999){
					ArrayList<Position> points = WWIIServerTicker.getAttackerSpawn();
					if(!points.isEmpty()){
						pos = points.get(rand.nextInt(points.size()));
					}
				}else{
					// A paratrooper, with selClas checked to be in range, spawns at the next
					// control point instead of a friendly one. Side 1 looks up side 2, and any
					// other side looks up 1.
					boolean para = wwp.selClas >= 0 && wwp.selClas < WWIIDataHandler.classes.size() && WWIIDataHandler.classes.get(wwp.selClas).paratrooper;
					ArrayList<WW2Base> list = para ? WWIIServerTicker.getNextCP(message.i2 == 1 ? 2 : 1) : WWIIServerTicker.getFriendlyCP(message.i2);
					// An index out of range leaves pos null, and the player stays put.
					if(message.i1 >= 0 && message.i1 < list.size()){
						pos = list.get(message.i1).getSpawnPos();
					}
				}
				if(pos != null){
					p.func_70634_a(pos.x, pos.y, pos.z);
				}
			}else if(message.id == 3){
				// i1 is the target's entity id. Anything that is not a player is not healed.
				Entity e = p.field_70170_p.func_73045_a(message.i1);
				ItemStack held = p.field_71071_by.func_70448_g();
				if(e instanceof EntityPlayer && held != null && held.func_77973_b() instanceof ItemHeal){
					((ItemHeal)held.func_77973_b()).affectPlayer((EntityPlayer)e);
					// One item is used per heal. The held slot is cleared when the last one goes,
					// so no stack of size 0 is left behind.
					if(--held.field_77994_a <= 0){
						p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, null);
					}
				}
			}else if(message.id == 4){
				// i1 is an item id. An id with no item gives nothing.
				Item it = Item.func_150899_d(message.i1);
				if(it != null){
					give(p, loadedGun(it));
				}
			}else if(message.id == 5){
				// i1 indexes CommonProxy.weapons. Out of range, nothing is given.
				if(message.i1 >= 0 && message.i1 < CommonProxy.weapons.size()){
					Item it = CommonProxy.weapons.get(message.i1);
					give(p, loadedGun(it));
					if(it instanceof ItemGun){
						// An i2 of 0 or less gives the gun alone, with no spare ammo.
						for(int i = 0; i < message.i2; i++){
							ItemStack ammo = new ItemStack(((ItemGun)it).ammos[0]);
							ammo.field_77994_a = ammo.func_77976_d();
							give(p, ammo);
						}
					}
				}
			}else if(message.id == 6){
				// i2 is passed as x, and y and z are always 0.
				p.openGui(WWII.instance, message.i1, p.field_70170_p, message.i2, 0, 0);
			}else if(message.id == 7){
				ArrayList<Recipe> recipes = Recipes.getRecipes(message.i1);
				// An unknown pack or an index out of range leaves recipe null, so nothing is
				// crafted.
				Recipe recipe = recipes != null && message.i2 >= 0 && message.i2 < recipes.size() ? recipes.get(message.i2) : null;
				if(recipe != null && recipe.canCraft(p)){
					for(ItemStack need : recipe.getRequirements()){
						// One removal per unit of each requirement, done only after canCraft
						// passes. For example, a need of 3 removes three items.
						for(int i = 0; i < need.field_77994_a; i++){
							p.field_71071_by.func_146026_a(need.func_77973_b());
						}
					}
					// The player gets a copy, so the recipe's own stack is never handed out.
					give(p, recipe.getCrafted().func_77946_l());
				}
			}
			return null;
		}

	}

}
