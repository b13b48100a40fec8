package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

import ww2.WW2Player;
import ww2.handlers.WWIIDataHandler;

/**
 * The scoreboard (GUI id 10): each player of the client's world with side, kills and money, under
 * the two life pools.
 */
@SideOnly(Side.CLIENT)
public class GuiScoreboard extends GuiScreen
{
	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	/**
	 * The lines shown, first the life pools, then one for each player.
	 */
	public List<String> getLines()
	{
		List<String> lines = new ArrayList<String>();
		lines.add("Allies: " + WWIIDataHandler.allyLifePool + "   Axis: " + WWIIDataHandler.axisLifePool);
		for(Object o : this.field_146297_k.field_71441_e.field_73010_i)
		{
			// Every entry of the world's player list is taken as an EntityPlayer.
			EntityPlayer p = (EntityPlayer)o;
			WW2Player wwp = WW2Player.get(p);
			lines.add(p.func_70005_c_() + "   " + sideName(wwp.side) + "   Kills: " + wwp.kills + "   Money: " + wwp.money);
		}
		return lines;
	}

	public static String sideName(int side)
	{
		// 1 and 2 are the two sides; any other value shows as None.
		return side == 1 ? "Allies" : side == 2 ? "Axis" : "None";
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		List<String> lines = getLines();
		for(int i = 0; i < lines.size(); i++)
		{
			// The life-pool line (index 0) gets its own colour. The lines are rebuilt each frame.
			this.func_73732_a(this.field_146289_q, lines.get(i), this.field_146294_l / 2, 20 + i * 12, i == 0 ? 16776960 : 16777215);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
