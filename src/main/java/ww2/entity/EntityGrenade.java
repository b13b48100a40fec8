package ww2.entity;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ww2.DamageSourceWW2;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGrenade;
import ww2.packet.PacketMGClient;

/**
 * A thrown grenade. It leaves the thrower's eyes along the look, falls and bounces as the grenade
 * thrown sets; its fuse counts down each tick on the server and at 0 (an impact grenade as soon as
 * it hits something) it explodes: living entities within the radius (twice the radius with
 * shrapnel) are hurt less the further they are, blocks break only with the explosionBreak rule.
 */
public class EntityGrenade extends Entity
{
	/**
	 * A fuse in ticks, counted on the server only.
	 */
	public int fuse = 80;
	public EntityPlayer thrower;
	public boolean shrapnel;
	public float radius = 4.0F;
	public float damage = 20.0F;
	public float bouncyness = 0.4F;
	public float fallSpeed = 0.04F;
	public boolean impact;

	public EntityGrenade(World world)
	{
		super(world);
		func_70105_a(0.25F, 0.25F);
	}

	public EntityGrenade(World world, EntityPlayer thrower, boolean shrapnel, boolean sneaking, int stance)
	{
		this(world);
		this.thrower = thrower;
		this.shrapnel = shrapnel;
		// The grenade in the thrower's hand gives its radius, bounce, fall and impact.
		ItemStack held = thrower.func_71124_b(0);
		if(held != null && held.func_77973_b() instanceof ItemGrenade)
		{
			ItemGrenade item = (ItemGrenade)held.func_77973_b();
			radius = item.radius;
			bouncyness = item.bouncyness;
			fallSpeed = item.fallSpeed;
			impact = item.impact;
		}
		// Stance 1 holds the hand 0.8 lower and stance 2 0.5 lower, as the melee trace does.
		double y = thrower.field_70163_u + thrower.func_70047_e() - (stance == 1 ? 0.8D : stance == 2 ? 0.5D : 0.0D);
		func_70012_b(thrower.field_70165_t, y, thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
		// Sneaking lobs it gently.
		double speed = sneaking ? 0.4D : 1.0D;
		Vec3 look = thrower.func_70040_Z();
		field_70159_w = look.field_72450_a * speed;
		// The extra 0.1 upward gives the throw a little lift.
		field_70181_x = look.field_72448_b * speed + 0.1D;
		field_70179_y = look.field_72449_c * speed;
	}

	/**
	 * It has no watched data; clients see only its position and motion.
	 */
	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		field_70181_x -= fallSpeed;
		// The motion is saved before the move, since moveEntity zeroes a blocked axis and the
		// bounce needs the old speed.
		double mx = field_70159_w, my = field_70181_x, mz = field_70179_y;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		// moveEntity stops a blocked axis; it turns back with part of its speed.
		if(field_70123_F)
		{
			if(field_70159_w == 0.0D) field_70159_w = -mx * bouncyness;
			if(field_70179_y == 0.0D) field_70179_y = -mz * bouncyness;
		}
		if(field_70124_G)
		{
			// Example: falling at -0.5 with bouncyness 0.4, it bounces up at 0.2. Below 0.1 it
			// stops, so it comes to rest.
			field_70181_x = Math.abs(my) < 0.1D ? 0.0D : -my * bouncyness;
		}
		// Friction is 0.7 on the ground and 0.98 in the air.
		double drag = field_70122_E ? 0.7D : 0.98D;
		field_70159_w *= drag;
		field_70181_x *= 0.98D;
		field_70179_y *= drag;

		if(!field_70170_p.field_72995_K)
		{
			fuse--;
			if(fuse <= 0 || impact && (field_70123_F || field_70124_G))
			{
				// The clients drop their copy as it goes off.
				WWII.ww2Channel.sendToAllAround(new PacketMGClient(1, this), new NetworkRegistry.TargetPoint(field_71093_bK, field_70165_t, field_70163_u, field_70161_v, 64.0D));
				explode();
			}
		}
	}

	public void explode()
	{
		// A dead grenade returns at once, so it explodes only once.
		if(field_70128_L)
		{
			return;
		}
		if(!field_70170_p.field_72995_K)
		{
			// The box is a cube; the dist check below trims it to a sphere.
			double reach = shrapnel ? radius * 2.0F : radius;
			List list = field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(field_70165_t - reach, field_70163_u - reach, field_70161_v - reach, field_70165_t + reach, field_70163_u + reach, field_70161_v + reach));
			for(Object o : list)
			{
				EntityLivingBase living = (EntityLivingBase)o;
				double dist = living.func_70011_f(field_70165_t, field_70163_u, field_70161_v);
				if(dist <= reach)
				{
					// Example: damage 20 and reach 4 give 12 at distance 2 and 4 at the edge. The
					// +1 keeps the damage above 0 inside the reach.
					living.func_70097_a(new DamageSourceWW2("ww2grenade", thrower != null ? thrower : this), (float)(damage * (1.0D - dist / (reach + 1.0D))));
				}
			}
			// This explosion of strength 2 comes on top of the damage above.
			field_70170_p.func_72876_a(this, field_70165_t, field_70163_u, field_70161_v, 2.0F, WWIIDataHandler.explosionBreak);
		}
		func_70106_y();
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		// Only fuse and shrapnel are saved. After a reload, radius, bounce, fall, impact and
		// thrower are back at their defaults, and the damage source is the grenade itself.
		fuse = tag.func_74762_e("fuse");
		shrapnel = tag.func_74767_n("shrapnel");
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74768_a("fuse", fuse);
		tag.func_74757_a("shrapnel", shrapnel);
	}
}
