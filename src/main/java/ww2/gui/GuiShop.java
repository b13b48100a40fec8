package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import ww2.WW2Player;
import ww2.tileentity.TileShop;

/**
 * The shop (GUI id 4): shows the shop with the player's money, and a Close button.
 */
@SideOnly(Side.CLIENT)
public class GuiShop extends GuiScreen
{
	private TileShop shop;

	public GuiShop(TileShop shop)
	{
		this.shop = shop;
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
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 50, this.field_146295_m / 2 + 40, 100, 20, "Close"));
	}

	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		if(guibutton.field_146124_l && guibutton.field_146127_k == 0)
		{
			this.field_146297_k.field_71439_g.func_71053_j();
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, shop != null ? "Shop" : "No shop here", this.field_146294_l / 2, this.field_146295_m / 2 - 40, 16777215);
		this.func_73732_a(this.field_146289_q, "Money: " + WW2Player.get(this.field_146297_k.field_71439_g).money, this.field_146294_l / 2, this.field_146295_m / 2 - 20, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
