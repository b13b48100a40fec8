/*
 * Builds the class editor: 72 slots over an InventoryCreateClass for primary and secondary guns,
 * their ammo and attachments, melee, grenades and armor, then the player's 36 inventory slots.
 * Once the slots exist, each name list of the given WW2Class is looked up in the registry and
 * copied into its group's slot range. Closing does nothing extra, shift-click moves nothing and
 * interaction is never refused.
 */
package ww2.gui.container;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.handlers.WW2Class;
import ww2.items.IAttach;
import ww2.items.ItemAmmo;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemMelee;

public class ContainerCreateClass extends Container
{

    public InventoryPlayer playerInv;
    /**
     * Holds 75 slots, of which ids 0 to 71 get a slot here.
     */
    public InventoryCreateClass inventory = new InventoryCreateClass();

    public ContainerCreateClass(InventoryPlayer inv, WW2Class clas)
    {
        this.playerInv = inv;

        // Running id shared by every loop below, so loop order fixes the ranges setSlots uses:
        // guns 0-9, ammo 10-29, attachments 30-59, melee 60-63, grenades 64-67, armor 68-71.
        int id = 0;
        for (int i = 0; i < 5; i++) {
            this.func_75146_a(new ClassSlot(inventory, id, 12+(21*i), 10, ItemGun.class));
            id++;
        }
        for (int i = 0; i < 5; i++) {
            this.func_75146_a(new ClassSlot(inventory, id, 123+(21*i), 10, ItemGun.class));
            id++;
        }

        for (int x = 0; x < 2; x++) {
            for (int i = 0; i < 5; i++) {
                this.func_75146_a(new ClassSlot(inventory, id, 12+(21*i), 33+(19*x), ItemAmmo.class));
                id++;
            }
        }
        for (int x = 0; x < 2; x++) {
            for (int i = 0; i < 5; i++) {
                this.func_75146_a(new ClassSlot(inventory, id, 123+(21*i), 33+(19*x), ItemAmmo.class));
                id++;
            }
        }

        for (int x = 0; x < 3; x++) {
            for (int i = 0; i < 5; i++) {
                // The third row sits one pixel lower, giving y values 71, 90 and 110.
                this.func_75146_a(new ClassSlot(inventory, id, 12+(21*i), 71+(19*x)+(x == 2 ? 1 : 0), IAttach.class));
                id++;
            }
        }
        for (int x = 0; x < 3; x++) {
            for (int i = 0; i < 5; i++) {
                this.func_75146_a(new ClassSlot(inventory, id, 123+(21*i), 71+(19*x)+(x == 2 ? 1 : 0), IAttach.class));
                id++;
            }
        }

        for (int i = 0; i < 4; i++) {
            this.func_75146_a(new ClassSlot(inventory, id, 12, 128+(20*i), ItemMelee.class));
            id++;
        }
        for (int i = 0; i < 4; i++) {
            this.func_75146_a(new ClassSlot(inventory, id, 200, 128+(20*i), ItemGrenade.class));
            id++;
        }

        for (int i = 0; i < 4; i++) {
            this.func_75146_a(new SlotArmor(playerInv.field_70458_d, inventory, id, 218, 128+(20*i), i));
            id++;
        }

        // Offsets must match the ids above; for example primaryAmmo[1] starts at 15, the second
        // ammo row on the primary side.
        setSlots(clas.primaries, 0);
        setSlots(clas.secondaries, 5);

        setSlots(clas.primaryAmmo[0], 10);
        setSlots(clas.primaryAmmo[1], 15);

        setSlots(clas.secondaryAmmo[0], 20);
        setSlots(clas.secondaryAmmo[1], 25);

        setSlots(clas.primaryAttach[0], 30);
        setSlots(clas.primaryAttach[1], 35);
        setSlots(clas.primaryAttach[2], 40);

        setSlots(clas.secondaryAttach[0], 45);
        setSlots(clas.secondaryAttach[1], 50);
        setSlots(clas.secondaryAttach[2], 55);

        setSlots(clas.melee, 60);
        setSlots(clas.grenades, 64);
        setSlots(clas.armor, 68);

        // Added last, so player slots take container indices 72 to 107.
        bindPlayerInventory(inv);
    }

    /**
     * Empty body, so the base close handling is not run.
     */
    @Override
    public void func_75134_a(EntityPlayer player) {}

    /**
     * Returns null, so shift-clicking moves nothing.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        return null;
    }

    protected void bindPlayerInventory(InventoryPlayer inventoryPlayer) {
        int i;
        for (i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Main rows use player indices 9 to 35, with x starting at 38.
                this.func_75146_a(new Slot(inventoryPlayer, j + i * 9 + 9, 8 + j * 18+30, 129 + i * 18));
            }
        }
        for (i = 0; i < 9; i++) {
            // Hotbar uses player indices 0 to 8.
            this.func_75146_a(new Slot(inventoryPlayer, i, 8 + i * 18+30, 187));
        }
    }

    public boolean func_75145_c(EntityPlayer player)
    {
        return true;
    }

    /**
     * Puts a new stack for each non-null name at slot id + i, skipping names not found under the
     * ww2 id; the array length is not checked, so a longer array writes into the next group's
     * slots.
     */
    protected void setSlots(String[] items, int id) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) continue;
            Item item = GameRegistry.findItem("ww2", items[i]);
            if (item != null) {
                inventory.func_70299_a(i+id, new ItemStack(item));
                inventory.func_70296_d();
            }
        }
    }
}
