// Stand-in for Minecraft's net.minecraft.block.material.Material: only what the ww2 mod calls.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material(MapColor.field_151660_b).setNotSolid();
	public static final Material field_151577_b = new Material(MapColor.field_151660_b);
	public static final Material field_151576_e = new Material(MapColor.field_151660_b).func_76221_f();
	public static final Material field_151573_f = new Material(MapColor.field_151660_b).func_76221_f();
	public static final Material field_151586_h = new Material(MapColor.field_151660_b).setNotSolid().func_76231_i();
	public static final Material field_151587_i = new Material(MapColor.field_151660_b).setNotSolid().func_76231_i();
	public static final Material field_151580_n = new Material(MapColor.field_151660_b).func_76226_g();
	public static final Material field_151581_o = new Material(MapColor.field_151660_b).setNotSolid().func_76231_i();
	private boolean solid = true;
	private boolean field_76235_G;
	private boolean field_76239_H;
	private boolean field_76241_J = true;
	private final MapColor field_76234_F;

	public Material(MapColor color)
	{
		this.field_76234_F = color;
	}

	private Material setNotSolid()
	{
		solid = false;
		return this;
	}

	public boolean func_76224_d()
	{
		return this == field_151586_h || this == field_151587_i;
	}

	public boolean func_76220_a()
	{
		return solid;
	}

	public boolean func_76228_b()
	{
		return solid;
	}

	public boolean func_76230_c()
	{
		return solid;
	}

	protected Material func_76221_f()
	{
		field_76241_J = false;
		return this;
	}

	protected Material func_76226_g()
	{
		field_76235_G = true;
		return this;
	}

	public Material func_76231_i()
	{
		field_76239_H = true;
		return this;
	}
}
