/*
 * Holds an inventory and an item stack so that the stack's func_82833_r display name is produced
 * only when call runs, as AddItemInv's crash report entry uses it.
 */
package ww2.items;

import java.util.concurrent.Callable;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class CallableItemName implements Callable
{
    final ItemStack theItemStack;
    final InventoryPlayer playerInventory;

    public CallableItemName(InventoryPlayer inventoryPlayer, ItemStack item)
    {
        this.playerInventory = inventoryPlayer;
        this.theItemStack = item;
    }

    public String callItemDisplayName()
    {
        return this.theItemStack.func_82833_r();
    }

    public Object call()
    {
        return this.callItemDisplayName();
    }
}
