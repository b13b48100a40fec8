/*
 * Places an item stack into a player's slot array field_70462_a. Empty slots are filled from the
 * highest index down, and matching part-filled stacks are topped up from index 0 up.
 * addItemStackToBackInventory is the entry point. It either moves the stack into one empty slot or
 * calls storePartialItemStack in a loop; that method merges through storeItemStack and returns
 * what is left, and the incoming stack's field_77994_a count is lowered in place. Any throwable
 * raised while placing is rethrown as a ReportedException naming the item.
 */
package ww2.items;

import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ReportedException;

public class AddItemInv
{
    /**
     * Both placement paths use this, so new stacks land at the back of the slot array first and
     * the front slots stay free longest.
     */
    public int getLastEmptyStack(InventoryPlayer that)
    {
        // Scans from the last slot down to slot 0; returns -1 when no slot is empty.
        for (int i = that.field_70462_a.length - 1; i >= 0; --i)
        {
            if (that.field_70462_a[i] == null)
            {
                return i;
            }
        }

        return - 1;
    }

    /**
     * Returns true when some of the count was placed, or when the stack was dropped under the
     * player flag field_75098_d. Returns false for a null stack, a zero count, or nothing placed.
     * The caller's stack is changed: its field_77994_a ends at whatever did not fit.
     */
    public boolean addItemStackToBackInventory(ItemStack par1ItemStack, InventoryPlayer that)
    {
        if (par1ItemStack == null)
        {
            return false;
        }
        else if (par1ItemStack.field_77994_a == 0)
        {
            return false;
        }
        else
        {
            try
            {
                int i;

                // When func_77951_h is true, no merging is tried: a copy takes one empty slot and
                // the original count is zeroed, so the caller sees an empty stack.
                if (par1ItemStack.func_77951_h())
                {
                    i = this.getLastEmptyStack(that);

                    if (i >= 0)
                    {
                        that.field_70462_a[i] = ItemStack.func_77944_b(par1ItemStack);
                        that.field_70462_a[i].field_77992_b = 5;
                        par1ItemStack.field_77994_a = 0;
                        return true;
                    }
                    else if (that.field_70458_d.field_71075_bZ.field_75098_d)
                    {
                        par1ItemStack.field_77994_a = 0;
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    // Each pass places into one slot and the loop stops when nothing is left or a
                    // pass made no progress. Example with both limits at 64: a count of 100 tops a
                    // 50-stack up by 14 to leave 86, then fills an empty slot with 64 to leave 22,
                    // then puts 22 in another slot to leave 0, and true is returned.
                    do
                    {
                        i = par1ItemStack.field_77994_a;
                        par1ItemStack.field_77994_a = this.storePartialItemStack(par1ItemStack, that);
                    }
                    while (par1ItemStack.field_77994_a > 0 && par1ItemStack.field_77994_a < i);

                    // Here i holds the count before the last pass, so equality means the last pass
                    // placed nothing.
                    if (par1ItemStack.field_77994_a == i && that.field_70458_d.field_71075_bZ.field_75098_d)
                    {
                        par1ItemStack.field_77994_a = 0;
                        return true;
                    }
                    else
                    {
                        return par1ItemStack.field_77994_a < i;
                    }
                }
            }
            catch (Throwable throwable)
            {
                CrashReport crashreport = CrashReport.func_85055_a(throwable, "Adding item to inventory");
                CrashReportCategory crashreportcategory = crashreport.func_85058_a("Item being added");
                crashreportcategory.func_71507_a("Item ID", Integer.valueOf(Item.func_150891_b(par1ItemStack.func_77973_b())));
                crashreportcategory.func_71507_a("Item data", Integer.valueOf(par1ItemStack.func_77960_j()));
                crashreportcategory.func_71500_a("Item name", new CallableItemName(that, par1ItemStack));
                throw new ReportedException(crashreport);
            }
        }
    }

    /**
     * Fills at most one slot and returns the count still unplaced. Returning the input count
     * unchanged means nothing fit, which ends the caller's loop.
     */
    private int storePartialItemStack(ItemStack par1ItemStack, InventoryPlayer that)
    {
        int i = Item.func_150891_b(par1ItemStack.func_77973_b());
        int j = par1ItemStack.field_77994_a;
        int k;

        // Stacks whose func_77976_d limit is 1 never merge; the whole stack is copied into the
        // last empty slot and 0 is returned.
        if (par1ItemStack.func_77976_d() == 1)
        {
            k = this.getLastEmptyStack(that);

            if (k < 0)
            {
                return j;
            }
            else
            {
                if (that.field_70462_a[k] == null)
                {
                    that.field_70462_a[k] = ItemStack.func_77944_b(par1ItemStack);
                }

                return 0;
            }
        }
        else
        {
            // A matching part-filled stack is preferred; an empty slot from the back is used only
            // when none exists.
            k = this.storeItemStack(par1ItemStack, that);

            if (k < 0)
            {
                k = this.getLastEmptyStack(that);
            }

            if (k < 0)
            {
                return j;
            }
            else
            {
                if (that.field_70462_a[k] == null)
                {
                    // A new target starts at count 0 with the same item and func_77960_j value, so
                    // the capping below treats it like any other stack. The tag is taken from
                    // func_74737_b of the source's compound.
                    that.field_70462_a[k] = new ItemStack(Item.func_150899_d(i), 0, par1ItemStack.func_77960_j());

                    if (par1ItemStack.func_77942_o())
                    {
                        that.field_70462_a[k].func_77982_d((NBTTagCompound)par1ItemStack.func_77978_p().func_74737_b());
                    }
                }

                // The amount moved is the smallest of the incoming count, the slot stack's own
                // room and the inventory limit's room. Example: 40 incoming into a slot holding 50
                // with both limits at 64 gives 14 moved and 26 returned.
                int l = j;

                if (j > that.field_70462_a[k].func_77976_d() - that.field_70462_a[k].field_77994_a)
                {
                    l = that.field_70462_a[k].func_77976_d() - that.field_70462_a[k].field_77994_a;
                }

                if (l > that.func_70297_j_() - that.field_70462_a[k].field_77994_a)
                {
                    l = that.func_70297_j_() - that.field_70462_a[k].field_77994_a;
                }

                // No room at all returns the input count, which the caller reads as no progress.
                if (l == 0)
                {
                    return j;
                }
                else
                {
                    j -= l;
                    that.field_70462_a[k].field_77994_a += l;
                    that.field_70462_a[k].field_77992_b = 5;
                    return j;
                }
            }
        }
    }

    private int storeItemStack(ItemStack par1ItemStack, InventoryPlayer that)
    {
        // Returns the lowest-index slot that holds the same item object, passes func_77985_e, sits
        // below both limits, matches func_77960_j when func_77981_g is true, and passes
        // ItemStack.func_77970_a; otherwise -1.
        for (int i = 0; i < that.field_70462_a.length; ++i)
        {
            if (that.field_70462_a[i] != null && that.field_70462_a[i].func_77973_b() == par1ItemStack.func_77973_b() && that.field_70462_a[i].func_77985_e() && that.field_70462_a[i].field_77994_a < that.field_70462_a[i].func_77976_d() && that.field_70462_a[i].field_77994_a < that.func_70297_j_() && (!that.field_70462_a[i].func_77981_g() || that.field_70462_a[i].func_77960_j() == par1ItemStack.func_77960_j()) && ItemStack.func_77970_a(that.field_70462_a[i], par1ItemStack))
            {
                return i;
            }
        }

        return - 1;
    }
}
