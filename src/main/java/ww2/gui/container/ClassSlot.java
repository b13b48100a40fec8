/*
 * Slot that accepts a stack only when its item is an instance of the given class or interface,
 * tested with Class.isInstance.
 */
package ww2.gui.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ClassSlot extends Slot {

    public Class type;

    public ClassSlot(IInventory inventory, int slotIndex, int x, int y, Class typeClass) {
        super(inventory, slotIndex, x, y);
        this.type = typeClass;
    }

    public boolean func_75214_a(ItemStack stack) {
        return type.isInstance(stack.func_77973_b());
    }
}
