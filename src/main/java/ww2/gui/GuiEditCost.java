package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import ww2.WWII;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;

/**
 * A class's points (GUI id 14): raised or lowered by 1 or 10, never below 0. Save sets them, sends
 * the data to the server and goes back to the class list (GUI 11).
 */
@SideOnly(Side.CLIENT)
public class GuiEditCost extends GuiScreen
{
	private static final int[] steps = {-10, -1, 1, 10};
	private WW2Class clas;
	private float points;

	public GuiEditCost(WW2Class clas)
	{
		this.clas = clas;
		// Steps change only this copy; clas.sPoints is set on Save alone.
		this.points = clas.sPoints;
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		int w = this.field_146294_l / 2;
		int h = this.field_146295_m / 2;
		// The step buttons' ids are their places in steps.
		for(int i = 0; i < steps.length; i++)
		{
			// Buttons 44 wide at 52 apart span w - 100 to w + 100 (3 * 52 + 44 = 200), as wide as
			// Save.
			this.field_146292_n.add(new GuiButton(i, w - 100 + i * 52, h, 44, 20, (steps[i] > 0 ? "+" : "") + steps[i]));
		}
		this.field_146292_n.add(new GuiButton(4, w - 100, h + 24, 200, 20, "Save"));
	}

	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		if(!guibutton.field_146124_l)
		{
			return;
		}
		// Save's id 4 equals steps.length, so it falls to the else.
		if(guibutton.field_146127_k < steps.length)
		{
			// Clamped at 0: 4 - 10 gives 0.
			points = Math.max(0, points + steps[guibutton.field_146127_k]);
		}
		else
		{
			clas.sPoints = points;
			WWII.ww2Channel.sendToServer(new WWIIDataHandler());
			this.field_146297_k.field_71439_g.func_71053_j();
			this.field_146297_k.field_71439_g.openGui(WWII.instance, 11, this.field_146297_k.field_71441_e, 0, 0, 0);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, clas.cname + ": " + points + " points", this.field_146294_l / 2, this.field_146295_m / 2 - 20, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
