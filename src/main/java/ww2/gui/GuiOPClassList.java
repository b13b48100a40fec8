package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import ww2.WWII;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketMisc;

/**
 * The class list for operators (GUI id 11, opened by /editClasses and after a class is saved): a
 * button for each class with its name and side. New adds a class and opens its editor (GUI 8),
 * Edit opens 8 and Cost 14 for the one selected, Delete removes it and Save sends the data to the
 * server.
 */
@SideOnly(Side.CLIENT)
public class GuiOPClassList extends GuiScreen
{
	private int selected = -1;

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
		// A class's button id is its index in classes; the selected one is marked.
		for(int i = 0; i < WWIIDataHandler.classes.size(); i++)
		{
			WW2Class clas = WWIIDataHandler.classes.get(i);
			// Rows are 22 px apart. Ids below 1000 are class indexes, so more than 1000 classes
			// would run into the action ids.
			this.field_146292_n.add(new GuiButton(i, w - 150, 20 + i * 22, 180, 20, (i == selected ? "> " : "") + clas.cname + " (" + GuiScoreboard.sideName(clas.side) + ")"));
		}
		// Their order gives ids 1000 to 1004.
		String[] actions = {"New", "Edit", "Cost", "Delete", "Save"};
		for(int i = 0; i < actions.length; i++)
		{
			GuiButton b = new GuiButton(1000 + i, w + 50, 20 + i * 22, 100, 20, actions[i]);
			// Edit, Cost and Delete need a selected class.
			b.field_146124_l = selected >= 0 || i == 0 || i == 4;
			this.field_146292_n.add(b);
		}
	}

	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		if(!guibutton.field_146124_l)
		{
			return;
		}
		int id = guibutton.field_146127_k;
		if(id < 1000)
		{
			// Rebuilt to move the marker and enable Edit, Cost and Delete.
			selected = id;
			func_73866_w_();
		}
		else if(id == 1000)
		{
			WWIIDataHandler.classes.add(new WW2Class());
			// The new class is last in the list, so its index is size - 1.
			open(8, WWIIDataHandler.classes.size() - 1);
		}
		else if(id == 1001)
		{
			open(8, selected);
		}
		else if(id == 1002)
		{
			open(14, selected);
		}
		else if(id == 1003)
		{
			// Later classes move down one, so the selection is cleared.
			WWIIDataHandler.classes.remove(selected);
			selected = -1;
			func_73866_w_();
		}
		else if(id == 1004)
		{
			WWII.ww2Channel.sendToServer(new WWIIDataHandler());
			this.field_146297_k.field_71439_g.func_71053_j();
		}
	}

	/**
	 * Opens a class screen; x carries the class's index into classes. The editor (8) has a server
	 * container, so the server opens it.
	 */
	private void open(int gui, int index)
	{
		// This screen closes first; then the server or this client opens the next one.
		this.field_146297_k.field_71439_g.func_71053_j();
		if(gui == 8)
		{
			WWII.ww2Channel.sendToServer(new PacketMisc(6, this.field_146297_k.field_71439_g, gui, index));
			return;
		}
		this.field_146297_k.field_71439_g.openGui(WWII.instance, gui, this.field_146297_k.field_71441_e, index, 0, 0);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, "Classes", this.field_146294_l / 2, 6, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
