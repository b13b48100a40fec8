// Stand-in for Minecraft's net.minecraft.world.Explosion: plainly hurts and pushes entities in range and may clear blocks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

public class Explosion
{
	public boolean field_77286_a;
	public boolean field_82755_b = true;
	private Random field_77290_i = new Random();
	private World field_77287_j;
	public double field_77284_b;
	public double field_77285_c;
	public double field_77282_d;
	public Entity field_77283_e;
	public float field_77280_f;
	public List field_77281_g = new ArrayList();

	public Explosion(World world, Entity exploder, double x, double y, double z, float size)
	{
		this.field_77287_j = world;
		this.field_77283_e = exploder;
		this.field_77280_f = size;
		this.field_77284_b = x;
		this.field_77285_c = y;
		this.field_77282_d = z;
	}

	/** Collects blocks within the radius that are weaker than the explosion, and damages entities within twice the radius. */
	public void func_77278_a()
	{
		int r = MathHelper.func_76123_f(field_77280_f);
		for (int dx = -r; dx <= r; ++dx)
		{
			for (int dy = -r; dy <= r; ++dy)
			{
				for (int dz = -r; dz <= r; ++dz)
				{
					if (dx * dx + dy * dy + dz * dz <= field_77280_f * field_77280_f)
					{
						int x = MathHelper.func_76128_c(field_77284_b) + dx;
						int y = MathHelper.func_76128_c(field_77285_c) + dy;
						int z = MathHelper.func_76128_c(field_77282_d) + dz;
						Block b = field_77287_j.func_147439_a(x, y, z);
						if (b.func_149688_o() != Material.field_151579_a && b.func_149638_a(field_77283_e) < field_77280_f && b.func_149712_f(field_77287_j, x, y, z) >= 0.0F)
						{
							field_77281_g.add(new ChunkPosition(x, y, z));
						}
					}
				}
			}
		}
		float reach = field_77280_f * 2.0F;
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(field_77284_b - reach - 1.0D, field_77285_c - reach - 1.0D, field_77282_d - reach - 1.0D, field_77284_b + reach + 1.0D, field_77285_c + reach + 1.0D, field_77282_d + reach + 1.0D);
		List entities = field_77287_j.func_72839_b(field_77283_e, box);
		Vec3 center = Vec3.func_72443_a(field_77284_b, field_77285_c, field_77282_d);
		for (Object o : entities)
		{
			Entity e = (Entity)o;
			double dist = e.func_70011_f(field_77284_b, field_77285_c, field_77282_d) / (double)reach;
			if (dist <= 1.0D)
			{
				double dx = e.field_70165_t - field_77284_b;
				double dy = e.field_70163_u + (double)e.func_70047_e() - field_77285_c;
				double dz = e.field_70161_v - field_77282_d;
				double len = (double)MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
				if (len != 0.0D)
				{
					dx /= len;
					dy /= len;
					dz /= len;
					double exposure = (double)field_77287_j.func_72842_a(center, e.field_70121_D);
					double impact = (1.0D - dist) * exposure;
					e.func_70097_a(DamageSource.func_94539_a(this), (float)((int)((impact * impact + impact) / 2.0D * 8.0D * (double)field_77280_f + 1.0D)));
					e.field_70159_w += dx * impact;
					e.field_70181_x += dy * impact;
					e.field_70179_y += dz * impact;
				}
			}
		}
	}

	/** Removes the collected blocks when the explosion breaks blocks; sets fire on air above ground when flaming. */
	public void func_77279_a(boolean particles)
	{
		if (field_82755_b)
		{
			for (Object o : field_77281_g)
			{
				ChunkPosition p = (ChunkPosition)o;
				Block b = field_77287_j.func_147439_a(p.field_151329_a, p.field_151327_b, p.field_151328_c);
				b.func_149723_a(field_77287_j, p.field_151329_a, p.field_151327_b, p.field_151328_c, this);
				field_77287_j.func_147465_d(p.field_151329_a, p.field_151327_b, p.field_151328_c, Blocks.field_150350_a, 0, 3);
			}
		}
		if (field_77286_a)
		{
			for (Object o : field_77281_g)
			{
				ChunkPosition p = (ChunkPosition)o;
				if (field_77287_j.func_147437_c(p.field_151329_a, p.field_151327_b, p.field_151328_c) && field_77287_j.func_147439_a(p.field_151329_a, p.field_151327_b - 1, p.field_151328_c).func_149730_j() && field_77290_i.nextInt(3) == 0)
				{
					field_77287_j.func_147449_b(p.field_151329_a, p.field_151327_b, p.field_151328_c, Blocks.field_150480_ab);
				}
			}
		}
	}

	public EntityLivingBase func_94613_c()
	{
		return field_77283_e == null ? null : (field_77283_e instanceof EntityLivingBase ? (EntityLivingBase)field_77283_e : null);
	}
}
