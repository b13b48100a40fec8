/*
 * Lets the client player pick a team by clicking one of two invisible buttons laid over a
 * background image, id 1 on the left and id 2 on the right. The chosen id is written straight into
 * the player's WW2Player.side, pushed to the server with a PacketWW2Player, and the screen is
 * closed. Depending on the previous side and WWIIDataHandler.gameType, it then either opens GUI 12
 * directly, or sends a PacketKill first and may open GUI 12 after it.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.ResourceLocation;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketKill;
import ww2.packet.PacketWW2Player;

@SideOnly(Side.CLIENT)
public class GuiChooseSide extends GuiScreen
{
    private static final ResourceLocation texturepath = new ResourceLocation("ww2:textures/gui/chooseside.png");
    private GuiButton axis;
    private GuiButton allies;
    public boolean func_73868_f()
    {
        // Returning false keeps the game running while this screen is open.
        return false;
    }
    private int am = 1;
    private int sz = 1;
    private RenderItem 	itemRender;
	
    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void func_73866_w_()
    {
    	super.func_73866_w_();
    	// w and h centre a 240 by 100 area, e.g. a 480-wide screen gives w = 120, so allies spans
    	// x 120 to 220 and axis spans 240 to 360.
    	int w = (this.field_146294_l - 240) / 2;
        int h = (this.field_146295_m - 100) / 2;
        allies = new GuiInvisButton(1, w		, h, 	100, 130, "");
        axis = new GuiInvisButton(2, w + 120	, h,	120, 130, "");
		this.field_146292_n.clear();
		this.field_146292_n.add(allies);
		this.field_146292_n.add(axis);
    }
    
    protected int paneWidth = 256;
    protected int paneHeight = 202;

    @Override
	public void func_73876_c()
	{
    	super.func_73876_c();
    }
    protected void func_146284_a(GuiButton guibutton)
    {
        if (guibutton.field_146124_l)
        {
        	WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
        	int prevSide = wwp.side;
        	
        	// The button id doubles as the side number, so choosing allies sets 1 and axis sets 2.
        	wwp.side = guibutton.field_146127_k;
        	WWII.ww2Channel.sendToServer(new PacketWW2Player(field_146297_k.field_71439_g, true));
        	field_146297_k.field_71439_g.func_71053_j();
            // A player whose previous side was 0 in Assault, Engagement or Escort goes straight to
            // GUI 12 with no kill packet. Otherwise a real change of side in these modes or TDM
            // sends PacketKill 3, and only the non-TDM modes then open GUI 12. Picking the same
            // side again does neither.
            if (prevSide == 0 && (WWIIDataHandler.gameType.equalsIgnoreCase("Assault")
            		|| WWIIDataHandler.gameType.equalsIgnoreCase("Engagement")
            		|| WWIIDataHandler.gameType.equalsIgnoreCase("Escort")))
                this.field_146297_k.field_71439_g.openGui(WWII.instance, 12, this.field_146297_k.field_71439_g.field_70170_p, 9, 0, 0);
            else if (prevSide != wwp.side && (WWIIDataHandler.gameType.equalsIgnoreCase("TDM")
            		|| WWIIDataHandler.gameType.equalsIgnoreCase("Assault")
            		|| WWIIDataHandler.gameType.equalsIgnoreCase("Engagement")
            		|| WWIIDataHandler.gameType.equalsIgnoreCase("Escort")))
            {
            	WWII.ww2Channel.sendToServer(new PacketKill(field_146297_k.field_71439_g, 3));
            	if (!WWIIDataHandler.gameType.equalsIgnoreCase("TDM")) this.field_146297_k.field_71439_g.openGui(WWII.instance, 12, this.field_146297_k.field_71439_g.field_70170_p, 9, 0, 0);
            }
        }
    }

    @Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        super.func_73863_a(mouseX, mouseY, partialTicks);
		int guiXCentre = this.field_146294_l / 2;
		int guiYCentre = this.field_146295_m / 2;
        this.field_146297_k.field_71446_o.func_110577_a(texturepath);
        // The background is drawn after super, so it covers the invisible buttons; it is a 250 by
        // 150 region anchored 120 left and 69 above the screen centre.
        this.func_73729_b(guiXCentre - 120, guiYCentre - 69, 0, 0, 250, 150);
    }
}
