/*
 * Carries a request id and a player's entity id to the server. For id 0, the handler hands that
 * player the loadout of their selected class. It empties the inventory, then builds the primary
 * and secondary guns with attachment and ammo tags from the player's `WW2Player` choices. Next
 * come melee, grenades, spare ammo, class-specific items and armour. Stacks that don't fit in the
 * inventory are dropped at the player's feet.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.registry.GameRegistry;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.ClassType;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemAmmo;
import ww2.items.ItemGun;

public class PacketClass implements IMessage {
	/**
	 * Only 0 is handled; any other id does nothing.
	 */
	private int id;
	/**
	 * Written and read with the id, though the handler takes the player from the connection
	 * instead.
	 */
	private int pID;
	/**
	 * Never serialized, so it is set only on the side that built the message.
	 */
	private EntityPlayer player;

	public PacketClass() {
	}

	public PacketClass(EntityPlayer playerIn, int id) {
		this.id = id;
		this.player = playerIn;
		this.pID = player.func_145782_y();
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The read order must match `toBytes`: id first, then entity id.
		this.id = buf.readInt();
		this.pID = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(pID);
	}

	public static class Handler implements IMessageHandler<PacketClass, IMessage> {
		@Override
		public IMessage onMessage(PacketClass message, MessageContext ctx) {
			// Runs on the server; the player comes from the network connection, not the packet, or,
			// called on the server with no connection (ctx null), is the message's own player.
			message.player = ctx != null ? ctx.getServerHandler().field_147369_b : message.player;
			if (message.player != null) {
				if (message.id == 0) {
					WW2Player wwp = WW2Player.get(message.player);

					WW2Class clas = null;
					if (wwp.selClas >= 0)
						clas = WWIIDataHandler.classes.get(wwp.selClas);
					if (clas != null) {
						// A null item with meta -1 matches every stack, so the whole inventory is
						// emptied before the kit goes in.
						message.player.field_71071_by.func_146027_a(null, -1);

						ItemStack stack = null;
						// Holds up to four primary ammo stacks, filled below and given only after
						// the weapons.
						ItemStack[] ammos = new ItemStack[4];

						// A selected weapon that the class doesn't list is cleared, so a stale or
						// unlisted choice gives no gun.
						if (Arrays.asList(clas.primaries).indexOf(wwp.selPrim) == -1) {
							wwp.selPrim = "";
						}
						if (Arrays.asList(clas.secondaries).indexOf(wwp.selSeco) == -1) {
							wwp.selSeco = "";
						}

						if (GameRegistry.findItem("ww2", wwp.selPrim) != null) {
							stack = new ItemStack(GameRegistry.findItem("ww2", wwp.selPrim));

							if (stack != null && stack.func_77973_b() instanceof ItemGun) {
								ItemGun gun = (ItemGun) stack.func_77973_b();

								// Runs before the tag writes below, which all go to the stack's
								// tag compound.
								gun.createNBTData(stack);

								// An attachment left empty, from the network or the saved data, takes
								// the default branch.
								if(!wwp.prAt[0].isEmpty()){
									stack.field_77990_d.func_74778_a("barrelAttach", wwp.prAt[0]);
								}
								else{
									// When no barrel is chosen, the BAR gets its bipod and any
									// other gun an empty value.
									stack.field_77990_d.func_74778_a("barrelAttach", gun == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barbipod).name : "");
								}
								if(!wwp.prAt[1].isEmpty()){
									stack.field_77990_d.func_74778_a("sightAttach", wwp.prAt[1]);
								}
								else{
									// An unchosen sight falls back to the gun's default scope, if
									// it has one.
									stack.field_77990_d.func_74778_a("sightAttach", gun.defaultScope != null ? GameRegistry.findUniqueIdentifierFor(gun.defaultScope).name : "");
								}
								if(!wwp.prAt[2].isEmpty()){
									stack.field_77990_d.func_74778_a("gripAttach", wwp.prAt[2]);
								}
								else{
									stack.field_77990_d.func_74778_a("gripAttach", gun == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barhandle).name : "");
								}
								if(!wwp.prAt[3].isEmpty()){
									stack.field_77990_d.func_74778_a("stockAttach", wwp.prAt[3]);
								}
								else{
									stack.field_77990_d.func_74778_a("stockAttach", "");
								}

								// Each row i of `primaryAmmo` is read at the column of the chosen
								// gun's position in `primaries`, so a gun listed third uses column
								// 2. Only a positive `prAmAm[i]` produces a stack. Each such slot
								// overwrites `sAmmo` and `ammo`, so the last stocked slot sets the
								// loaded type, and the gun starts with that ammo's `maxAmmo`.
								for (int i = 0; i < clas.primaryAmmo.length; i++) {
									ItemAmmo am = (ItemAmmo) GameRegistry.findItem("ww2", clas.primaryAmmo[i][Arrays.asList(clas.primaries).indexOf(wwp.selPrim)]);
									if(am != null){
										ItemStack ammo = new ItemStack(am);
										ammo.field_77994_a = wwp.prAmAm[i];
										if(wwp.prAmAm[i] > 0)
										{
											ammos[i] = ammo;
											stack.field_77990_d.func_74768_a("sAmmo", Arrays.asList(gun.ammos).indexOf(am));
											stack.field_77990_d.func_74768_a("ammo", am.maxAmmo);
										}
									}

								}
								// This gun always ends with ammo type 0 and 10 rounds, whatever
								// the loop set.
								if (stack.func_77973_b() == WWII.gewehr) {
									stack.field_77990_d.func_74768_a("sAmmo", 0);
									stack.field_77990_d.func_74768_a("ammo", 10);
								}
							}
						}

						ItemStack stack2 = null;

						// A secondary is built only when one is chosen.
						if(!wwp.selSeco.isEmpty()){
							stack2 = new ItemStack(GameRegistry.findItem("ww2", wwp.selSeco));
						}

						if (stack2 != null && stack2.func_77973_b() instanceof ItemGun) {
							ItemGun gun2 = (ItemGun) stack2.func_77973_b();

							gun2.createNBTData(stack2);

							if(!wwp.seAt[0].isEmpty()){
								stack2.field_77990_d.func_74778_a("barrelAttach", wwp.seAt[0]);
							}
							else{
								stack2.field_77990_d.func_74778_a("barrelAttach", gun2 == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barbipod).name : "");
							}
							if(!wwp.seAt[1].isEmpty()){
								stack2.field_77990_d.func_74778_a("sightAttach", wwp.seAt[1]);
							}
							else{
								stack2.field_77990_d.func_74778_a("sightAttach", gun2.defaultScope != null ? GameRegistry.findUniqueIdentifierFor(gun2.defaultScope).name : "");
							}
							if(!wwp.seAt[2].isEmpty()){
								stack2.field_77990_d.func_74778_a("gripAttach", wwp.seAt[2]);
							}
							else{
								stack2.field_77990_d.func_74778_a("gripAttach", gun2 == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barhandle).name : "");
							}
							if(!wwp.seAt[3].isEmpty()){
								stack2.field_77990_d.func_74778_a("stockAttach", wwp.seAt[3]);
							}
							else{
								stack2.field_77990_d.func_74778_a("stockAttach", "");
							}
						}

						ItemStack[] ammos2 = new ItemStack[4];
						// Mirrors the primary ammo logic, using `secondaryAmmo`, the secondary's
						// column and `seAmAm`.
						if(stack2 != null && stack2.func_77973_b() instanceof ItemGun){
							ItemGun gun2 = (ItemGun) stack2.func_77973_b();

							for (int i = 0; i < clas.secondaryAmmo.length; i++) {
								ItemAmmo am = (ItemAmmo) GameRegistry.findItem("ww2", clas.secondaryAmmo[i][Arrays.asList(clas.secondaries).indexOf(wwp.selSeco)]);
								if(am != null){
									ItemStack ammo = new ItemStack(am);
									ammo.field_77994_a = wwp.seAmAm[i];
									if(wwp.seAmAm[i] > 0)
									{
										ammos2[i] = ammo;
										stack2.field_77990_d.func_74768_a("sAmmo", Arrays.asList(gun2.ammos).indexOf(am));
										stack2.field_77990_d.func_74768_a("ammo", am.maxAmmo);
									}
								}
							}
							if (stack2.func_77973_b() == WWII.gewehr) {
								stack2.field_77990_d.func_74768_a("sAmmo", 0);
								stack2.field_77990_d.func_74768_a("ammo", 10);
							}
						}

						// The give order is: primary, secondary, melee, grenades, primary ammo,
						// secondary ammo. Each stack the inventory can't take is dropped one block
						// up from the player.
						if(stack != null){
							if(!message.player.field_71071_by.func_70441_a(stack)){
								message.player.func_70099_a(stack, 1.0F);
							}
						}

						if(stack2 != null){
							if(!message.player.field_71071_by.func_70441_a(stack2)){
								message.player.func_70099_a(stack2, 1.0F);
							}
						}

						if(!wwp.selMel.isEmpty() && GameRegistry.findItem("ww2", wwp.selMel) != null){
							ItemStack mstack = new ItemStack(GameRegistry.findItem("ww2", wwp.selMel));
							if(!message.player.field_71071_by.func_70441_a(mstack)){
								message.player.func_70099_a(mstack, 1.0F);
							}
						}

						// Grenade slot i gives `grAm[i]` of the class's i-th grenade, and only
						// when that count is positive.
						for(int i=0; i < wwp.grAm.length; i++){
							if(wwp.grAm[i] > 0 && GameRegistry.findItem("ww2", clas.grenades[i]) != null){
								ItemStack gstack = new ItemStack(GameRegistry.findItem("ww2", clas.grenades[i]), wwp.grAm[i]);
								if(!message.player.field_71071_by.func_70441_a(gstack)){
									message.player.func_70099_a(gstack, 1.0F);
								}
							}
						}

						for (int i = 0; i < ammos.length; i++) {
							if (ammos[i] != null) {
								ItemStack ammo = ammos[i];
								if (ammo != null) {
									if(!message.player.field_71071_by.func_70441_a(ammo)){
										message.player.func_70099_a(ammo, 1.0F);
									}
								}
							}
						}

						for (int i = 0; i < ammos2.length; i++) {
							if (ammos2[i] != null) {
								ItemStack ammo = ammos2[i];
								if (ammo != null) {
									if(!message.player.field_71071_by.func_70441_a(ammo)){
										message.player.func_70099_a(ammo, 1.0F);
									}
								}
							}
						}

						// The parachute has no drop fallback, unlike the other items.
						if (clas.paratrooper) {
							ItemStack s1 = new ItemStack(WWII.parachute, 1);
							message.player.field_71071_by.func_70441_a(s1);
						}

						if (clas.type == ClassType.commander) {
							ItemStack s1 = new ItemStack(WWII.binocsUS);
							if(!message.player.field_71071_by.func_70441_a(s1)){
								message.player.func_70099_a(s1, 0.0F);
							}
						}

						if (clas.type == ClassType.medic) {
							ItemStack s1 = new ItemStack(WWII.bandage, 10);
							if(!message.player.field_71071_by.func_70441_a(s1)){
								message.player.func_70099_a(s1, 0.0F);
							}
							ItemStack s2 = new ItemStack(WWII.morphine, 10);
							if(!message.player.field_71071_by.func_70441_a(s2)){
								message.player.func_70099_a(s2, 0.0F);
							}
						}

						// The four armour entries go from head to feet: `armor[0]` fills slot 4
						// (helmet) and `armor[3]` fills slot 1 (boots). An entry with no
						// registered item leaves its slot as it is.
						if(GameRegistry.findItem("ww2", clas.armor[0]) != null){
							message.player.func_70062_b(4, new ItemStack(GameRegistry.findItem("ww2", clas.armor[0])));
						}
						if(GameRegistry.findItem("ww2", clas.armor[1]) != null){
							message.player.func_70062_b(3, new ItemStack(GameRegistry.findItem("ww2", clas.armor[1])));
						}
						if(GameRegistry.findItem("ww2", clas.armor[2]) != null){
							message.player.func_70062_b(2, new ItemStack(GameRegistry.findItem("ww2", clas.armor[2])));
						}
						if(GameRegistry.findItem("ww2", clas.armor[3]) != null){
							message.player.func_70062_b(1, new ItemStack(GameRegistry.findItem("ww2", clas.armor[3])));
						}
					}
				}
			}
			// Returning the message sends it back to the sender as a reply.
			return message;
		}
	}
}
