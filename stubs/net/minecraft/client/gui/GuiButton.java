// Stand-in for Minecraft's net.minecraft.client.gui.GuiButton: a button's id, text, bounds and state; drawing does nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
	public int field_146120_f;
	public int field_146121_g;
	public int field_146128_h;
	public int field_146129_i;
	public String field_146126_j;
	public int field_146127_k;
	public boolean field_146124_l;
	public boolean field_146125_m;
	protected boolean field_146123_n;

	public GuiButton(int id, int x, int y, String text)
	{
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		this.field_146120_f = 200;
		this.field_146121_g = 20;
		this.field_146124_l = true;
		this.field_146125_m = true;
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = text;
	}

	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (field_146125_m)
		{
			field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
			func_146119_b(mc, mouseX, mouseY);
		}
	}

	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
	{
	}

	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}
}
