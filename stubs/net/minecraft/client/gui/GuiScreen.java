// Stand-in for Minecraft's net.minecraft.client.gui.GuiScreen: buttons, size and input dispatch; drawing does nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List field_146292_n = new ArrayList();
	public boolean field_146291_p;
	protected FontRenderer field_146289_q;
	private GuiButton field_146290_a;

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for (Object o : field_146292_n)
		{
			((GuiButton)o).func_146112_a(field_146297_k, mouseX, mouseY);
		}
	}

	/** Escape (key code 1) closes the screen. */
	protected void func_73869_a(char c, int keyCode)
	{
		if (keyCode == 1)
		{
			field_146297_k.func_147108_a(null);
			field_146297_k.func_71381_h();
		}
	}

	/** A left click on an enabled visible button calls actionPerformed with it. */
	protected void func_73864_a(int mouseX, int mouseY, int button)
	{
		if (button == 0)
		{
			for (Object o : new ArrayList(field_146292_n))
			{
				GuiButton b = (GuiButton)o;
				if (b.func_146116_c(field_146297_k, mouseX, mouseY))
				{
					field_146290_a = b;
					// No click sound plays here, unlike Minecraft.
					func_146284_a(b);
				}
			}
		}
	}

	protected void func_146284_a(GuiButton button)
	{
	}

	/** Sets the client, font and size, clears the buttons and runs initGui. */
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_()
	{
	}

	public void func_73876_c()
	{
	}

	public void func_146281_b()
	{
	}

	public void func_146276_q_()
	{
		func_146270_b(0);
	}

	public void func_146270_b(int tint)
	{
	}

	public boolean func_73868_f()
	{
		return true;
	}

	public static boolean func_146272_n()
	{
		// Always false here, while Minecraft reads the Ctrl keys.
		return false;
	}

	/** Stand-in helper: presses the button with the given id as a click on it would (actionPerformed); false if none. */
	public boolean pressButton(int id)
	{
		for (Object o : new ArrayList(field_146292_n))
		{
			GuiButton b = (GuiButton)o;
			if (b.field_146127_k == id && b.field_146124_l && b.field_146125_m)
			{
				func_146284_a(b);
				return true;
			}
		}
		return false;
	}

	/** Stand-in helper: the screen's buttons. */
	public List getButtons()
	{
		return field_146292_n;
	}
}
