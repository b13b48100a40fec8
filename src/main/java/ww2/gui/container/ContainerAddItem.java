package ww2.gui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ww2.tileentity.TileItemS;

/**
 * The item selector's editor: InventoryAddItem's 13 slots (a row of 9 over a row of 4), followed
 * by the 36 player inventory slots. Over a selector's tile the slots start with its items, and
 * every click makes the items in them the tile's items and marks its block for update.
 */
public class ContainerAddItem extends Container
{
	public InventoryAddItem inventory = new InventoryAddItem();
	private TileItemS tile;

	public ContainerAddItem(InventoryPlayer inv, TileItemS tile)
	{
		this(inv);
		this.tile = tile;
		// Only item kinds are kept: each slot starts with one of its item, and a tile with more
		// than 13 items fills only the first 13.
		for(int i = 0; tile != null && i < tile.items.size() && i < inventory.func_70302_i_(); i++)
		{
			inventory.func_70299_a(i, tile.items.get(i) != null ? new ItemStack(tile.items.get(i)) : null);
		}
	}

	public ContainerAddItem(InventoryPlayer inv)
	{
		for(int i = 0; i < 13; i++)
		{
			// A row of 9, then a row of 4: slot 9 sits at x 8, y 36. Container indexes 0 to 12 are
			// these, 13 to 48 the player's.
			this.func_75146_a(new Slot(inventory, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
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

	@Override
	public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player)
	{
		// The click is applied first, so the tile reads the slots as they end up.
		ItemStack result = super.func_75144_a(slotId, button, mode, player);
		if(tile != null)
		{
			// Rebuilt in slot order from the filled slots: gaps close and stack sizes are not
			// kept.
			tile.items.clear();
			for(int i = 0; i < inventory.func_70302_i_(); i++)
			{
				if(inventory.func_70301_a(i) != null)
				{
					tile.items.add(inventory.func_70301_a(i).func_77973_b());
				}
			}
			// Clients near the selector get its new items.
			player.field_70170_p.func_147471_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
		}
		return result;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}
}
