package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ww2.gui.container.ContainerAddItem;
import ww2.tileentity.TileItemS;

/**
 * The item selector's screen (GUI id 2) over ContainerAddItem. With a tile, its 13 slots show the
 * tile's items, the list GuiChooseItem offers; without one (the block is not a selector) they
 * start empty.
 */
@SideOnly(Side.CLIENT)
public class GuiAddItemS extends GuiContainer
{
	private static final ResourceLocation texturepath = new ResourceLocation("ww2:textures/gui/additem.png");
	private TileItemS tile;
	private ContainerAddItem container;

	public GuiAddItemS(InventoryPlayer inventory, TileItemS tile)
	{
		super(new ContainerAddItem(inventory));
		this.container = (ContainerAddItem)this.field_147002_h;
		this.tile = tile;
		if(tile != null)
		{
			// Slot i shows item i, up to the smaller of the tile's count and the slot count. Items
			// past the last slot are not shown, and a null entry leaves its slot empty.
			for(int i = 0; i < tile.items.size() && i < container.inventory.func_70302_i_(); i++)
			{
				if(tile.items.get(i) != null)
				{
					container.inventory.func_70299_a(i, new ItemStack(tile.items.get(i)));
				}
			}
		}
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b("Add Item", 8, 6, 4210752);
		this.field_146289_q.func_78276_b("Inventory", 8, this.field_147000_g - 94, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		this.field_146297_k.field_71446_o.func_110577_a(texturepath);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
