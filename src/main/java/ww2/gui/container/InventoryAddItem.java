/*
 * Basic 13-slot inventory named Add Item whose inventory-level check refuses every stack.
 */
package ww2.gui.container;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryAddItem extends InventoryBasic
{

    public InventoryAddItem() {
        super("Add Item", true, 13);
    }

    public boolean func_94041_b(int par1, ItemStack par2ItemStack) {
        return false;
    }
}
