// Stand-in for Minecraft's net.minecraft.world.Explosion: hurts and pushes the living entities near it and clears the blocks within its size when asked.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.MathHelper;

public class Explosion
{
	private final World world;
	private final Entity exploder;
	private final double x;
	private final double y;
	private final double z;
	private final float size;

	public Explosion(World world, Entity exploder, double x, double y, double z, float size)
	{
		this.world = world;
		this.exploder = exploder;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
	}

	/** Hurts and pushes away each living entity within twice the size, in step with how near it stands. */
	public void func_77278_a()
	{
		double reach = size * 2.0D;
		for (Object o : world.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach)))
		{
			EntityLivingBase living = (EntityLivingBase)o;
			double dx = living.field_70165_t - x, dy = living.field_70163_u + living.func_70047_e() - y, dz = living.field_70161_v - z;
			double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
			double near = 1.0D - dist / reach;
			if (near <= 0.0D)
			{
				continue;
			}
			living.func_70097_a(new EntityDamageSource("explosion", exploder), (float)(near * size * 4.0D));
			if (dist > 0.0D)
			{
				living.func_70024_g(dx / dist * near, dy / dist * near, dz / dist * near);
			}
		}
	}

	/** Sets every block within the size to air. */
	public void func_77279_a(boolean particles)
	{
		int r = MathHelper.func_76123_f(size);
		int cx = MathHelper.func_76128_c(x), cy = MathHelper.func_76128_c(y), cz = MathHelper.func_76128_c(z);
		for (int dx = -r; dx <= r; ++dx)
		{
			for (int dy = -r; dy <= r; ++dy)
			{
				for (int dz = -r; dz <= r; ++dz)
				{
					// Clears every block in the sphere, ignoring blast resistance and the
					// particles flag; Minecraft's rays are stopped by resistant blocks.
					if (dx * dx + dy * dy + dz * dz <= size * size && !world.func_147437_c(cx + dx, cy + dy, cz + dz))
					{
						world.func_147468_f(cx + dx, cy + dy, cz + dz);
					}
				}
			}
		}
	}
}
