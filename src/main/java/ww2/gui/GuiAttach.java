package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import ww2.gui.container.ContainerAttachments;

/**
 * The attachment editor (GUI id 7) over ContainerAttachments: the gun in slot 0, its barrel, sight,
 * stock and grip in slots 1 to 4, and the player's inventory.
 */
@SideOnly(Side.CLIENT)
public class GuiAttach extends GuiContainer
{
	private static final ResourceLocation texturepath = new ResourceLocation("ww2:textures/gui/attachments.png");

	public GuiAttach(InventoryPlayer inventory)
	{
		// The container is built from the player's inventory alone; no tile or block position is
		// passed.
		super(new ContainerAttachments(inventory));
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b("Attachments", 8, 6, 4210752);
		this.field_146289_q.func_78276_b("Inventory", 8, this.field_147000_g - 94, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		this.field_146297_k.field_71446_o.func_110577_a(texturepath);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
