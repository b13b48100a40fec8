package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

import org.lwjgl.input.Keyboard;

import ww2.WWII;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;

/**
 * The base editor (GUI id 6): a button for each base of WWIIDataHandler.bases; for the one
 * selected, its name, side (0 to 2), requires and enRequires (an index into bases, -1 for none)
 * to set. Save sends the data to the server.
 */
@SideOnly(Side.CLIENT)
public class GuiBases extends GuiScreen
{
	private int selected = -1;
	private GuiTextField name;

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
		// Bases in a column on the left; their button id is their index in bases.
		for(int i = 0; i < WWIIDataHandler.bases.size(); i++)
		{
			// Ids below 1000 are bases and 1000 to 1003 are the controls, so the list must stay
			// under 1000 bases.
			this.field_146292_n.add(new GuiButton(i, w - 160, 20 + i * 22, 100, 20, WWIIDataHandler.bases.get(i).name));
		}
		name = new GuiTextField(this.field_146289_q, w - 40, 20, 160, 20);
		name.func_146203_f(25);
		if(selected >= 0)
		{
			WW2Base base = WWIIDataHandler.bases.get(selected);
			name.func_146180_a(base.name);
			// The name field exists even with nothing selected, but it is only focused and drawn
			// while a base is selected.
			name.func_146195_b(true);
			this.field_146292_n.add(new GuiButton(1000, w - 40, 44, 160, 20, "Side: " + GuiScoreboard.sideName(base.side)));
			this.field_146292_n.add(new GuiButton(1001, w - 40, 68, 160, 20, "Requires: " + base.requires));
			this.field_146292_n.add(new GuiButton(1002, w - 40, 92, 160, 20, "Enemy requires: " + base.enRequires));
		}
		this.field_146292_n.add(new GuiButton(1003, w - 40, 116, 160, 20, "Save"));
	}

	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		if(!guibutton.field_146124_l)
		{
			return;
		}
		// This is kept first because func_73866_w_ rebuilds the field from base.name, which would
		// throw away the typed text.
		keepName();
		int id = guibutton.field_146127_k;
		if(id < 1000)
		{
			selected = id;
		}
		else if(id == 1003)
		{
			WWII.ww2Channel.sendToServer(new WWIIDataHandler());
			this.field_146297_k.field_71439_g.func_71053_j();
			return;
		}
		else
		{
			// Ids 1000 to 1002 exist only while a base is selected, so selected is 0 or more here.
			WW2Base base = WWIIDataHandler.bases.get(selected);
			// Side cycles 0, 1, 2 and is also the side the base starts each round with; requires
			// and enRequires cycle from -1 through the last index.
			if(id == 1000) base.originalSide = base.side = (base.side + 1) % 3;
			// With 3 bases, requires cycles −1, 0, 1, 2, −1. It can also point at the base itself.
			if(id == 1001) base.requires = base.requires + 1 < WWIIDataHandler.bases.size() ? base.requires + 1 : -1;
			if(id == 1002) base.enRequires = base.enRequires + 1 < WWIIDataHandler.bases.size() ? base.enRequires + 1 : -1;
		}
		func_73866_w_();
	}

	/**
	 * The typed name goes into the selected base.
	 */
	private void keepName()
	{
		if(selected >= 0 && name != null)
		{
			WWIIDataHandler.bases.get(selected).name = name.func_146179_b();
		}
	}

	@Override
	protected void func_73869_a(char keyChar, int keyCode)
	{
		// Escape (1) closes the screen; other keys go to the name while it has the focus.
		if(keyCode != Keyboard.KEY_ESCAPE && name.func_146206_l())
		{
			name.func_146201_a(keyChar, keyCode);
		}
		else
		{
			super.func_73869_a(keyChar, keyCode);
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		// A click into the field gives it the focus the key handler checks.
		name.func_146192_a(mouseX, mouseY, mouseButton);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, "Bases", this.field_146294_l / 2, 6, 16777215);
		if(selected >= 0)
		{
			name.func_146194_f();
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
