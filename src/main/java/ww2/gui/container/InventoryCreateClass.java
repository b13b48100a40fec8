/*
 * Basic 75-slot inventory named Create Class, used by the class editor, whose inventory-level
 * check refuses every stack.
 */
package ww2.gui.container;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryCreateClass extends InventoryBasic {

    public InventoryCreateClass() {
        super("Create Class", true, 75);
    }

    public boolean func_94041_b(int par1, ItemStack par2ItemStack) {
        return false;
    }
}
