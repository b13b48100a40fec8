package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketWW2Player;

/**
 * Class choice (GUI id 12): the classes of the player's side. The one chosen becomes the player's
 * selClas and its loadout (GUI 13) opens, passing on the flag that a spawn screen follows.
 */
@SideOnly(Side.CLIENT)
public class GuiClassSelection extends GuiScreen
{
	private boolean spawnAfter;

	public GuiClassSelection(boolean spawnAfter)
	{
		this.spawnAfter = spawnAfter;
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
		// The player's WW2Player is used here without a null check.
		WW2Player wwp = WW2Player.get(this.field_146297_k.field_71439_g);
		int pos = 0;
		// The button id is the class's index in classes; other sides' classes get no button.
		for(int i = 0; i < WWIIDataHandler.classes.size(); i++)
		{
			if(WWIIDataHandler.classes.get(i).side == wwp.side)
			{
				// Buttons are stacked 24 apart in list order. The id is the index in the whole
				// list, so selClas is that global index.
				this.field_146292_n.add(new GuiButton(i, this.field_146294_l / 2 - 100, 30 + pos * 24, 200, 20, WWIIDataHandler.classes.get(i).cname));
				pos++;
			}
		}
	}

	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		if(guibutton.field_146124_l)
		{
			WW2Player wwp = WW2Player.get(this.field_146297_k.field_71439_g);
			wwp.selClas = guibutton.field_146127_k;
			// The choice is sent to the server before this screen closes and the loadout opens.
			WWII.ww2Channel.sendToServer(new PacketWW2Player(this.field_146297_k.field_71439_g, true));
			this.field_146297_k.field_71439_g.func_71053_j();
			// The loadout gets the class index as x, and 1 as y when a spawn screen follows.
			this.field_146297_k.field_71439_g.openGui(WWII.instance, 13, this.field_146297_k.field_71441_e, wwp.selClas, spawnAfter ? 1 : 0, 0);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, "Choose a class", this.field_146294_l / 2, 12, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
