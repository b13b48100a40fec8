// Stand-in for Minecraft's net.minecraft.entity.Entity: position, box, motion, plain movement against block boxes, riding and saved data.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity
{
	private static int nextId;
	private int id;
	public Entity field_70153_n;
	public Entity field_70154_o;
	public World field_70170_p;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public final AxisAlignedBB field_70121_D;
	public boolean field_70122_E;
	public boolean field_70123_F;
	public boolean field_70124_G;
	public boolean field_70128_L;
	public float field_70129_M;
	public float field_70130_N;
	public float field_70131_O;
	public float field_70140_Q;
	public float field_70141_P;
	public float field_70143_R;
	protected Random field_70146_Z = new Random();
	public int field_70173_aa;
	public int field_70172_ad;
	public int field_71093_bK;
	private int fireTicks;
	private boolean slowed;
	private boolean sneaking;
	private final UUID uuid = UUID.randomUUID();
	private final HashMap<String, IExtendedEntityProperties> extendedProperties = new HashMap<String, IExtendedEntityProperties>();

	public Entity(World world)
	{
		this.id = nextId++;
		this.field_70121_D = AxisAlignedBB.func_72330_a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
		// Minecraft's Entity starts 0.6 wide and 1.8 tall, while this stub uses 0.5 by 2.0.
		this.field_70130_N = 0.5F;
		this.field_70131_O = 2.0F;
		this.field_70170_p = world;
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		if (world != null && world.field_73011_w != null)
		{
			this.field_71093_bK = world.field_73011_w.field_76574_g;
		}
		this.func_70088_a();
		MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
		for (IExtendedEntityProperties props : extendedProperties.values())
		{
			props.init(this, world);
		}
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(NBTTagCompound tag);

	protected abstract void func_70014_b(NBTTagCompound tag);

	public int func_145782_y()
	{
		return id;
	}

	public void func_145769_d(int id)
	{
		this.id = id;
	}

	public boolean equals(Object o)
	{
		return o instanceof Entity && ((Entity)o).id == id;
	}

	public int hashCode()
	{
		return id;
	}

	public UUID func_110124_au()
	{
		return uuid;
	}

	public void func_70106_y()
	{
		field_70128_L = true;
	}

	public boolean func_70089_S()
	{
		return !field_70128_L;
	}

	protected void func_70105_a(float width, float height)
	{
		field_70130_N = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/** Places the entity; its box stands on the feet (y less the y offset), width by height. */
	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double half = field_70130_N / 2.0D;
		double feet = y - field_70129_M;
		field_70121_D.func_72324_b(x - half, feet, z - half, x + half, feet + field_70131_O, z + half);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		field_70169_q = x;
		field_70167_r = y + field_70129_M;
		field_70166_s = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y + field_70129_M, z);
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		func_70012_b(x, y - field_70129_M, z, yaw, pitch);
	}

	public void func_70029_a(World world)
	{
		field_70170_p = world;
	}

	/** One tick: remembers the last position and walk, burns while on fire (a point a second). */
	public void func_70071_h_()
	{
		if (field_70154_o != null && field_70154_o.field_70128_L)
		{
			field_70154_o = null;
		}
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		field_70141_P = field_70140_Q;
		// Unlike Minecraft's tick, this stub has no lava, portal or water-flow handling, and it
		// does not remove an entity that falls below y -64.
		if (fireTicks > 0)
		{
			if (func_70090_H())
			{
				fireTicks = 0;
			}
			else
			{
				if (fireTicks % 20 == 0)
				{
					func_70097_a(DamageSource.field_76370_b, 1.0F);
				}
				--fireTicks;
			}
		}
		++field_70173_aa;
	}

	public void func_70015_d(int seconds)
	{
		fireTicks = Math.max(fireTicks, seconds * 20);
	}

	public boolean func_70090_H()
	{
		if (field_70170_p == null)
		{
			return false;
		}
		// Minecraft reads a flag that is set when its slightly shrunk box meets water, while this
		// stub tests only one block, at the bottom of the box.
		int x = MathHelper.func_76128_c(field_70165_t);
		int y = MathHelper.func_76128_c(field_70121_D.field_72338_b);
		int z = MathHelper.func_76128_c(field_70161_v);
		return field_70170_p.func_147439_a(x, y, z).func_149688_o() == Material.field_151586_h;
	}

	/** Moves by the given amounts, stopping on each axis where a block's box is in the way; a quarter as far when slowed. */
	public void func_70091_d(double dx, double dy, double dz)
	{
		if (slowed)
		{
			slowed = false;
			// Minecraft scales the vertical step by 0.05 in webs, while this stub uses 0.25 on all
			// three axes.
			dx *= 0.25D;
			dy *= 0.25D;
			dz *= 0.25D;
			field_70159_w = 0.0D;
			field_70181_x = 0.0D;
			field_70179_y = 0.0D;
		}
		double wantX = dx, wantY = dy, wantZ = dz;
		List boxes = field_70170_p.func_72945_a(this, field_70121_D.func_72321_a(dx, dy, dz));
		for (Object o : boxes)
		{
			dy = ((AxisAlignedBB)o).func_72323_b(field_70121_D, dy);
		}
		field_70121_D.func_72317_d(0.0D, dy, 0.0D);
		for (Object o : boxes)
		{
			dx = ((AxisAlignedBB)o).func_72316_a(field_70121_D, dx);
		}
		field_70121_D.func_72317_d(dx, 0.0D, 0.0D);
		for (Object o : boxes)
		{
			dz = ((AxisAlignedBB)o).func_72322_c(field_70121_D, dz);
		}
		field_70121_D.func_72317_d(0.0D, 0.0D, dz);
		field_70123_F = wantX != dx || wantZ != dz;
		field_70124_G = wantY != dy;
		field_70122_E = wantY != dy && wantY < 0.0D;
		if (field_70122_E)
		{
			if (field_70143_R > 0.0F)
			{
				func_70069_a(field_70143_R);
				field_70143_R = 0.0F;
			}
		}
		else if (dy < 0.0D)
		{
			field_70143_R -= (float)dy;
		}
		if (wantX != dx)
		{
			field_70159_w = 0.0D;
		}
		if (wantY != dy)
		{
			field_70181_x = 0.0D;
		}
		if (wantZ != dz)
		{
			field_70179_y = 0.0D;
		}
		field_70140_Q += (float)Math.sqrt(dx * dx + dz * dz);
		field_70165_t = (field_70121_D.field_72340_a + field_70121_D.field_72336_d) / 2.0D;
		field_70163_u = field_70121_D.field_72338_b + field_70129_M;
		field_70161_v = (field_70121_D.field_72339_c + field_70121_D.field_72334_f) / 2.0D;
		touchBlocks();
	}

	/** Tells each block the box is in that this entity touches it (barbed wire). */
	private void touchBlocks()
	{
		// Minecraft first shrinks the box by 0.001 on each side, but this stub scans the full box,
		// so a box flush with a block's face also touches that block.
		int x0 = MathHelper.func_76128_c(field_70121_D.field_72340_a), x1 = MathHelper.func_76128_c(field_70121_D.field_72336_d);
		int y0 = MathHelper.func_76128_c(field_70121_D.field_72338_b), y1 = MathHelper.func_76128_c(field_70121_D.field_72337_e);
		int z0 = MathHelper.func_76128_c(field_70121_D.field_72339_c), z1 = MathHelper.func_76128_c(field_70121_D.field_72334_f);
		for (int x = x0; x <= x1; ++x)
		{
			for (int y = y0; y <= y1; ++y)
			{
				for (int z = z0; z <= z1; ++z)
				{
					field_70170_p.func_147439_a(x, y, z).func_149670_a(field_70170_p, x, y, z, this);
				}
			}
		}
	}

	/** Landed after falling the given distance; the plain entity takes nothing. */
	protected void func_70069_a(float distance)
	{
	}

	/** Slows the next move (webs, barbed wire). */
	public void func_70110_aj()
	{
		slowed = true;
		field_70143_R = 0.0F;
	}

	public float func_70047_e()
	{
		return 0.0F;
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x;
		double dy = field_70163_u - y;
		double dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_70011_f(double x, double y, double z)
	{
		return Math.sqrt(func_70092_e(x, y, z));
	}

	public double func_70068_e(Entity e)
	{
		return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v);
	}

	public void func_70024_g(double x, double y, double z)
	{
		field_70159_w += x;
		field_70181_x += y;
		field_70179_y += z;
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	public boolean func_70067_L()
	{
		return false;
	}

	public boolean func_130002_c(EntityPlayer player)
	{
		return false;
	}

	public void func_70074_a(EntityLivingBase killed)
	{
	}

	public Vec3 func_70040_Z()
	{
		return null;
	}

	public void func_70062_b(int slot, ItemStack stack)
	{
	}

	public EntityItem func_70099_a(ItemStack stack, float offsetY)
	{
		if (stack.field_77994_a == 0 || stack.func_77973_b() == null)
		{
			return null;
		}
		// Minecraft also gives the drop a 10-tick pickup delay and honours captureDrops, while
		// this stub spawns it at once with neither.
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		field_70170_p.func_72838_d(item);
		return item;
	}

	// ---- riding ----

	/** Ticks a rider: it stands still and is placed on its mount. */
	public void func_70098_U()
	{
		field_70159_w = 0.0D;
		field_70181_x = 0.0D;
		field_70179_y = 0.0D;
		func_70071_h_();
		if (field_70154_o != null)
		{
			field_70154_o.placeRider();
		}
	}

	private void placeRider()
	{
		if (field_70153_n != null)
		{
			field_70153_n.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + field_70153_n.func_70033_W(), field_70161_v);
		}
	}

	public double func_70033_W()
	{
		return field_70129_M;
	}

	public double func_70042_X()
	{
		// Minecraft seats riders at 0.75 of the mount's height, while this stub uses the full
		// height.
		return field_70131_O;
	}

	/** Mounts the given entity, or with null gets off onto the top of the mount. */
	public void func_70078_a(Entity mount)
	{
		if (field_70154_o != null)
		{
			field_70154_o.field_70153_n = null;
		}
		if (mount == null)
		{
			if (field_70154_o != null)
			{
				func_70012_b(field_70154_o.field_70165_t, field_70154_o.field_70121_D.field_72337_e, field_70154_o.field_70161_v, field_70177_z, field_70125_A);
			}
			field_70154_o = null;
		}
		else
		{
			field_70154_o = mount;
			mount.field_70153_n = this;
		}
	}

	// ---- flags ----

	public boolean func_70093_af()
	{
		return sneaking;
	}

	public void func_70095_a(boolean sneaking)
	{
		this.sneaking = sneaking;
	}

	/** Nothing in the stand-in makes an entity sprint. */
	public boolean func_70051_ag()
	{
		return false;
	}

	// ---- saved data ----

	public void func_70109_d(NBTTagCompound tag)
	{
		// Minecraft saves under keys such as Pos and Rotation and also stores the UUID; these keys
		// differ, and the random UUID is not saved.
		tag.func_74780_a("x", field_70165_t);
		tag.func_74780_a("y", field_70163_u);
		tag.func_74780_a("z", field_70161_v);
		tag.func_74776_a("yaw", field_70177_z);
		tag.func_74776_a("pitch", field_70125_A);
		tag.func_74768_a("dimension", field_71093_bK);
		for (IExtendedEntityProperties props : extendedProperties.values())
		{
			props.saveNBTData(tag);
		}
		func_70014_b(tag);
	}

	public void func_70020_e(NBTTagCompound tag)
	{
		field_71093_bK = tag.func_74762_e("dimension");
		func_70107_b(tag.func_74769_h("x"), tag.func_74769_h("y"), tag.func_74769_h("z"));
		field_70177_z = tag.func_74760_g("yaw");
		field_70125_A = tag.func_74760_g("pitch");
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		func_70037_a(tag);
		// As Forge does: the entity's own data first, then each extended property; a property that fails is logged.
		for (Map.Entry<String, IExtendedEntityProperties> props : extendedProperties.entrySet())
		{
			try
			{
				props.getValue().loadNBTData(tag);
			}
			catch (Throwable t)
			{
				System.err.println("Failed to load extended properties for " + props.getKey());
				t.printStackTrace();
			}
		}
	}

	public String func_70005_c_()
	{
		// Minecraft returns the translated entity name, using "generic" for an unregistered class,
		// while this stub returns the raw name or the class's simple name.
		String s = EntityList.func_75621_b(this);
		return s == null ? getClass().getSimpleName() : s;
	}

	public String toString()
	{
		return func_70005_c_() + "#" + id;
	}

	public void func_85030_a(String sound, float volume, float pitch)
	{
	}

	public final String registerExtendedProperties(String identifier, IExtendedEntityProperties properties)
	{
		// Minecraft renames a taken identifier by appending a number and returns the new name,
		// while this stub replaces the earlier properties.
		extendedProperties.put(identifier, properties);
		return identifier;
	}

	public final IExtendedEntityProperties getExtendedProperties(String identifier)
	{
		return extendedProperties.get(identifier);
	}
}
