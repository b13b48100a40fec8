/*
 * Lists the spawn points the client player may choose and sends the choice to the server.
 * Paratrooper classes get WWIIServerTicker.getNextCP called with the other side's number, and
 * other classes get getFriendlyCP for their own side. Each WW2Base becomes a button whose id is
 * its list index. Clicking sends a PacketMisc with that id and the player's side, then a
 * PacketClass when the selected class index is valid, and closes the screen.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.handlers.WW2Base;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketClass;
import ww2.packet.PacketMisc;

@SideOnly(Side.CLIENT)
public class GuiChooseSpawn extends GuiScreen
{
    private int xSize = 176;
    private int ySize = 166;
    private int guiX, guiY;
    private int currentPage = 0;
    private GuiButton weapons[];
    /**
     * Set only by the one-argument constructor, and read by both init and the click handler.
     */
    EntityPlayer pl;
    public GuiChooseSpawn(EntityPlayer p)
    {
    	pl = p;
    }
    
    public boolean func_73868_f()
    {
        return false;
    }
    
    public GuiChooseSpawn()
    {
    }
    ArrayList<WW2Base> list = new ArrayList();
    
    @Override
    public void func_73866_w_()
    {
        guiX = (this.field_146294_l - xSize) / 2;
        guiY = (this.field_146295_m - ySize) / 2;
        this.field_146292_n.clear();
        
        WW2Player wwp = WW2Player.get(pl);
        list = WWIIDataHandler.classes.get(wwp.selClas).paratrooper ? WWIIServerTicker.getNextCP(wwp.side == 1 ? 2 : 1) : WWIIServerTicker.getFriendlyCP(wwp.side);
        if(list != null && list.isEmpty())
        {
        	field_146297_k.field_71439_g.func_71053_j();
        }
        
        this.field_146292_n.clear();
        
        int pos = 0;
        int size = list.size();
        // In Assault, a paratrooper on the attacking side gets an extra first button with id
        // 99999, and every list button moves down one row.
        if (WWIIDataHandler.gameType.equalsIgnoreCase("Assault") && wwp.side == WWIIDataHandler.attackingSide && WWIIDataHandler.classes.get(wwp.selClas).paratrooper)
        {
        	pos++;
        	size++;
    		this.field_146292_n.add(new GuiButton(99999, guiX - 50, guiY + (90 - list.size() * 15) + pos * 30, 300, 20, "Attacking Spawnpoint"));
        }
		for (int i=0;i<list.size();i++)
		{
			pos++;
			// Rows are 30 pixels apart from an offset that shrinks by 15 per entry, e.g. 2 points
			// without the extra button put the first row at guiY+90.
			this.field_146292_n.add(new GuiButton(i, guiX - 50, guiY + (90 - list.size() * 15) + pos * 30, 300, 20, (list.get(i).name)));
		}
    }
    protected void func_146284_a(GuiButton guibutton)
    {
        if (guibutton.field_146124_l)
        {
        	WW2Player wwp = WW2Player.get(pl);
    		// The button id, either a list index or 99999, is sent unchanged for the server to
    		// resolve.
    		WWII.ww2Channel.sendToServer(new PacketMisc(2, this.field_146297_k.field_71439_g, guibutton.field_146127_k, wwp.side));
        	
        	// The class packet is sent only when selClas is a valid index into
        	// WWIIDataHandler.classes and that entry is not null.
        	if(wwp.selClas != -1 && wwp.selClas < WWIIDataHandler.classes.size())
        	{
                WW2Class clas = WWIIDataHandler.classes.get(wwp.selClas);
                if(clas != null)
                {
                    WWII.ww2Channel.sendToServer(new PacketClass(field_146297_k.field_71439_g, 0));
                }
        	}
        	field_146297_k.field_71439_g.func_71053_j();
        }
    }
}
