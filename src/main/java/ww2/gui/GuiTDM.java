package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import ww2.WWII;

/**
 * The TDM menu (GUI id 18): choose a side (GUI 17) or a class (GUI 12).
 */
@SideOnly(Side.CLIENT)
public class GuiTDM extends GuiScreen
{
	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		// Ids 17 and 12 are the GUI ids opened on click, so they must match those screens' ids.
		this.field_146292_n.add(new GuiButton(17, this.field_146294_l / 2 - 100, this.field_146295_m / 2 - 24, 200, 20, "Choose Side"));
		this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 - 100, this.field_146295_m / 2 + 4, 200, 20, "Choose Class"));
	}

	/**
	 * The button id is the GUI id it opens. The class list opens with its flag off: in TDM no spawn
	 * screen follows the loadout.
	 */
	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		if(guibutton.field_146124_l)
		{
			this.field_146297_k.field_71439_g.func_71053_j();
			this.field_146297_k.field_71439_g.openGui(WWII.instance, guibutton.field_146127_k, this.field_146297_k.field_71441_e, 0, 0, 0);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, "Team Deathmatch", this.field_146294_l / 2, this.field_146295_m / 2 - 50, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
