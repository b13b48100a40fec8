package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * A button clicked like any other that draws nothing, laid over a picture (GuiChooseSide's sides).
 */
@SideOnly(Side.CLIENT)
public class GuiInvisButton extends GuiButton
{
	public GuiInvisButton(int id, int x, int y, int width, int height, String text)
	{
		super(id, x, y, width, height, text);
	}

	/**
	 * Empty, so nothing is drawn and the picture under the button shows through.
	 */
	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
	}
}
