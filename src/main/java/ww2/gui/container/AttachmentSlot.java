/*
 * Decides which stacks each slot of a gun-and-attachments layout accepts. Slot 0 takes a gun.
 * Every other slot checks the gun in its parent slot and accepts only an attachment or bayonet
 * that lists that gun.
 */
package ww2.gui.container;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ww2.items.AttachmentType;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGun;

public class AttachmentSlot extends Slot {

    /**
     * Inventory index, which also sets the slot's role; 0 is the gun slot.
     */
    private int slotID;
    /**
     * Gun slot checked by slots other than 0; slot 0 returns before reading it.
     */
    private AttachmentSlot slot;

    public AttachmentSlot(IInventory inventory, int slotIndex, int x, int y, AttachmentSlot parent) {
        super(inventory, slotIndex, x, y);
        this.slotID = slotIndex;
        this.slot = parent;
    }

    public boolean func_75214_a(ItemStack stack) {
        if (this.slotID == 0)
            return stack == null || stack.func_77973_b() instanceof ItemGun;

        if (slot.func_75211_c() != null && stack.func_77973_b() instanceof ItemAttachment) {
            ItemAttachment Attach = (ItemAttachment)stack.func_77973_b();
            if (!Arrays.asList(Attach.guns).contains(slot.func_75211_c().func_77973_b()))
                return false;
            // Index 1 is barrel, 2 sight, 3 stock, any other grip; so a sight listing the gun fits
            // slot 2 but is refused in slot 1.
            AttachmentType at = this.slotID == 1 ? AttachmentType.barrel : this.slotID == 2 ? AttachmentType.sight
                    : this.slotID == 3 ? AttachmentType.stock : AttachmentType.grip;
            return Attach.type == at;
        } else if (slot.func_75211_c() != null && stack.func_77973_b() instanceof ItemBayonet && this.slotID == 1) {
            ItemBayonet bayonet = (ItemBayonet)stack.func_77973_b();
            return Arrays.asList(bayonet.guns).contains(slot.func_75211_c().func_77973_b());
        }

        return false;
    }
}
