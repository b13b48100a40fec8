// Stand-in for Minecraft's net.minecraft.block.material.Material: the materials the mod names, solid or not.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material(false);
	public static final Material field_151577_b = new Material(true);
	public static final Material field_151576_e = new Material(true);
	public static final Material field_151573_f = new Material(true);
	public static final Material field_151586_h = new Material(false);
	public static final Material field_151580_n = new Material(true);
	public static final Material field_151575_d = new Material(true);
	/** Fire, for the stand-in's fire block. */
	public static final Material field_151581_o = new Material(false);
	/** Snow as it lies in a thin layer. */
	public static final Material field_151597_y = new Material(false);
	private final boolean solid;

	private Material(boolean solid)
	{
		this.solid = solid;
	}

	public boolean func_76220_a()
	{
		return solid;
	}

	/** Water is the one liquid. */
	public boolean func_76224_d()
	{
		// Minecraft also counts lava as liquid; only water exists here.
		return this == field_151586_h;
	}
}
