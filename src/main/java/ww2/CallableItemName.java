/*
 * Wraps an inventory and an item stack in a Callable whose call() returns the stack's
 * func_82833_r() text. AddItemInv passes one to a crash report category so the report can include
 * the item's name.
 */
package ww2;

import java.util.concurrent.Callable;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class CallableItemName implements Callable
{
    /* Is the ItemStack we are checking */
    final ItemStack theItemStack;
    final InventoryPlayer playerInventory;

    public CallableItemName(InventoryPlayer par1InventoryPlayer, ItemStack par2ItemStack)
    {
        this.playerInventory = par1InventoryPlayer;
        this.theItemStack = par2ItemStack;
    }

    /*
     * returns the item's display name
     */
    public String callItemDisplayName()
    {
        return this.theItemStack.func_82833_r();
    }

    @Override
    public Object call()
    {
        return this.callItemDisplayName();
    }
}
