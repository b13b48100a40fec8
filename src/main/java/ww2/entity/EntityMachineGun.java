package ww2.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.items.ItemGun;
import ww2.models.mgs.ModelBrowning;
import ww2.models.mgs.ModelMGBase;
import ww2.packet.PacketMGClient;

/**
 * A machine gun set down by ItemMG on the block blockX, blockY, blockZ, facing direction (the
 * quarter turn of ItemMG.directions). It keeps the gun item, its fire sound and the rounds left,
 * and sends the item and rounds to the client's copy with its spawn. A player who uses it while it
 * is free rides it as its gunner (PacketMGClient id 0); a gunner who leaves it any other way hands
 * its gun and the rounds left back.
 */
public class EntityMachineGun extends Entity implements IEntityAdditionalSpawnData {

	/** Every placed gun while it is alive; ItemMG lets only one live gun stand on a block. */
	public static ArrayList<EntityMachineGun> guns = new ArrayList<EntityMachineGun>();

	public int blockX;
	public int blockY;
	public int blockZ;
	public int direction;
	public ModelMGBase model;
	public ItemGun item;
	public String fireSound;
	public int ammo;
	/** Ejected casings drawn by ModelMGBase.renderBullet: parts and their ages, kept in step. */
	public ArrayList<ModelRenderer> bulletArray = new ArrayList<ModelRenderer>();
	public ArrayList<Integer> bulletAlive = new ArrayList<Integer>();
	/** The player riding it at its last tick. */
	private EntityPlayer gunner;

	/** The form the host uses to make the gun on a client or from a save. */
	public EntityMachineGun(World world) {
		super(world);
		func_70105_a(1.0F, 1.0F);
		// Every instance is listed, client copies and loaded guns too, until func_70106_y removes
		// it.
		guns.add(this);
	}

	public EntityMachineGun(World world, int x, int y, int z, int direction, ModelMGBase model) {
		this(world);
		blockX = x;
		blockY = y;
		blockZ = z;
		this.direction = direction;
		this.model = model;
		// Centred on the block, with yaw direction × 90.
		func_70012_b(x + 0.5D, y, z + 0.5D, direction * 90.0F, 0.0F);
	}

	@Override
	protected void func_70088_a() {
	}

	/** Mounts the player as its gunner, or lets the gunner off. */
	public void mountGun(EntityPlayer player, boolean mount) {
		// Each branch acts only when the player's riding state differs, so repeated calls change
		// nothing.
		if (mount) {
			if (player.field_70154_o != this) {
				player.func_70078_a(this);
			}
		} else if (player.field_70154_o == this) {
			player.func_70078_a(null);
		}
	}

	@Override
	public boolean func_70067_L() {
		// Only while alive can it be hit and used.
		return !field_70128_L;
	}

	/**
	 * Using a free gun mounts the player; their client then hands them its gun (PacketMGClient). The
	 * gunner using it again lets go, leaving the rounds left in it: their client takes the gun back and asks
	 * the server to let them off (PacketMGServer 1).
	 */
	@Override
	public boolean func_130002_c(EntityPlayer player) {
		// Runs on both sides. The rounds left are read from the handed-out gun, marked by mgItem,
		// before the gun is taken back.
		if (field_70153_n == player) {
			ItemStack held = player.func_71124_b(0);
			if (held != null && held.field_77990_d != null && held.field_77990_d.func_74767_n("mgItem")) {
				ammo = held.field_77990_d.func_74762_e("ammo");
			}
			if (!field_70170_p.field_72995_K && player instanceof EntityPlayerMP) {
				WWII.ww2Channel.sendTo(new PacketMGClient(player, 0, false, this), (EntityPlayerMP) player);
			}
			return true;
		}
		// An occupied gun, or one with no gun item, refuses a new player.
		if (field_70153_n != null || item == null) {
			return false;
		}
		// Mounting happens only on the server; the client still returns true so the use counts as
		// handled.
		if (!field_70170_p.field_72995_K && player instanceof EntityPlayerMP) {
			mountGun(player, true);
			WWII.ww2Channel.sendTo(new PacketMGClient(player, 0, true, this), (EntityPlayerMP) player);
		}
		return true;
	}

	/** On the server: a gunner gone without using it again (sneaking, death) hands the gun back. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!field_70170_p.field_72995_K) {
			// The comparison must use last tick's gunner before that gunner is overwritten below.
			if (gunner != null && field_70153_n != gunner) {
				takeGunBack(gunner);
			}
			gunner = field_70153_n instanceof EntityPlayer ? (EntityPlayer) field_70153_n : null;
		}
	}

	/** Takes its gun back from the player, with the rounds left in it. */
	public void takeGunBack(EntityPlayer player) {
		int left = takeGun(player);
		if (left >= 0) {
			ammo = left;
		}
	}

	/** Takes the gun a placed gun handed out from the player's inventory; the rounds left in it, or -1 if none. */
	public static int takeGun(EntityPlayer player) {
		int left = -1;
		// Every handed-out gun in the inventory is removed, and the rounds of the last one found
		// are returned.
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			if (stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null && stack.field_77990_d.func_74767_n("mgItem")) {
				left = stack.field_77990_d.func_74762_e("ammo");
				player.field_71071_by.func_70299_a(i, null);
			}
		}
		return left;
	}

	@Override
	public void writeSpawnData(ByteBuf buffer) {
		// Id 0 stands for no item; reading it back gives no ItemGun, so item is null.
		buffer.writeInt(item != null ? Item.func_150891_b(item) : 0);
		// Written in the order readSpawnData reads.
		buffer.writeInt(ammo);
	}

	@Override
	public void readSpawnData(ByteBuf additionalData) {
		Item gun = Item.func_150899_d(additionalData.readInt());
		item = gun instanceof ItemGun ? (ItemGun) gun : null;
		fireSound = item != null ? item.fireSound : null;
		ammo = additionalData.readInt();
		// The client's copy is drawn with the model ItemMG sets its guns down with.
		if (model == null) {
			model = new ModelBrowning();
		}
	}

	@Override
	public void func_70106_y() {
		super.func_70106_y();
		guns.remove(this);
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag) {
		blockX = tag.func_74762_e("blockX");
		blockY = tag.func_74762_e("blockY");
		blockZ = tag.func_74762_e("blockZ");
		direction = tag.func_74762_e("direction");
		ammo = tag.func_74762_e("ammo");
		Item gun = Item.func_150899_d(tag.func_74762_e("item"));
		item = gun instanceof ItemGun ? (ItemGun) gun : null;
		fireSound = item != null ? item.fireSound : null;
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag) {
		tag.func_74768_a("blockX", blockX);
		tag.func_74768_a("blockY", blockY);
		tag.func_74768_a("blockZ", blockZ);
		tag.func_74768_a("direction", direction);
		tag.func_74768_a("ammo", ammo);
		// The item is saved by its numeric id, 0 for none.
		tag.func_74768_a("item", item != null ? Item.func_150891_b(item) : 0);
	}
}
