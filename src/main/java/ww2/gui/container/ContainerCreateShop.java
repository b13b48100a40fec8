package ww2.gui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ww2.tileentity.TileShop;

/**
 * The shop editor behind GUI ids 3 and 5: InventoryCreateShop's 15 slots (three rows of 5), a
 * shop's own or blank ones, followed by the 36 player inventory slots.
 */
public class ContainerCreateShop extends Container
{
	public InventoryCreateShop inventory;
	private TileShop shop;

	public ContainerCreateShop(InventoryPlayer inv)
	{
		this(inv, null);
	}

	public ContainerCreateShop(InventoryPlayer inv, TileShop shop)
	{
		this.shop = shop;
		// With a shop the slots write straight into its own inventory; without one they fill a
		// blank InventoryCreateShop.
		inventory = shop != null ? shop.inventory : new InventoryCreateShop();
		for(int i = 0; i < 15; i++)
		{
			// Five columns from x 44 to 116, rows at y 18, 36 and 54. Container indexes 0 to 14
			// are these, 15 to 50 the player's.
			this.func_75146_a(new Slot(inventory, i, 44 + (i % 5) * 18, 18 + (i / 5) * 18));
		}
		bindPlayerInventory(inv);
	}

	/**
	 * Inventory indexes 9 to 35 form the three main rows and 0 to 8 the hotbar.
	 */
	protected void bindPlayerInventory(InventoryPlayer inv)
	{
		for(int i = 0; i < 3; i++)
		{
			for(int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		for(int i = 0; i < 9; i++)
		{
			this.func_75146_a(new Slot(inv, i, 8 + i * 18, 142));
		}
	}

	/**
	 * Shift-click moves nothing in this container.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}

	/**
	 * Every click over a shop's tile marks its block for update, so clients near it get the new
	 * stock.
	 */
	@Override
	public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player)
	{
		// The click is applied first, so the update carries the new stock.
		ItemStack result = super.func_75144_a(slotId, button, mode, player);
		if(shop != null)
		{
			player.field_70170_p.func_147471_g(shop.field_145851_c, shop.field_145848_d, shop.field_145849_e);
		}
		return result;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}
}
