/*
 * Shows one wide button per non-null item in the TileItemS list. Clicking one sends a PacketMisc
 * carrying that item's numeric id to the server and closes the screen. Button ids are the item's
 * position in ti.items, which is how a click is mapped back to its item.
 */
package ww2.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;

import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.packet.PacketMisc;
import ww2.tileentity.TileItemS;

@SideOnly(Side.CLIENT)
public class GuiChooseItem extends GuiScreen
{
    private int xSize = 176;
    private int ySize = 166;
    private int guiX, guiY;
    private int currentPage = 0;
    private GuiButton weapons[];
    private TileItemS ti = null;
	private int pl = -1;
    
    public boolean func_73868_f()
    {
        return false;
    }
    
    public GuiChooseItem(TileItemS tile)
    {
    	ti = tile;
    }
    
    @Override
    public void func_73866_w_()
    {
        guiX = (this.field_146294_l - xSize) / 2;
        guiY = (this.field_146295_m - ySize) / 2;
        this.field_146292_n.clear();
		for (int i=0;i<ti.items.size();i++)
		{
			Item it = ti.items.get(i);
			// Null entries get no button but still use up their index, so ids stay equal to list
			// positions. Rows are 30 pixels apart, e.g. 4 items sit at guiY+30, +60, +90 and +120.
			// In western mode, guns are labelled with their westName.
			if (it != null)
				this.field_146292_n.add(new GuiButton(i, guiX - 50, guiY + (90 - ti.items.size() * 15) + i * 30, 300, 20, (WWIIDataHandler.western && it instanceof ItemGun ? ((ItemGun)it).westName : it.func_77653_i(null))));
		}
    }
    
    protected void func_146284_a(GuiButton guibutton)
    {
        if (guibutton.field_146124_l)
        {
        	Item it = ti.items.get(guibutton.field_146127_k);
        	if (it != null)
        		WWII.ww2Channel.sendToServer(new PacketMisc(4, field_146297_k.field_71439_g, Item.func_150891_b(ti.items.get(guibutton.field_146127_k)), 0));
        	// The screen closes on any enabled click, even when the entry is null and nothing was
        	// sent.
        	FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
        }
    }
}
