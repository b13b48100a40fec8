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

	/** other minus this. */
	public Vec3 func_72444_a(Vec3 other)
	{
		return new Vec3(other.field_72450_a - field_72450_a, other.field_72448_b - field_72448_b, other.field_72449_c - field_72449_c);
	}

	public Vec3 func_72432_b()
	{
		double len = func_72433_c();
		return len < 1.0E-4D ? new Vec3(0, 0, 0) : new Vec3(field_72450_a / len, field_72448_b / len, field_72449_c / len);
	}

	public double func_72430_b(Vec3 o)
	{
		return field_72450_a * o.field_72450_a + field_72448_b * o.field_72448_b + field_72449_c * o.field_72449_c;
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

	public double func_72433_c()
	{
		return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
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

	public void func_72442_b(float angle)
	{
		double c = Math.cos(angle);
		double s = Math.sin(angle);
		double x = field_72450_a * c + field_72449_c * s;
		double z = field_72449_c * c - field_72450_a * s;
		field_72450_a = x;
		field_72449_c = z;
	}

	public String toString()
	{
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}
}
