// Stand-in for Minecraft's net.minecraft.client.gui.GuiTextField: text, cursor, focus and length limit; drawing does nothing.
package net.minecraft.client.gui;

public class GuiTextField extends Gui
{
	private final FontRenderer field_146211_a;
	public int field_146209_f;
	public int field_146210_g;
	public int field_146218_h;
	public int field_146219_i;
	private String field_146216_j = "";
	private int field_146217_k = 32;
	private boolean field_146213_o;
	private boolean field_146226_p = true;
	private int field_146224_r;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height)
	{
		this.field_146211_a = font;
		this.field_146209_f = x;
		this.field_146210_g = y;
		this.field_146218_h = width;
		this.field_146219_i = height;
	}

	public void func_146180_a(String text)
	{
		field_146216_j = text.length() > field_146217_k ? text.substring(0, field_146217_k) : text;
		field_146224_r = field_146216_j.length();
	}

	public String func_146179_b()
	{
		return field_146216_j;
	}

	public void func_146191_b(String text)
	{
		String s = field_146216_j.substring(0, field_146224_r) + text + field_146216_j.substring(field_146224_r);
		// Too long, and nothing is inserted here, unlike Minecraft, which filters the text,
		// replaces any selection and inserts as much as fits.
		if (s.length() > field_146217_k)
		{
			return;
		}
		field_146216_j = s;
		field_146224_r += text.length();
	}

	/** Typed characters are inserted, backspace (14) deletes; only when focused. */
	public boolean func_146201_a(char c, int keyCode)
	{
		if (!field_146213_o)
		{
			return false;
		}
		// Only backspace and printable characters are handled here; Minecraft also handles arrows,
		// Home, End, Delete and the copy and paste shortcuts.
		if (keyCode == 14)
		{
			if (field_146226_p && field_146224_r > 0)
			{
				field_146216_j = field_146216_j.substring(0, field_146224_r - 1) + field_146216_j.substring(field_146224_r);
				--field_146224_r;
			}
			return true;
		}
		if (c >= ' ' && c != 127 && c != '\u00a7')
		{
			if (field_146226_p)
			{
				func_146191_b(Character.toString(c));
			}
			return true;
		}
		return false;
	}

	public void func_146192_a(int mouseX, int mouseY, int button)
	{
		boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
		func_146195_b(field_146226_p && inside);
	}

	public void func_146194_f()
	{
	}

	public void func_146203_f(int max)
	{
		field_146217_k = max;
		if (field_146216_j.length() > max)
		{
			field_146216_j = field_146216_j.substring(0, max);
		}
	}

	public void func_146195_b(boolean focused)
	{
		field_146213_o = focused;
	}

	public boolean func_146206_l()
	{
		return field_146213_o;
	}

	public void func_146184_c(boolean enabled)
	{
		field_146226_p = enabled;
	}
}
