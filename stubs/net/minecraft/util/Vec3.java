// Stand-in for Minecraft's net.minecraft.util.Vec3: a plain mutable 3D vector.
package net.minecraft.util;

public class Vec3
{
	public double field_72450_a;
	public double field_72448_b;
	public double field_72449_c;

	public static Vec3 func_72443_a(double x, double y, double z)
	{
		return new Vec3(x, y, z);
	}

	protected Vec3(double x, double y, double z)
	{
		if (x == -0.0D)
		{
			x = 0.0D;
		}
		if (y == -0.0D)
		{
			y = 0.0D;
		}
		if (z == -0.0D)
		{
			z = 0.0D;
		}
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	public Vec3 func_72441_c(double x, double y, double z)
	{
		return new Vec3(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	public double func_72438_d(Vec3 o)
	{
		return Math.sqrt(func_72436_e(o));
	}

	public double func_72436_e(Vec3 o)
	{
		double dx = o.field_72450_a - field_72450_a;
		double dy = o.field_72448_b - field_72448_b;
		double dz = o.field_72449_c - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	public Vec3 func_72429_b(Vec3 o, double x)
	{
		double dx = o.field_72450_a - field_72450_a;
		double dy = o.field_72448_b - field_72448_b;
		double dz = o.field_72449_c - field_72449_c;
		if (dx * dx < 1.0E-7D)
		{
			return null;
		}
		double f = (x - field_72450_a) / dx;
		return f >= 0.0D && f <= 1.0D ? new Vec3(field_72450_a + dx * f, field_72448_b + dy * f, field_72449_c + dz * f) : null;
	}

	public Vec3 func_72435_c(Vec3 o, double y)
	{
		double dx = o.field_72450_a - field_72450_a;
		double dy = o.field_72448_b - field_72448_b;
		double dz = o.field_72449_c - field_72449_c;
		if (dy * dy < 1.0E-7D)
		{
			return null;
		}
		double f = (y - field_72448_b) / dy;
		return f >= 0.0D && f <= 1.0D ? new Vec3(field_72450_a + dx * f, field_72448_b + dy * f, field_72449_c + dz * f) : null;
	}

	public Vec3 func_72434_d(Vec3 o, double z)
	{
		double dx = o.field_72450_a - field_72450_a;
		double dy = o.field_72448_b - field_72448_b;
		double dz = o.field_72449_c - field_72449_c;
		if (dz * dz < 1.0E-7D)
		{
			return null;
		}
		double f = (z - field_72449_c) / dz;
		return f >= 0.0D && f <= 1.0D ? new Vec3(field_72450_a + dx * f, field_72448_b + dy * f, field_72449_c + dz * f) : null;
	}

	public String toString()
	{
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}
}
