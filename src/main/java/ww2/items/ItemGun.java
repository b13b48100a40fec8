package ww2.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import ww2.DamageSourceWW2;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.entity.EntitySoldier;
import ww2.handlers.WWIIDataHandler;
import ww2.models.ModelGunBase;
import ww2.packet.PacketGunServer;
import ww2.packet.PacketKill;
import ww2.packet.PacketMelee;
import ww2.renders.AnimationType;

/**
 * A gun. Its state lives in the stack's tag (createNBTData): "ammo" rounds loaded, "sAmmo" the
 * index of the ammo in use (25: no magazine in), "mode" 0 single / 1 automatic, "bolted" when it
 * must be worked before the next shot, "reload" the reload counter, "firef" the fire cooldown and
 * the four attachment names. The held gun's client update reads the mouse and keys and sends
 * PacketGunServer; the server fires (fire) and loads at the end of the reload counter.
 */
public class ItemGun extends Item
{
	public GunType type;
	public Type gtype;
	public float damage;
	public float arcDamage;
	public float recoil;
	/** Ticks between shots. */
	public int delay;
	public String fireSound;
	public String startSound;
	public String endSound;
	public ModelGunBase model;
	public ItemAmmo[] ammos;
	/** Reload tick at which the magazine is swapped (the render's left-arm window). */
	public int switchAmmo;
	public int pst;
	public int playSoundTime;
	/** Movement-speed change while held (a fraction: -0.1 is 10% slower). */
	public float speed;
	public boolean specialSound;
	public int fireLength;
	public int endTime;
	public int pDelay;
	public int fSound;
	public String dName;
	public String westName;
	public int resTimeB;
	public int endTimeB;
	/** Rounds the gun holds when it is loaded round by round (0: the magazine's size). */
	public int bulletCount;
	/** Spread in degrees from the hip; aiming cuts it to a fifth. */
	public float inaccuracy;
	/** Ticks of a reload, and of a stripper-clip reload. */
	public int reloadLength = 40;
	public int reloadLengthC = 40;
	public boolean revolver;
	public boolean heavy;
	public boolean zoomDown;
	public String tpath;
	public String texName;
	public Item defaultScope;
	public Item defaultBarrel;
	public Item defaultGrip;
	public Item defaultStock;
	public AnimationType animType = AnimationType.normal;
	public float boltMove;
	public float[] boltOffset = new float[3];
	public float linkSpace;
	public int renderAmount;
	public float[] transform = new float[3];
	public float[] tpTransform = new float[3];
	public float[] sightTransform = new float[3];
	public float[] offset = new float[3];
	public float[] rotation = new float[3];
	public float[] scale = new float[]{1, 1, 1};

	/** The four attachment tags, in the slot order of hasItemInSlot: sight, stock, grip, barrel. */
	public static final String[] slots = {"sightAttach", "stockAttach", "gripAttach", "barrelAttach"};
	/**
	 * A fixed UUID lets updateWeight find and replace its own modifier rather than add another one
	 * each tick.
	 */
	static final UUID weightUUID = UUID.fromString("5d3c2a11-7b2e-4f0a-9c41-6a1e0f2b3c4d");

