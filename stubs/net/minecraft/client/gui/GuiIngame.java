// Stand-in for Minecraft's net.minecraft.client.gui.GuiIngame: the in-game overlay; chat shown there is recorded.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui
{
	protected final Minecraft field_73839_d;

	public GuiIngame(Minecraft mc)
	{
		this.field_73839_d = mc;
	}
}
