package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import ww2.WW2Player;
import ww2.WWII;
import ww2.packet.PacketShop;
import ww2.tileentity.TileShop;

/**
 * The shop (GUI id 4): shows the shop with the player's money, a button for each of its stacks
 * (id 1 + slot), which asks the server to sell it, and a Close button.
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
		// The stacks in a column on the left; each costs one money an item.
		for(int i = 0, n = 0; shop != null && i < shop.inventory.func_70302_i_(); i++)
		{
			ItemStack stack = shop.inventory.func_70301_a(i);
			if(stack != null)
			{
				this.field_146292_n.add(new GuiButton(1 + i, this.field_146294_l / 2 - 210, 20 + n++ * 22, 150, 20, stack.field_77994_a + " x " + stack.func_82833_r() + ": " + stack.field_77994_a));
			}
		}
	}

	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		if(guibutton.field_146124_l && guibutton.field_146127_k == 0)
		{
			this.field_146297_k.field_71439_g.func_71053_j();
		}
		else if(guibutton.field_146124_l)
		{
			// id - 1 is the shop slot; Close's 0 is handled above.
			WWII.ww2Channel.sendToServer(new PacketShop(shop, guibutton.field_146127_k - 1));
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		// Without a shop there are no stack buttons, only Close.
		this.func_73732_a(this.field_146289_q, shop != null ? "Shop" : "No shop here", this.field_146294_l / 2, this.field_146295_m / 2 - 40, 16777215);
		this.func_73732_a(this.field_146289_q, "Money: " + WW2Player.get(this.field_146297_k.field_71439_g).money, this.field_146294_l / 2, this.field_146295_m / 2 - 20, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
