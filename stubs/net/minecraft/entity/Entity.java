// Stand-in for Minecraft's net.minecraft.entity.Entity: only what the ww2 mod calls or overrides, with plain movement.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.List;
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
	private static int field_70152_a;
	private int field_145783_c;
	public boolean field_70156_m;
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
	public float field_70126_B;
	public float field_70127_C;
	public final AxisAlignedBB field_70121_D;
	public boolean field_70122_E;
	public boolean field_70123_F;
	public boolean field_70124_G;
	public boolean field_70132_H;
	public boolean field_70133_I;
	protected boolean field_70134_J;
	public boolean field_70128_L;
	public float field_70129_M;
	public float field_70130_N;
	public float field_70131_O;
	public float field_70141_P;
	public float field_70140_Q;
	public float field_70143_R;
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	public float field_70139_V;
	public float field_70138_W;
	public boolean field_70145_X;
	protected Random field_70146_Z;
	public int field_70173_aa;
	public int field_70174_ab;
	private int field_70151_c;
	protected boolean field_70171_ac;
	public int field_70172_ad;
	protected boolean field_70148_d;
	protected boolean field_70178_ae;
	protected DataWatcher field_70180_af;
	public boolean field_70160_al;
	public int field_71093_bK;
	protected UUID field_96093_i;
	private HashMap<String, IExtendedEntityProperties> extendedProperties;

	public int func_145782_y()
	{
		return field_145783_c;
	}

	public void func_145769_d(int id)
	{
		field_145783_c = id;
	}

	public Entity(World world)
	{
		this.field_145783_c = field_70152_a++;
		this.field_70121_D = AxisAlignedBB.func_72330_a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
		this.field_70130_N = 0.6F;
		this.field_70131_O = 1.8F;
		this.field_70146_Z = new Random();
		this.field_70174_ab = 1;
		this.field_70148_d = true;
		this.field_96093_i = UUID.randomUUID();
		this.field_70170_p = world;
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		if (world != null && world.field_73011_w != null)
		{
			this.field_71093_bK = world.field_73011_w.field_76574_g;
		}
		this.field_70180_af = new DataWatcher(this);
		this.field_70180_af.func_75682_a(0, Byte.valueOf((byte)0));
		this.field_70180_af.func_75682_a(1, Short.valueOf((short)300));
		this.func_70088_a();
		this.extendedProperties = new HashMap<String, IExtendedEntityProperties>();
		MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
		for (IExtendedEntityProperties props : extendedProperties.values())
		{
			props.init(this, world);
		}
	}

	protected abstract void func_70088_a();

	public DataWatcher func_70096_w()
	{
		return field_70180_af;
	}

	public boolean equals(Object o)
	{
		return o instanceof Entity && ((Entity)o).field_145783_c == field_145783_c;
	}

	public int hashCode()
	{
		return field_145783_c;
	}

	public void func_70106_y()
	{
		field_70128_L = true;
	}

	protected void func_70105_a(float width, float height)
	{
		if (width != field_70130_N || height != field_70131_O)
		{
			field_70130_N = width;
			field_70131_O = height;
			field_70121_D.field_72336_d = field_70121_D.field_72340_a + (double)width;
			field_70121_D.field_72334_f = field_70121_D.field_72339_c + (double)width;
			field_70121_D.field_72337_e = field_70121_D.field_72338_b + (double)height;
		}
	}

	protected void func_70101_b(float yaw, float pitch)
	{
		field_70177_z = yaw % 360.0F;
		field_70125_A = pitch % 360.0F;
	}

	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		float half = field_70130_N / 2.0F;
		float h = field_70131_O;
		field_70121_D.func_72324_b(x - (double)half, y - (double)field_70129_M + (double)field_70139_V, z - (double)half, x + (double)half, y - (double)field_70129_M + (double)field_70139_V + (double)h, z + (double)half);
	}

	public void func_70071_h_()
	{
		func_70030_z();
	}

	public void func_70030_z()
	{
		if (field_70154_o != null && field_70154_o.field_70128_L)
		{
			field_70154_o = null;
		}
		field_70141_P = field_70140_Q;
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		field_70127_C = field_70125_A;
		field_70126_B = field_70177_z;
		field_70142_S = field_70165_t;
		field_70137_T = field_70163_u;
		field_70136_U = field_70161_v;
		func_70072_I();
		if (field_70151_c > 0)
		{
			if (field_70178_ae)
			{
				field_70151_c -= 4;
				if (field_70151_c < 0)
				{
					field_70151_c = 0;
				}
			}
			else
			{
				if (field_70151_c % 20 == 0)
				{
					func_70097_a(DamageSource.field_76370_b, 1.0F);
				}
				--field_70151_c;
			}
		}
		if (field_70163_u < -64.0D)
		{
			func_70076_C();
		}
		field_70148_d = false;
		++field_70173_aa;
	}

	public void func_70015_d(int seconds)
	{
		int ticks = seconds * 20;
		if (field_70151_c < ticks)
		{
			field_70151_c = ticks;
		}
	}

	protected void func_70076_C()
	{
		func_70106_y();
	}

	/** Moves by the given amounts, stopping on each axis where a block's collision box is in the way. */
	public void func_70091_d(double dx, double dy, double dz)
	{
		if (field_70134_J)
		{
			field_70134_J = false;
			dx *= 0.25D;
			dy *= 0.05000000074505806D;
			dz *= 0.25D;
			field_70159_w = 0.0D;
			field_70181_x = 0.0D;
			field_70179_y = 0.0D;
		}
		if (field_70145_X)
		{
			field_70121_D.func_72317_d(dx, dy, dz);
		}
		else
		{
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
			field_70132_H = field_70123_F || field_70124_G;
			func_70064_a(dy, field_70122_E);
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
			field_70140_Q += (float)Math.sqrt(dx * dx + dz * dz) * 0.6F;
		}
		field_70165_t = (field_70121_D.field_72340_a + field_70121_D.field_72336_d) / 2.0D;
		field_70163_u = field_70121_D.field_72338_b + (double)field_70129_M - (double)field_70139_V;
		field_70161_v = (field_70121_D.field_72339_c + field_70121_D.field_72334_f) / 2.0D;
		func_145775_I();
	}

	/** Tells each block the box is inside of that this entity touches it (webs, barbed wire). */
	protected void func_145775_I()
	{
		int x0 = MathHelper.func_76128_c(field_70121_D.field_72340_a + 0.001D), x1 = MathHelper.func_76128_c(field_70121_D.field_72336_d - 0.001D);
		int y0 = MathHelper.func_76128_c(field_70121_D.field_72338_b + 0.001D), y1 = MathHelper.func_76128_c(field_70121_D.field_72337_e - 0.001D);
		int z0 = MathHelper.func_76128_c(field_70121_D.field_72339_c + 0.001D), z1 = MathHelper.func_76128_c(field_70121_D.field_72334_f - 0.001D);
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

	protected void func_70064_a(double dy, boolean onGround)
	{
		if (onGround)
		{
			if (field_70143_R > 0.0F)
			{
				func_70069_a(field_70143_R);
				field_70143_R = 0.0F;
			}
		}
		else if (dy < 0.0D)
		{
			field_70143_R = (float)((double)field_70143_R - dy);
		}
	}

	public AxisAlignedBB func_70046_E()
	{
		return null;
	}

	protected void func_70069_a(float distance)
	{
		if (field_70153_n != null)
		{
			field_70153_n.func_70069_a(distance);
		}
	}

	public boolean func_70090_H()
	{
		return field_70171_ac;
	}

	public boolean func_70072_I()
	{
		field_70171_ac = field_70170_p != null && field_70170_p.func_72875_a(field_70121_D.func_72314_b(0.0D, -0.4D, 0.0D).func_72331_e(0.001D, 0.001D, 0.001D), Material.field_151586_h);
		if (field_70171_ac)
		{
			field_70143_R = 0.0F;
			field_70151_c = 0;
		}
		return field_70171_ac;
	}

	public float func_70047_e()
	{
		return 0.0F;
	}

	public void func_70060_a(float strafe, float forward, float speed)
	{
		float f = strafe * strafe + forward * forward;
		if (f >= 1.0E-4F)
		{
			f = MathHelper.func_76129_c(f);
			if (f < 1.0F)
			{
				f = 1.0F;
			}
			f = speed / f;
			strafe *= f;
			forward *= f;
			float sin = MathHelper.func_76126_a(field_70177_z * (float)Math.PI / 180.0F);
			float cos = MathHelper.func_76134_b(field_70177_z * (float)Math.PI / 180.0F);
			field_70159_w += (double)(strafe * cos - forward * sin);
			field_70179_y += (double)(forward * cos + strafe * sin);
		}
	}

	public void func_70029_a(World world)
	{
		field_70170_p = world;
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		field_70169_q = field_70165_t = x;
		field_70167_r = field_70163_u = y;
		field_70166_s = field_70161_v = z;
		field_70126_B = field_70177_z = yaw;
		field_70127_C = field_70125_A = pitch;
		field_70139_V = 0.0F;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		func_70101_b(yaw, pitch);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		field_70142_S = field_70169_q = field_70165_t = x;
		field_70137_T = field_70167_r = field_70163_u = y + (double)field_70129_M;
		field_70136_U = field_70166_s = field_70161_v = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public float func_70032_d(Entity e)
	{
		return (float)Math.sqrt(func_70068_e(e));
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

	public void func_70100_b_(EntityPlayer player)
	{
	}

	public void func_70024_g(double x, double y, double z)
	{
		field_70159_w += x;
		field_70181_x += y;
		field_70179_y += z;
		field_70160_al = true;
	}

	protected void func_70018_K()
	{
		field_70133_I = true;
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (func_85032_ar())
		{
			return false;
		}
		func_70018_K();
		return false;
	}

	public boolean func_70067_L()
	{
		return false;
	}

	public void func_70084_c(Entity entity, int score)
	{
	}

	public void func_70109_d(NBTTagCompound tag)
	{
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
		func_70101_b(tag.func_74760_g("yaw"), tag.func_74760_g("pitch"));
		field_70169_q = field_70142_S = field_70165_t;
		field_70167_r = field_70137_T = field_70163_u;
		field_70166_s = field_70136_U = field_70161_v;
		field_70126_B = field_70177_z;
		field_70127_C = field_70125_A;
		for (IExtendedEntityProperties props : extendedProperties.values())
		{
			props.loadNBTData(tag);
		}
		func_70037_a(tag);
	}

	protected abstract void func_70037_a(NBTTagCompound tag);

	protected abstract void func_70014_b(NBTTagCompound tag);

	public EntityItem func_70099_a(ItemStack stack, float offsetY)
	{
		if (stack.field_77994_a != 0 && stack.func_77973_b() != null)
		{
			EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + (double)offsetY, field_70161_v, stack);
			item.field_145804_b = 10;
			field_70170_p.func_72838_d(item);
			return item;
		}
		return null;
	}

	public boolean func_70089_S()
	{
		return !field_70128_L;
	}

	public boolean func_130002_c(EntityPlayer player)
	{
		return false;
	}

	public AxisAlignedBB func_70114_g(Entity other)
	{
		return null;
	}

	public void func_70098_U()
	{
		if (field_70154_o != null && field_70154_o.field_70128_L)
		{
			field_70154_o = null;
			return;
		}
		field_70159_w = 0.0D;
		field_70181_x = 0.0D;
		field_70179_y = 0.0D;
		func_70071_h_();
		if (field_70154_o != null)
		{
			field_70154_o.func_70043_V();
		}
	}

	public void func_70043_V()
	{
		if (field_70153_n != null)
		{
			field_70153_n.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + field_70153_n.func_70033_W(), field_70161_v);
		}
	}

	public double func_70033_W()
	{
		return (double)field_70129_M;
	}

	public double func_70042_X()
	{
		return (double)field_70131_O * 0.75D;
	}

	public void func_70078_a(Entity mount)
	{
		if (mount == null)
		{
			if (field_70154_o != null)
			{
				func_70012_b(field_70154_o.field_70165_t, field_70154_o.field_70121_D.field_72338_b + (double)field_70154_o.field_70131_O, field_70154_o.field_70161_v, field_70177_z, field_70125_A);
				field_70154_o.field_70153_n = null;
			}
			field_70154_o = null;
		}
		else
		{
			if (field_70154_o != null)
			{
				field_70154_o.field_70153_n = null;
			}
			field_70154_o = mount;
			mount.field_70153_n = this;
		}
	}

	public Vec3 func_70040_Z()
	{
		return null;
	}

	public void func_70103_a(byte state)
	{
	}

	public ItemStack[] func_70035_c()
	{
		return null;
	}

	public void func_70062_b(int slot, ItemStack stack)
	{
	}

	public boolean func_70093_af()
	{
		return func_70083_f(1);
	}

	public void func_70095_a(boolean sneaking)
	{
		func_70052_a(1, sneaking);
	}

	public boolean func_70051_ag()
	{
		return func_70083_f(3);
	}

	public void func_70019_c(boolean eating)
	{
		func_70052_a(4, eating);
	}

	protected boolean func_70083_f(int flag)
	{
		return (field_70180_af.func_75683_a(0) & 1 << flag) != 0;
	}

	protected void func_70052_a(int flag, boolean set)
	{
		byte b = field_70180_af.func_75683_a(0);
		field_70180_af.func_75692_b(0, Byte.valueOf((byte)(set ? b | 1 << flag : b & ~(1 << flag))));
	}

	public void func_70074_a(EntityLivingBase killed)
	{
	}

	public void func_70110_aj()
	{
		field_70134_J = true;
		field_70143_R = 0.0F;
	}

	public String func_70005_c_()
	{
		String s = EntityList.func_75621_b(this);
		return s == null ? "generic" : s;
	}

	public String toString()
	{
		return getClass().getSimpleName() + "['" + func_70005_c_() + "'/" + field_145783_c + ", l='" + (field_70170_p == null ? "~NULL~" : "world") + "', x=" + field_70165_t + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
	}

	public boolean func_85032_ar()
	{
		return false;
	}

	public UUID func_110124_au()
	{
		return field_96093_i;
	}

	public void func_85030_a(String sound, float volume, float pitch)
	{
		field_70170_p.func_72956_a(this, sound, volume, pitch);
	}

	public final String registerExtendedProperties(String identifier, IExtendedEntityProperties properties)
	{
		extendedProperties.put(identifier, properties);
		return identifier;
	}

	public final IExtendedEntityProperties getExtendedProperties(String identifier)
	{
		return extendedProperties.get(identifier);
	}
}
