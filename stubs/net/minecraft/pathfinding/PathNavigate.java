// Stand-in for Minecraft's net.minecraft.pathfinding.PathNavigate: walks straight toward the target, no path finding.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class PathNavigate
{
	private EntityLiving field_75515_a;
	private World field_75513_b;
	private PathEntity field_75514_c;
	private double field_75511_d;
	private Entity followed;

	public PathNavigate(EntityLiving entity, World world)
	{
		this.field_75515_a = entity;
		this.field_75513_b = world;
	}

	public PathEntity func_75494_a(Entity target)
	{
		return new PathEntity(target.field_70165_t, target.field_70163_u, target.field_70161_v);
	}

	public boolean func_75497_a(Entity target, double speed)
	{
		boolean ok = func_75484_a(func_75494_a(target), speed);
		followed = target;
		return ok;
	}

	public boolean func_75484_a(PathEntity path, double speed)
	{
		field_75514_c = path;
		field_75511_d = speed;
		return path != null;
	}

	/** Moves the entity straight toward the target at speed times its movement speed; the path ends within half a block. */
	public void func_75501_e()
	{
		if (func_75500_f())
		{
			return;
		}
		double tx = field_75514_c.targetX;
		double tz = field_75514_c.targetZ;
		if (followed != null && !followed.field_70128_L)
		{
			tx = followed.field_70165_t;
			tz = followed.field_70161_v;
		}
		double dx = tx - field_75515_a.field_70165_t;
		double dz = tz - field_75515_a.field_70161_v;
		double dist = Math.sqrt(dx * dx + dz * dz);
		if (dist < 0.5D)
		{
			func_75499_g();
			return;
		}
		double step = Math.min(dist, field_75511_d * field_75515_a.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
		field_75515_a.field_70177_z = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		field_75515_a.func_70091_d(dx / dist * step, 0.0D, dz / dist * step);
	}

	public boolean func_75500_f()
	{
		return field_75514_c == null || field_75514_c.func_75879_b();
	}

	public void func_75499_g()
	{
		if (field_75514_c != null)
		{
			field_75514_c.finish();
		}
		field_75514_c = null;
		followed = null;
	}
}
