// Stand-in for Minecraft's net.minecraft.client.particle.EntityFX: a particle with position, motion, age and colour; drawing does nothing.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFX extends Entity
{
	protected float field_70548_b;
	protected float field_70549_c;
	protected int field_70546_d;
	protected int field_70547_e;
	protected float field_70544_f;
	protected float field_70545_g;
	protected float field_70552_h;
	protected float field_70553_i;
	protected float field_70551_j;
	protected float field_82339_as;

	protected EntityFX(World world, double x, double y, double z)
	{
		super(world);
		this.field_82339_as = 1.0F;
		this.func_70105_a(0.2F, 0.2F);
		this.field_70129_M = field_70131_O / 2.0F;
		this.func_70107_b(x, y, z);
		this.field_70552_h = this.field_70553_i = this.field_70551_j = 1.0F;
		this.field_70548_b = field_70146_Z.nextFloat() * 3.0F;
		this.field_70549_c = field_70146_Z.nextFloat() * 3.0F;
		this.field_70544_f = (field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
		this.field_70547_e = (int)(4.0F / (field_70146_Z.nextFloat() * 0.9F + 0.1F));
		this.field_70546_d = 0;
	}

	public EntityFX(World world, double x, double y, double z, double mx, double my, double mz)
	{
		this(world, x, y, z);
		this.field_70159_w = mx + (Math.random() * 2.0D - 1.0D) * 0.4000000059604645D;
		this.field_70181_x = my + (Math.random() * 2.0D - 1.0D) * 0.4000000059604645D;
		this.field_70179_y = mz + (Math.random() * 2.0D - 1.0D) * 0.4000000059604645D;
		float speed = (float)(Math.random() + Math.random() + 1.0D) * 0.15F;
		float len = (float)Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
		this.field_70159_w = field_70159_w / (double)len * (double)speed * 0.4000000059604645D;
		this.field_70181_x = field_70181_x / (double)len * (double)speed * 0.4000000059604645D + 0.10000000149011612D;
		this.field_70179_y = field_70179_y / (double)len * (double)speed * 0.4000000059604645D;
	}

	public void func_70538_b(float r, float g, float b)
	{
		field_70552_h = r;
		field_70553_i = g;
		field_70551_j = b;
	}

	protected void func_70088_a()
	{
	}

	public void func_70071_h_()
	{
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		if (field_70546_d++ >= field_70547_e)
		{
			func_70106_y();
		}
		field_70181_x -= 0.04D * (double)field_70545_g;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.9800000190734863D;
		field_70181_x *= 0.9800000190734863D;
		field_70179_y *= 0.9800000190734863D;
		if (field_70122_E)
		{
			field_70159_w *= 0.699999988079071D;
			field_70179_y *= 0.699999988079071D;
		}
	}

	public int func_70537_b()
	{
		return 0;
	}

	public void func_70014_b(NBTTagCompound tag)
	{
	}

	public void func_70037_a(NBTTagCompound tag)
	{
	}
}