	public ItemGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase model, ItemAmmo[] ammos, int switchAmmo, int playSoundTime, float speed, Type gtype, boolean specialSound, int fireLength, int endTime, int pDelay, int fSound, float arcDamage, String dName)
	{
		this.type = type;
		this.damage = damage;
		this.recoil = recoil;
		this.delay = delay;
		this.model = model;
		this.ammos = ammos;
		this.switchAmmo = switchAmmo;
		// pst starts as a copy of switchAmmo; changing one later does not change the other.
		this.pst = switchAmmo;
		this.playSoundTime = playSoundTime;
		this.speed = speed;
		this.gtype = gtype;
		this.specialSound = specialSound;
		this.fireLength = fireLength;
		this.endTime = endTime;
		this.pDelay = pDelay;
		this.fSound = fSound;
		this.arcDamage = arcDamage;
		this.dName = dName;
		this.westName = dName;
		tpath = gunSounds;
		fireSound = "ww2:" + gunSounds;
		// With the model's hand rotation tables, a reload takes one tick per entry; for example,
		// 60 entries give 60 ticks. handRotC must then be set as well.
		if(model != null && model.handRot != null)
		{
			reloadLength = model.handRot.length;
			reloadLengthC = model.handRotC.length;
		}
		// The fire sound, with as many variants as fSound when the gun has special sounds.
		if(specialSound)
		{
			WWII.proxy.addMultiSound(gunSounds, gunSounds + "/" + gunSounds, "player", fSound);
		}
		else
		{
			WWII.proxy.addSound(gunSounds, gunSounds + "/" + gunSounds, "player");
		}
		// One gun per stack, since each gun's state lives in its stack's tag.
		this.func_77625_d(1);
		this.func_77637_a(WWII.guntab);
		WWII.itemList.add(this);
		WWII.proxy.addWeapon(this);
	}

	public String getShortName()
	{
		return dName;
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister par1IconRegister)
	{
		// The icon is named after the unlocalised name minus its first five characters; for
		// example "item.m1" gives "ww2:guns/m1".
		this.field_77791_bV = par1IconRegister.func_94245_a("ww2:guns/" + this.func_77658_a().substring(5));
	}

	/** Rounds the gun holds: bulletCount, else the size of its first ammo. */
	public int getCapacity(ItemStack stack)
	{
		// A positive "bulletCount" in the tag wins, then the gun's bulletCount, then the first
		// ammo's maxAmmo. With none of them the capacity is 0.
		int count = stack.field_77990_d != null ? stack.field_77990_d.func_74762_e("bulletCount") : 0;
		return count > 0 ? count : bulletCount > 0 ? bulletCount : ammos.length > 0 ? ammos[0].maxAmmo : 0;
	}

	/**
	 * A fresh tag: loaded to capacity with the first ammo, in the gun's default mode, unbolted,
	 * with the default attachments (empty names when none).
	 */
	public void createNBTData(ItemStack stack)
	{
		NBTTagCompound tag = new NBTTagCompound();
		// The tag is attached before getCapacity runs. A fresh tag has no "bulletCount", so the
		// capacity comes from the gun.
		stack.func_77982_d(tag);
		tag.func_74768_a("ammo", getCapacity(stack));
		tag.func_74768_a("sAmmo", 0);
		tag.func_74768_a("bulletCount", bulletCount);
		tag.func_74768_a("mode", type == GunType.single ? 0 : 1);
		tag.func_74757_a("bolted", false);
		// Same order as slots: sight, stock, grip, barrel.
		Item[] defaults = {defaultScope, defaultStock, defaultGrip, defaultBarrel};
		for(int i = 0; i < slots.length; i++)
		{
			// The name is stored without the mod id, as getItemInSlot looks it up under "ww2".
			tag.func_74778_a(slots[i], defaults[i] != null ? GameRegistry.findUniqueIdentifierFor(defaults[i]).name : "");
		}
	}

	public int getAmmo(ItemStack stack)
	{
		// A stack without a tag reads as empty, in mode 0, with ammo index 0.
		return stack.field_77990_d == null ? 0 : stack.field_77990_d.func_74762_e("ammo");
	}

	public int getCurrentAmmo(ItemStack stack)
	{
		return stack.field_77990_d == null ? 0 : stack.field_77990_d.func_74762_e("sAmmo");
	}

	public void setCurrentAmmo(ItemStack stack, int ammo)
	{
		// Setters need the tag, so they must only be called after createNBTData.
		stack.field_77990_d.func_74768_a("sAmmo", ammo);
	}

	public int getMode(ItemStack stack)
	{
		return stack.field_77990_d == null ? 0 : stack.field_77990_d.func_74762_e("mode");
	}

	public void setMode(ItemStack stack, int mode)
	{
		stack.field_77990_d.func_74768_a("mode", mode);
	}

	/** The attachment in a slot (0 sight, 1 stock, 2 grip, 3 barrel), or null. */
	public Item getItemInSlot(ItemStack stack, int slot)
	{
		if(stack.field_77990_d == null || slot < 0 || slot >= slots.length)
		{
			return null;
		}
		String name = stack.field_77990_d.func_74779_i(slots[slot]);
		return name == null || name.isEmpty() ? null : GameRegistry.findItem("ww2", name);
	}

	public boolean hasItemInSlot(ItemStack stack, int slot)
	{
		return getItemInSlot(stack, slot) != null;
	}

	private ItemAttachment attachment(ItemStack stack, int slot)
	{
		Item item = getItemInSlot(stack, slot);
		return item instanceof ItemAttachment ? (ItemAttachment)item : null;
	}

	public boolean hasSuppressor(ItemStack stack)
	{
		ItemAttachment barrel = attachment(stack, 3);
		return barrel != null && barrel.suppressor;
	}

	public boolean hasBipod(ItemStack stack)
	{
		for(int i = 0; i < slots.length; i++)
		{
			if(attachment(stack, i) != null && attachment(stack, i).isBipod)
			{
				return true;
			}
		}
		return false;
	}

	public boolean hasScope(ItemStack stack)
	{
		ItemAttachment sight = attachment(stack, 0);
		return sight != null && sight.scope;
	}

	public Item getScope(ItemStack stack)
	{
		return hasScope(stack) ? getItemInSlot(stack, 0) : null;
	}

	/** The gun is up to fire unless its holder is sprinting. */
	public boolean inFirePos(EntityPlayer player)
	{
		return !player.func_70051_ag();
	}

	/** Index into ammos of the first ammo item the player carries for this gun, or -1. */
	public int findAmmo(EntityPlayer player)
	{
		for(int i = 0; i < ammos.length; i++)
		{
			// Ammos are tried in array order, so the first listed kind wins when the player
			// carries several.
			if(player.field_71071_by.func_146028_b(ammos[i]))
			{
				return i;
			}
		}
		return -1;
	}

	/** Ticks of a reload with the ammo in use: a stripper clip takes reloadLengthC. */
	public int getReloadLength(ItemStack stack)
	{
		int cur = getCurrentAmmo(stack);
		// An index out of range, such as 25 for no magazine, falls back to reloadLength.
		return cur >= 0 && cur < ammos.length && ammos[cur].type == AmmoType.sclip ? reloadLengthC : reloadLength;
	}

	/** Whether a reload could add rounds: the gun is not full, or a magazine would replace it. */
	public boolean canReload(EntityPlayer player, ItemStack stack)
	{
		int i = findAmmo(player);
		// A reload that is already running blocks another. This needs the stack's tag.
		if(i < 0 || stack.field_77990_d.func_74762_e("reload") > 0)
		{
			return false;
		}
		// A magazine is accepted while none is in or the load is below its size. Bullets and clips
		// are accepted only under capacity; for example, 5 of 8 rounds allows a clip.
		return ammos[i].type == AmmoType.mag ? getAmmo(stack) < ammos[i].maxAmmo || getCurrentAmmo(stack) == 25 : getAmmo(stack) < getCapacity(stack);
	}

	/**
	 * Server end of a reload: takes the ammo in use (else the first the player carries) from the
	 * inventory. A magazine's count replaces the load; bullets and clips add rounds up to the
	 * capacity.
	 */
	public void loadAmmo(EntityPlayer player, ItemStack stack)
	{
		int cur = getCurrentAmmo(stack);
		// The ammo in use is preferred while the player still carries it, so a reload does not
		// switch kinds.
		int index = cur >= 0 && cur < ammos.length && player.field_71071_by.func_146028_b(ammos[cur]) ? cur : findAmmo(player);
		if(index < 0)
		{
			return;
		}
		ItemAmmo ammo = ammos[index];
		int capacity = getCapacity(stack);
		for(int inv = 0; inv < player.field_71071_by.func_70302_i_(); inv++)
		{
			ItemStack slot = player.field_71071_by.func_70301_a(inv);
			if(slot == null || slot.func_77973_b() != ammo)
			{
				continue;
			}
			if(ammo.type == AmmoType.bullet)
			{
				// One round per bullet, as many as fit.
				while(slot.field_77994_a > 0 && getAmmo(stack) < capacity)
				{
					stack.field_77990_d.func_74768_a("ammo", getAmmo(stack) + 1);
					slot.field_77994_a--;
				}
			}
			else
			{
				// An untagged magazine or clip is full, as its first inventory tick would make it.
				int rounds = slot.field_77990_d != null ? slot.field_77990_d.func_74762_e("ammo") : ammo.maxAmmo;
				if(rounds <= 0)
				{
					continue;
				}
				// A magazine sets the load to its own count, replacing what was loaded. A clip
				// adds rounds, capped: 6 loaded plus a 5-round clip in a gun of 8 gives 8.
				stack.field_77990_d.func_74768_a("ammo", ammo.type == AmmoType.mag ? rounds : Math.min(capacity, getAmmo(stack) + rounds));
				// One magazine or clip is used per reload; rounds that do not fit are not kept.
				slot.field_77994_a--;
			}
			// An emptied stack is removed from the inventory rather than left at size 0.
			if(slot.field_77994_a <= 0)
			{
				player.field_71071_by.func_70299_a(inv, null);
			}
			// Magazines and clips stop after one item; bullets go on to the next stack until the
			// gun is full.
			if(ammo.type != AmmoType.bullet || getAmmo(stack) >= capacity)
			{
				break;
			}
		}
		// The chosen ammo becomes the one in use, which also clears 25.
		setCurrentAmmo(stack, index);
		// A reload leaves the gun ready to fire without working the bolt.
		stack.field_77990_d.func_74757_a("bolted", false);
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
		if(!(entity instanceof EntityPlayer))
		{
			return;
		}
		EntityPlayer player = (EntityPlayer)entity;
		if(stack.field_77990_d == null)
		{
			// A gun without a tag gets a full one on its first inventory tick.
			createNBTData(stack);
		}
		// The reload counter runs down on both sides; at its end the server loads.
		int reload = stack.field_77990_d.func_74762_e("reload");
		if(reload > 0)
		{
			stack.field_77990_d.func_74768_a("reload", reload - 1);
			// Only the server loads, on the tick the counter goes from 1 to 0.
			if(reload == 1 && !world.field_72995_K)
			{
				loadAmmo(player, stack);
			}
		}
		if(!world.field_72995_K)
		{
			// This runs once per gun ticked in the inventory, so with several guns it repeats
			// within a tick; each run gives the same result.
			updateWeight(player);
		}
		else if(held && player.func_71124_b(0) == stack && player == Minecraft.func_71410_x().field_71439_g)
		{
			onUpdateClient(stack, world, player);
		}
	}

	/**
	 * Sets the holder's movement-speed modifier: the held gun's speed, or with the fullWeight rule
	 * the sum over every gun carried.
	 */
	public static void updateWeight(EntityPlayer player)
	{
		double amount = 0;
		if(WWIIDataHandler.fullWeight)
		{
			for(int inv = 0; inv < player.field_71071_by.func_70302_i_(); inv++)
			{
				ItemStack s = player.field_71071_by.func_70301_a(inv);
				if(s != null && s.func_77973_b() instanceof ItemGun)
				{
					// For example, guns at -0.1 and -0.05 give -0.15.
					amount += ((ItemGun)s.func_77973_b()).speed;
				}
			}
		}
		else if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun)
		{
			amount = ((ItemGun)player.func_71124_b(0).func_77973_b()).speed;
		}
		IAttributeInstance attribute = player.func_110148_a(SharedMonsterAttributes.field_111263_d);
		AttributeModifier current = attribute.func_111127_a(weightUUID);
		// If the amount has not changed, the attribute is left alone instead of being rebuilt
		// every tick.
		if(current != null && current.func_111164_d() == amount)
		{
			return;
		}
		if(current != null)
		{
			attribute.func_111124_b(current);
		}
		if(amount != 0)
		{
			// Operation 1 scales the base speed by the amount; at -0.15 the player is 15% slower.
			attribute.func_111121_a(new AttributeModifier(weightUUID, "ww2gunweight", amount, 1).func_111168_a(false));
		}
	}

	/**
	 * The held gun's client update: left mouse fires (automatic mode keeps firing while held), R
	 * reloads, B switches the fire mode, F works the bolt, V strikes with the gun, K held turns it
	 * on its holder (the trigger then fires on them), right mouse aims.
	 */
	@SideOnly(Side.CLIENT)
	public void onUpdateClient(ItemStack stack, World world, EntityPlayer player)
	{
		NBTTagCompound tag = stack.field_77990_d;
		// Input counts only while no screen is open, so typing in chat or a menu fires nothing.
		boolean free = FMLClientHandler.instance().getClient().field_71462_r == null;
		boolean trigger = free && Mouse.isButtonDown(0);
		// Single mode fires once per press: triggerHeld holds the button state of the previous
		// tick.
		boolean pulled = trigger && (getMode(stack) == 1 || !WWIIClientTicker.triggerHeld);
		WWIIClientTicker.killing = free && Keyboard.isKeyDown(Keyboard.KEY_K) && getAmmo(stack) > 0;
		if(pulled && WWIIClientTicker.killing)
		{
			WWII.ww2Channel.sendToServer(new PacketKill(player, 0));
		}
		else if(pulled && getAmmo(stack) > 0 && !tag.func_74767_n("bolted") && tag.func_74762_e("firef") <= 0 && tag.func_74762_e("reload") <= 0 && inFirePos(player))
		{
			// The client takes the round and starts the cooldown at once, ahead of the server.
			WWIIClientTicker.recoil += recoil;
			WWIIClientTicker.sRecoil += recoil / 2;
			WWIIClientTicker.fireAnim = fireLength;
			// The max with 1 makes a delay of 0 still give one tick of cooldown.
			tag.func_74768_a("firef", Math.max(delay, 1));
			tag.func_74768_a("ammo", getAmmo(stack) - 1);
			// sType goes with the shot so the server uses the aimed spread when aiming.
			WWII.ww2Channel.sendToServer(new PacketGunServer(player, 0, WWIIClientTicker.sType, WWIIClientTicker.recoil, WWIIClientTicker.sRecoil));
			// A bolt gun must be worked before its next shot.
			if(animType == AnimationType.bolt && !WWII.autoBolt)
			{
				tag.func_74757_a("bolted", true);
				WWII.ww2Channel.sendToServer(new PacketGunServer(player, 4));
			}
		}
		// Stored after the shot check, so the next tick compares against this tick's button.
		WWIIClientTicker.triggerHeld = trigger;
		boolean boltKey = free && Keyboard.isKeyDown(Keyboard.KEY_F);
		if(boltKey && !WWIIClientTicker.boltHeld && tag.func_74767_n("bolted") && WWIIClientTicker.cockTime <= 0 && tag.func_74762_e("reload") <= 0)
		{
			// The bolt stroke runs endTimeB ticks, else as long as a reload.
			WWIIClientTicker.cockTime = endTimeB > 0 ? endTimeB : reloadLength;
		}
		WWIIClientTicker.boltHeld = boltKey;
		// The bolt is home at the end of its stroke.
		if(WWIIClientTicker.cockTime == 1)
		{
			tag.func_74757_a("bolted", false);
			WWII.ww2Channel.sendToServer(new PacketGunServer(player, 7, false));
		}
		boolean meleeKey = free && Keyboard.isKeyDown(Keyboard.KEY_V);
		if(meleeKey && !WWIIClientTicker.meleeHeld && WWIIClientTicker.hitTime <= 0)
		{
			WWIIClientTicker.hitTime = 20;
			player.func_71038_i();
		}
		WWIIClientTicker.meleeHeld = meleeKey;
		// The blow lands 3 ticks into the stroke, as a melee weapon's does.
		if(WWIIClientTicker.hitTime == 17)
		{
			WWII.ww2Channel.sendToServer(new PacketMelee(player, 1));
		}
		boolean reloadKey = free && Keyboard.isKeyDown(Keyboard.KEY_R);
		if(reloadKey && !WWIIClientTicker.reloadHeld && canReload(player, stack))
		{
			int index = findAmmo(player);
			// findAmmo is at least 0 here because canReload passed. The length follows the ammo
			// found, not the one in use.
			tag.func_74768_a("reload", ammos[index].type == AmmoType.sclip ? reloadLengthC : reloadLength);
			WWII.ww2Channel.sendToServer(new PacketGunServer(player, 1));
		}
		WWIIClientTicker.reloadHeld = reloadKey;
		WWIIClientTicker.reloading = tag.func_74762_e("reload") > 0;
		boolean modeKey = free && Keyboard.isKeyDown(Keyboard.KEY_B);
		// Only autosingle guns switch mode; the server is sent the other mode, 0 and 1 swapped.
		if(modeKey && !WWIIClientTicker.modeHeld && type == GunType.autosingle)
		{
			WWII.ww2Channel.sendToServer(new PacketGunServer(player, 5, getMode(stack) == 0 ? 1 : 0, 0));
		}
		WWIIClientTicker.modeHeld = modeKey;
		// Aiming is off while sprinting. A change is sent once, not every tick.
		int sType = free && Mouse.isButtonDown(1) && inFirePos(player) ? 1 : 0;
		if(sType != WWIIClientTicker.sType)
		{
			WWIIClientTicker.sType = sType;
			// The last value tells the server whether the player is aiming through a scope.
			WWII.ww2Channel.sendToServer(new PacketGunServer(player, 2, sType, hasScope(stack) && sType == 1 ? 1 : 0));
		}
	}

	/**
	 * Server shot (the round is already taken): a trace from the eyes, lowered by stance, along the
	 * look, spread by inaccuracy (less when aiming, sType 1), to the first living entity before any
	 * block.
	 * Shotguns fire several pellets. Flamethrowers burn, rockets explode where they hit.
	 */
	public void fire(EntityPlayer player, ItemStack stack, int sType)
	{
		World world = player.field_70170_p;
		// A shotgun fires 8 pellets, each with its own spread and target.
		int pellets = gtype == Type.shotgun ? 8 : 1;
		// A flamethrower reaches 8 blocks, other guns 150.
		double range = gtype == Type.flamethrower ? 8.0D : 150.0D;
		// For example, inaccuracy 5 gives up to 5 degrees off from the hip, or 1 when aiming.
		float spread = inaccuracy * (sType == 1 ? 0.2F : 1.0F);
		// The shot leaves the eyes, lowered by stance as a blow's does.
		int stance = WW2Player.get(player).getStance();
		for(int p = 0; p < pellets; p++)
		{
			float yaw = player.field_70177_z + (field_77697_d.nextFloat() * 2 - 1) * spread;
			float pitch = player.field_70125_A + (field_77697_d.nextFloat() * 2 - 1) * spread;
			// Degrees become radians (times π/180), and the half turn makes yaw 0 point along +z,
			// as the game's look does.
			float cosYaw = MathHelper.func_76134_b(-yaw * 0.01745329F - 3.141593F);
			float sinYaw = MathHelper.func_76126_a(-yaw * 0.01745329F - 3.141593F);
			float cosPitch = -MathHelper.func_76134_b(-pitch * 0.01745329F);
			float sinPitch = MathHelper.func_76126_a(-pitch * 0.01745329F);
			Vec3 start = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e() - (stance == 1 ? 0.8D : stance == 2 ? 0.5D : 0.0D), player.field_70161_v);
			Vec3 end = start.func_72441_c(sinYaw * cosPitch * range, sinPitch * range, cosYaw * cosPitch * range);
			MovingObjectPosition block = world.func_72933_a(Vec3.func_72443_a(start.field_72450_a, start.field_72448_b, start.field_72449_c), Vec3.func_72443_a(end.field_72450_a, end.field_72448_b, end.field_72449_c));
			if(block != null && block.field_72307_f != null)
			{
				// The trace ends at the block hit, so nothing behind it can be hit.
				end = block.field_72307_f;
			}
			EntityLivingBase target = null;
			MovingObjectPosition targetHit = null;
			double best = Double.MAX_VALUE;
			// The search box spans start to end, grown by 1 each way.
			List list = world.func_72839_b(player, AxisAlignedBB.func_72330_a(Math.min(start.field_72450_a, end.field_72450_a), Math.min(start.field_72448_b, end.field_72448_b), Math.min(start.field_72449_c, end.field_72449_c), Math.max(start.field_72450_a, end.field_72450_a), Math.max(start.field_72448_b, end.field_72448_b), Math.max(start.field_72449_c, end.field_72449_c)).func_72314_b(1.0D, 1.0D, 1.0D));
			for(Object o : list)
			{
				if(!(o instanceof EntityLivingBase) || ((Entity)o).field_70128_L)
				{
					continue;
				}
				Entity e = (Entity)o;
				// Boxes are grown by 0.1 so a shot grazing an edge still hits.
				MovingObjectPosition hit = e.field_70121_D.func_72314_b(0.1D, 0.1D, 0.1D).func_72327_a(start, end);
				// The hit nearest the eyes wins.
				if(hit != null && start.func_72438_d(hit.field_72307_f) < best)
				{
					best = start.func_72438_d(hit.field_72307_f);
					target = (EntityLivingBase)e;
					targetHit = hit;
				}
			}
			if(target != null)
			{
				hitEntity(player, target);
				if(gtype == Type.rocket)
				{
					// A rocket does no direct damage; it explodes with strength 3 and breaks
					// blocks only with explosionBreak.
					world.func_72876_a(player, targetHit.field_72307_f.field_72450_a, targetHit.field_72307_f.field_72448_b, targetHit.field_72307_f.field_72449_c, 3.0F, WWIIDataHandler.explosionBreak);
				}
			}
			else if(block != null && block.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
			{
				if(gtype == Type.rocket)
				{
					world.func_72876_a(player, block.field_72307_f.field_72450_a, block.field_72307_f.field_72448_b, block.field_72307_f.field_72449_c, 3.0F, WWIIDataHandler.explosionBreak);
				}
				else if(gtype == Type.flamethrower && WWIIDataHandler.placeFlames)
				{
					// The flame takes the air block on the face that was hit.
					int[][] sides = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
					// The face index 0 to 5 picks the neighbour in the order below, above, -z, +z,
					// -x, +x.
					int[] side = sides[block.field_72310_e];
					int x = block.field_72311_b + side[0], y = block.field_72312_c + side[1], z = block.field_72309_d + side[2];
					// Fire only replaces air.
					if(world.func_147439_a(x, y, z) == Blocks.field_150350_a)
					{
						world.func_147449_b(x, y, z, Blocks.field_150480_ab);
					}
				}
			}
		}
	}

	/**
	 * One hit: damage (arcDamage with the arcadeMode rule), unless the target is on the firer's own
	 * non-zero side and teamDamage is off; bleeding with the bleed rule; burning for flamethrowers.
	 */
	public void hitEntity(EntityPlayer player, EntityLivingBase target)
	{
		int side = WW2Player.get(player).side;
		int targetSide = target instanceof EntityPlayer ? WW2Player.get((EntityPlayer)target).side : target instanceof EntitySoldier ? ((EntitySoldier)target).getSide() : 0;
		if(side != 0 && side == targetSide && !WWIIDataHandler.teamDamage)
		{
			return;
		}
		// Every shot counts, however fast the gun fires.
		target.field_70172_ad = 0;
		if(gtype == Type.flamethrower)
		{
			target.func_70015_d(8);
		}
		if(gtype != Type.rocket)
		{
			target.func_70097_a(new DamageSourceWW2(gtype == Type.flamethrower ? "ww2flame" : "ww2gun", player), WWIIDataHandler.arcadeMode ? arcDamage : damage);
		}
		if(WWIIDataHandler.bleed && gtype != Type.flamethrower)
		{
			// 200 ticks is 10 seconds at 20 ticks a second.
			target.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, 200, 0));
		}
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4)
	{
		if(stack.field_77990_d != null)
		{
			// Shows loaded rounds over capacity, for example "5/8".
			list.add(EnumChatFormatting.BLUE + "" + getAmmo(stack) + "/" + getCapacity(stack));
		}
		list.add("Damage: " + (WWIIDataHandler.arcadeMode ? arcDamage : damage));
		super.func_77624_a(stack, player, list, par4);
	}
}
