/*
 * Keeps the attachment slots and the gun's NBT in step. Slot 0 holds the gun, slots 1 to 4 barrel,
 * sight, stock and grip. On each change notification a different gun stack loads the four slots
 * from its tag strings; otherwise the slots' registry names are written back into the tag.
 */
package ww2.gui.container;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.items.ItemGun;

public class InventoryAttachments extends InventoryBasic {

    /**
     * Compared by reference, so even an identical copy of the gun counts as new and reloads.
     */
    public ItemStack lastGunStack;
    public int genericScroll = 0;
    /**
     * Set while loading, since each slot write calls back into func_70296_d and would otherwise
     * start the load again from inside itself.
     */
    private boolean busy = false;

    public InventoryAttachments() {
        super("Attachments", true, 15);
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        if (!busy) {
            ItemStack gunStack = func_70301_a(0);
            if (gunStack != null && gunStack.func_77973_b() instanceof ItemGun) {
                // A gun without a tag falls to the save branch, which then does nothing.
                if (gunStack != lastGunStack && gunStack.field_77990_d != null) {
                    busy = true;
                    clearAttachments();
                    Item bA;
                    Item sA;
                    Item stA;
                    Item gA;

                    bA = GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach"));
                    sA = GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("sightAttach"));
                    stA = GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("stockAttach"));
                    gA = GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("gripAttach"));
                    if (bA != null) func_70299_a(1, new ItemStack(bA));
                    if (sA != null) func_70299_a(2, new ItemStack(sA));
                    if (stA != null) func_70299_a(3, new ItemStack(stA));
                    if (gA != null) func_70299_a(4, new ItemStack(gA));
                    genericScroll = 0;
                    busy = false;
                } else {
                    if (gunStack.field_77990_d != null) {
                        // Empty slots are stored as an empty string.
                        gunStack.field_77990_d.func_74778_a("barrelAttach", func_70301_a(1) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(1).func_77973_b()).name : "");
                        gunStack.field_77990_d.func_74778_a("sightAttach", func_70301_a(2) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(2).func_77973_b()).name : "");
                        gunStack.field_77990_d.func_74778_a("stockAttach", func_70301_a(3) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(3).func_77973_b()).name : "");
                        gunStack.field_77990_d.func_74778_a("gripAttach", func_70301_a(4) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(4).func_77973_b()).name : "");
                    }
                }
                lastGunStack = gunStack;
            } else {
                // Removing the gun, or placing a non-gun, empties all attachment slots; a gun put
                // back then loads its attachments again.
                lastGunStack = null;
                clearAttachments();
            }
        }
    }

    /**
     * Writes only non-empty slots: each write re-enters func_70296_d, which with no gun calls this
     * again, stopping once all four are empty.
     */
    public void clearAttachments() {
        if (func_70301_a(1) != null) func_70299_a(1, null);
        if (func_70301_a(2) != null) func_70299_a(2, null);
        if (func_70301_a(3) != null) func_70299_a(3, null);
        if (func_70301_a(4) != null) func_70299_a(4, null);
    }

    /**
     * Refuses every stack through the inventory-level check.
     */
    public boolean func_94041_b(int par1, ItemStack par2ItemStack) {
        return false;
    }
}
