/*
 * Basic 15-slot inventory named Create Shop whose inventory-level check refuses every stack.
 */
package ww2.gui.container;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryCreateShop extends InventoryBasic {

    public InventoryCreateShop() {
        super("Create Shop", true, 15);
    }

    public boolean func_94041_b(int par1, ItemStack par2ItemStack) {
        return false;
    }
}
