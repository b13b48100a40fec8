// Stand-in for Minecraft's net.minecraft.world.Explosion: clears the blocks within its size around its centre when asked.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Explosion
{
	private final World world;
	private final double x;
	private final double y;
	private final double z;
	private final float size;

	public Explosion(World world, Entity exploder, double x, double y, double z, float size)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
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
					if (dx * dx + dy * dy + dz * dz <= size * size && !world.func_147437_c(cx + dx, cy + dy, cz + dz))
					{
						world.func_147468_f(cx + dx, cy + dy, cz + dz);
					}
				}
			}
		}
	}
}
