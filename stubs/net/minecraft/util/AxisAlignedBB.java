// Stand-in for Minecraft's net.minecraft.util.AxisAlignedBB: a plain mutable box.
package net.minecraft.util;

public class AxisAlignedBB
{
	public double field_72340_a;
	public double field_72338_b;
	public double field_72339_c;
	public double field_72336_d;
	public double field_72337_e;
	public double field_72334_f;

	public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.field_72340_a = minX;
		this.field_72338_b = minY;
		this.field_72339_c = minZ;
		this.field_72336_d = maxX;
		this.field_72337_e = maxY;
		this.field_72334_f = maxZ;
	}

	public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		field_72340_a = minX;
		field_72338_b = minY;
		field_72339_c = minZ;
		field_72336_d = maxX;
		field_72337_e = maxY;
		field_72334_f = maxZ;
		return this;
	}

	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		double minX = field_72340_a, minY = field_72338_b, minZ = field_72339_c, maxX = field_72336_d, maxY = field_72337_e, maxZ = field_72334_f;
		if (x < 0) minX += x; else maxX += x;
		if (y < 0) minY += y; else maxY += y;
		if (z < 0) minZ += z; else maxZ += z;
		return func_72330_a(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return func_72330_a(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public AxisAlignedBB func_72317_d(double x, double y, double z)
	{
		field_72340_a += x;
		field_72338_b += y;
		field_72339_c += z;
		field_72336_d += x;
		field_72337_e += y;
		field_72334_f += z;
		return this;
	}

	public boolean func_72326_a(AxisAlignedBB o)
	{
		return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d && o.field_72337_e > field_72338_b && o.field_72338_b < field_72337_e && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f;
	}

	public boolean func_72318_a(Vec3 v)
	{
		return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b && v.field_72448_b < field_72337_e && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
	}

	public boolean func_72333_b(Vec3 v)
	{
		return v != null && v.field_72448_b >= field_72338_b && v.field_72448_b <= field_72337_e && v.field_72449_c >= field_72339_c && v.field_72449_c <= field_72334_f;
	}

	public boolean func_72315_c(Vec3 v)
	{
		return v != null && v.field_72450_a >= field_72340_a && v.field_72450_a <= field_72336_d && v.field_72449_c >= field_72339_c && v.field_72449_c <= field_72334_f;
	}

	public boolean func_72319_d(Vec3 v)
	{
		return v != null && v.field_72450_a >= field_72340_a && v.field_72450_a <= field_72336_d && v.field_72448_b >= field_72338_b && v.field_72448_b <= field_72337_e;
	}

	/** The first point where the segment start-end enters the box, with the side hit, or null. */
	public MovingObjectPosition func_72327_a(Vec3 start, Vec3 end)
	{
		Vec3[] hits = new Vec3[] {
			start.func_72429_b(end, field_72340_a), start.func_72429_b(end, field_72336_d),
			start.func_72435_c(end, field_72338_b), start.func_72435_c(end, field_72337_e),
			start.func_72434_d(end, field_72339_c), start.func_72434_d(end, field_72334_f)};
		int[] sides = new int[] {4, 5, 0, 1, 2, 3};
		Vec3 best = null;
		int side = -1;
		for (int i = 0; i < 6; i++)
		{
			Vec3 v = hits[i];
			boolean inside = i < 2 ? func_72333_b(v) : (i < 4 ? func_72315_c(v) : func_72319_d(v));
			if (v != null && inside && (best == null || start.func_72436_e(v) < start.func_72436_e(best)))
			{
				best = v;
				side = sides[i];
			}
		}
		return best == null ? null : new MovingObjectPosition(0, 0, 0, side, best);
	}

	/** How far other may move by dx on the X axis before it touches this box. */
	public double func_72316_a(AxisAlignedBB other, double dx)
	{
		if (other.field_72337_e > field_72338_b && other.field_72338_b < field_72337_e && other.field_72334_f > field_72339_c && other.field_72339_c < field_72334_f)
		{
			if (dx > 0.0D && other.field_72336_d <= field_72340_a)
			{
				dx = Math.min(dx, field_72340_a - other.field_72336_d);
			}
			else if (dx < 0.0D && other.field_72340_a >= field_72336_d)
			{
				dx = Math.max(dx, field_72336_d - other.field_72340_a);
			}
		}
		return dx;
	}

	public double func_72323_b(AxisAlignedBB other, double dy)
	{
		if (other.field_72336_d > field_72340_a && other.field_72340_a < field_72336_d && other.field_72334_f > field_72339_c && other.field_72339_c < field_72334_f)
		{
			if (dy > 0.0D && other.field_72337_e <= field_72338_b)
			{
				dy = Math.min(dy, field_72338_b - other.field_72337_e);
			}
			else if (dy < 0.0D && other.field_72338_b >= field_72337_e)
			{
				dy = Math.max(dy, field_72337_e - other.field_72338_b);
			}
		}
		return dy;
	}

	public double func_72322_c(AxisAlignedBB other, double dz)
	{
		if (other.field_72336_d > field_72340_a && other.field_72340_a < field_72336_d && other.field_72337_e > field_72338_b && other.field_72338_b < field_72337_e)
		{
			if (dz > 0.0D && other.field_72334_f <= field_72339_c)
			{
				dz = Math.min(dz, field_72339_c - other.field_72334_f);
			}
			else if (dz < 0.0D && other.field_72339_c >= field_72334_f)
			{
				dz = Math.max(dz, field_72334_f - other.field_72339_c);
			}
		}
		return dz;
	}

	public String toString()
	{
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
