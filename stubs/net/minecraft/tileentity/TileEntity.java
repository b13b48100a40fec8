// Stand-in for Minecraft's net.minecraft.tileentity.TileEntity: position, world, NBT and the update hook.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity
{
	private static Map field_145853_j = new HashMap();
	protected World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;
	protected boolean field_145846_f;
	public int field_145847_g = -1;
	public Block field_145854_h;

	public static void func_145826_a(Class clazz, String name)
	{
		field_145853_j.put(clazz, name);
	}

	public void func_145834_a(World world)
	{
		field_145850_b = world;
	}

	public boolean func_145830_o()
	{
		return field_145850_b != null;
	}

	public void func_145839_a(NBTTagCompound tag)
	{
		field_145851_c = tag.func_74762_e("x");
		field_145848_d = tag.func_74762_e("y");
		field_145849_e = tag.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound tag)
	{
		if (field_145853_j.containsKey(getClass()))
		{
			tag.func_74778_a("id", (String)field_145853_j.get(getClass()));
		}
		tag.func_74768_a("x", field_145851_c);
		tag.func_74768_a("y", field_145848_d);
		tag.func_74768_a("z", field_145849_e);
	}

	public void func_145845_h()
	{
	}

	public void func_70296_d()
	{
		if (field_145850_b != null)
		{
			field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		}
	}

	public double func_145835_a(double x, double y, double z)
	{
		double dx = (double)field_145851_c + 0.5D - x;
		double dy = (double)field_145848_d + 0.5D - y;
		double dz = (double)field_145849_e + 0.5D - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean func_145837_r()
	{
		return field_145846_f;
	}

	public void func_145843_s()
	{
		field_145846_f = true;
	}

	public void func_145829_t()
	{
		field_145846_f = false;
	}

	public void func_145836_u()
	{
		field_145854_h = null;
		field_145847_g = -1;
	}
}
