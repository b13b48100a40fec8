/*
 * Draws a three-row chest screen over a ContainerChest that pairs the crate with the player's
 * inventory: the foreground writes both inventories' names, and the background joins two pieces of
 * the vanilla chest texture.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The crate's chest screen (GUI id 1) over a ContainerChest of the player's inventory and the
 * crate's 27 slots.
 */
@SideOnly(Side.CLIENT)
public class GuiCrate extends GuiContainer
{
	private static final ResourceLocation texturepath = new ResourceLocation("textures/gui/container/generic_54.png");
	private IInventory playerInv;
	private IInventory crate;

	public GuiCrate(IInventory playerInv, IInventory crate)
	{
		super(new ContainerChest(playerInv, crate));
		this.playerInv = playerInv;
		this.crate = crate;
		// Three chest rows: 114 px of frame and 18 px a row.
		this.field_147000_g = 114 + 3 * 18;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b(crate.func_145825_b(), 8, 6, 4210752);
		// With a height of 168, the player's label lands at y 74, just above the player rows.
		this.field_146289_q.func_78276_b(playerInv.func_145825_b(), 8, this.field_147000_g - 94, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(texturepath);
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		// The top 71 px (17 px header plus three 18 px rows) are drawn first; the 96 px player
		// part is then taken from v 126, skipping the texture's unused chest rows.
		this.func_73729_b(x, y, 0, 0, this.field_146999_f, 3 * 18 + 17);
		this.func_73729_b(x, y + 3 * 18 + 17, 0, 126, this.field_146999_f, 96);
	}
}
