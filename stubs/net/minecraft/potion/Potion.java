// Stand-in for Minecraft's net.minecraft.potion.Potion: the table of potion types by id; the base potion does nothing and is never ready.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class Potion
{
	public static final Potion[] field_76425_a = new Potion[64];
	/** Hunger, the one host potion the mod names. */
	public static final Potion field_76438_s = new Potion(1, true, 0);
	public final int field_76415_H;
	private String name = "";
	private int iconIndex = -1;

	protected Potion(int id, boolean bad, int color)
	{
		this.field_76415_H = id;
		field_76425_a[id] = this;
	}

	/** Sets the icon at column x, row y of an icon sheet 8 icons wide. */
	protected Potion func_76399_b(int x, int y)
	{
		iconIndex = x + y * 8;
		return this;
	}

	public int func_76392_e()
	{
		return iconIndex;
	}

	public Potion func_76390_b(String name)
	{
		this.name = name;
		return this;
	}

	/** What the effect does when it is ready. */
	public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
	}

	/** Whether the effect acts this tick, given the ticks left. */
	public boolean func_76397_a(int duration, int amplifier)
	{
		// Always false; in Minecraft hunger is ready every tick.
		return false;
	}
}
