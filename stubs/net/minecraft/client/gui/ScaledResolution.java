// Stand-in for Minecraft's net.minecraft.client.gui.ScaledResolution: the GUI size at scale 2.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	private final int field_78333_a;
	private final int field_78331_b;
	private final int field_78332_e;

	public ScaledResolution(Minecraft mc, int width, int height)
	{
		// Fixed at 2; Minecraft picks the scale from the GUI scale setting and window size.
		this.field_78332_e = 2;
		this.field_78333_a = width / 2;
		this.field_78331_b = height / 2;
	}

	public int func_78326_a()
	{
		return field_78333_a;
	}

	public int func_78328_b()
	{
		return field_78331_b;
	}
}
