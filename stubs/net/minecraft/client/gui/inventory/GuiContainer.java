// Stand-in for Minecraft's net.minecraft.client.gui.inventory.GuiContainer: a screen over a container; clicks reach the container, nothing is drawn.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen
{
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;

	public GuiContainer(Container container)
	{
		this.field_147002_h = container;
		this.field_146291_p = true;
	}

	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Over a server container the player's open container stays the server's; else it is this screen's.
		if (field_146297_k.field_71439_g.field_71070_bA == field_146297_k.field_71439_g.field_71069_bz)
		{
			field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
		}
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	/**
	 * Calls neither drawing layer; Minecraft draws the background layer, slots, foreground layer,
	 * held stack and tooltips here.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	protected void func_146979_b(int mouseX, int mouseY)
	{
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	private Slot func_146975_c(int mouseX, int mouseY)
	{
		for (Object o : field_147002_h.field_75151_b)
		{
			Slot slot = (Slot)o;
			if (func_146981_a(slot, mouseX, mouseY))
			{
				return slot;
			}
		}
		return null;
	}

	private boolean func_146981_a(Slot slot, int mouseX, int mouseY)
	{
		return func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY);
	}

	protected boolean func_146978_c(int left, int top, int width, int height, int mouseX, int mouseY)
	{
		mouseX -= field_147003_i;
		mouseY -= field_147009_r;
		return mouseX >= left - 1 && mouseX < left + width + 1 && mouseY >= top - 1 && mouseY < top + height + 1;
	}

	protected void func_73864_a(int mouseX, int mouseY, int button)
	{
		super.func_73864_a(mouseX, mouseY, button);
		Slot slot = func_146975_c(mouseX, mouseY);
		boolean outside = mouseX < field_147003_i || mouseY < field_147009_r || mouseX >= field_147003_i + field_146999_f || mouseY >= field_147009_r + field_147000_g;
		int slotId = slot != null ? slot.field_75222_d : (outside ? -999 : -1);
		// Only left and right clicks reach the container; Minecraft also handles middle clicks and
		// drag-splitting.
		if (slotId != -1 && (button == 0 || button == 1))
		{
			func_146984_a(slot, slotId, button, func_146272_n() ? 1 : 0);
		}
	}

	/** Clicks the player's open container (the server's, when one is open) and sends the changed slots back to this screen. */
	protected void func_146984_a(Slot slot, int slotId, int button, int mode)
	{
		if (slot != null)
		{
			slotId = slot.field_75222_d;
		}
		Container open = field_146297_k.field_71439_g.field_71070_bA;
		open.func_75144_a(slotId, button, mode, field_146297_k.field_71439_g);
		open.func_75142_b();
	}

	/**
	 * Only Escape and the inventory key act; Minecraft also checks the number keys for hotbar
	 * swaps.
	 */
	protected void func_73869_a(char c, int keyCode)
	{
		if (keyCode == 1 || keyCode == field_146297_k.field_71474_y.field_74315_B.func_151463_i())
		{
			field_146297_k.field_71439_g.func_71053_j();
		}
	}

	public void func_146281_b()
	{
		if (field_146297_k.field_71439_g != null)
		{
			field_147002_h.func_75134_a(field_146297_k.field_71439_g);
		}
	}

	public boolean func_73868_f()
	{
		return false;
	}

	public void func_73876_c()
	{
		super.func_73876_c();
		if (!field_146297_k.field_71439_g.func_70089_S() || field_146297_k.field_71439_g.field_70128_L)
		{
			field_146297_k.field_71439_g.func_71053_j();
		}
	}

	/** Stand-in helper: clicks the slot with the given container index (mode 0 click, 1 shift-click). */
	public void clickSlot(int slotId, int button, int mode)
	{
		func_146984_a(null, slotId, button, mode);
	}
}
