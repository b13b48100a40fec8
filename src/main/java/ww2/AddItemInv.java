/*
 * Places an ItemStack into a player's InventoryPlayer, filling the field_70462_a array from its
 * end instead of its front. addItemStackToBackInventory is the entry point. A stack for which
 * func_77951_h() is true goes whole into the last null entry found by getLastEmptyStack. Other
 * stacks are fed repeatedly through storePartialItemStack, which tops up a matching entry found by
 * storeItemStack or else fills the last null entry. The caller's stack has its field_77994_a
 * lowered as items move, and any Throwable during placement becomes a crash report naming the
 * item.
 */
package ww2;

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
	 * Scans from the last slot down to slot 0; -1 when no slot is free.
	 */
	public int getLastEmptyStack(InventoryPlayer inv)
	{
		for (int l = inv.field_70462_a.length-1; l >= 0; l--)
		{
			if (inv.field_70462_a[l] == null)
			{
				return l;
			}
		}

		return -1;
	}

	public boolean addItemStackToBackInventory(ItemStack par1ItemStack, InventoryPlayer inv)
	{
		// A null stack or one whose field_77994_a is 0 adds nothing, and false is returned without
		// touching the inventory.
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
				if (par1ItemStack.func_77951_h())
				{
					int l = getLastEmptyStack(inv);

					if (l >= 0)
					{
						// The stack built by ItemStack.func_77944_b goes into the inventory with
						// field_77992_b set to 5, and the passed stack's field_77994_a is zeroed
						// so the caller sees it as used up.
						inv.field_70462_a[l] = ItemStack.func_77944_b(par1ItemStack);
						inv.field_70462_a[l].field_77992_b = 5;
						par1ItemStack.field_77994_a = 0;
						return true;
					}
					else if (inv.field_70458_d.field_71075_bZ.field_75098_d)
					{
						// With no null entry, the stack is still zeroed and reported as added when
						// field_75098_d is true; otherwise it is left unchanged and false is
						// returned.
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
					int l;

					// Each pass fills at most one entry, and the loop stops once nothing is left
					// or a pass moves nothing. Example, with both size limits at 64: 100 items
					// into an empty inventory leave 36 after the first pass and 0 after the
					// second.
					do
					{
						l = par1ItemStack.field_77994_a;
						par1ItemStack.field_77994_a = storePartialItemStack(par1ItemStack, inv);
					}
					while (par1ItemStack.field_77994_a > 0 && par1ItemStack.field_77994_a < l);

					// l holds the count from before the last pass, so equality means that pass
					// moved nothing.
					if (par1ItemStack.field_77994_a == l && inv.field_70458_d.field_71075_bZ.field_75098_d)
					{
						par1ItemStack.field_77994_a = 0;
						return true;
					}
					else
					{
						// True when the last pass lowered the count, even if some items remain in
						// the passed stack.
						return par1ItemStack.field_77994_a < l;
					}
				}
			}
			catch (Throwable throwable)
			{
				// The report lists the item's id, its func_77960_j() value and, through
				// CallableItemName, its func_82833_r() text.
				CrashReport crashreport = CrashReport.func_85055_a(throwable, "Adding item to inventory");
				CrashReportCategory crashreportcategory = crashreport.func_85058_a("Item being added");
				crashreportcategory.func_71507_a("Item ID", Item.func_150891_b(par1ItemStack.func_77973_b()));
				crashreportcategory.func_71507_a("Item data", par1ItemStack.func_77960_j());
				crashreportcategory.func_71500_a("Item name", new CallableItemName(inv, par1ItemStack));
				throw new ReportedException(crashreport);
			}
		}
	}

	private int storePartialItemStack(ItemStack par1ItemStack, InventoryPlayer inv)
	{
		// Moves as much of the stack as fits into one entry and returns how many remain; it never
		// changes the passed stack's count, and the caller writes the result back.
		int i = Item.func_150891_b(par1ItemStack.func_77973_b());
		int j = par1ItemStack.field_77994_a;
		int k;

		// When func_77976_d() is 1, the whole stack goes into the last null entry and 0 is
		// returned; with no null entry, the count j comes back unchanged.
		if (par1ItemStack.func_77976_d() == 1)
		{
			k = getLastEmptyStack(inv);

			if (k < 0)
			{
				return j;
			}
			else
			{
				if (inv.field_70462_a[k] == null)
				{
					inv.field_70462_a[k] = ItemStack.func_77944_b(par1ItemStack);
				}

				return 0;
			}
		}
		else
		{
			// A partly filled matching entry is preferred, and the last null entry is used only
			// when there is none.
			k = storeItemStack(par1ItemStack, inv);

			if (k < 0)
			{
				k = getLastEmptyStack(inv);
			}

			if (k < 0)
			{
				return j;
			}
			else
			{
				if (inv.field_70462_a[k] == null)
				{
					// A new entry starts at count 0 with the same item and func_77960_j() value;
					// its NBT compound, if any, comes from func_74737_b on the incoming compound.
					inv.field_70462_a[k] = new ItemStack(Item.func_150899_d(i), 0, par1ItemStack.func_77960_j());

					if (par1ItemStack.func_77942_o())
					{
						inv.field_70462_a[k].func_77982_d((NBTTagCompound)par1ItemStack.func_77978_p().func_74737_b());
					}
				}

				// The amount moved is capped by the room under the entry's func_77976_d(), then by
				// the room under the inventory's func_70297_j_(). Example: j = 50, the entry holds
				// 40, both limits are 64, so l = 24 and 26 is returned.
				int l = j;

				if (j > inv.field_70462_a[k].func_77976_d() - inv.field_70462_a[k].field_77994_a)
				{
					l = inv.field_70462_a[k].func_77976_d() - inv.field_70462_a[k].field_77994_a;
				}

				if (l > inv.func_70297_j_() - inv.field_70462_a[k].field_77994_a)
				{
					l = inv.func_70297_j_() - inv.field_70462_a[k].field_77994_a;
				}

				// No room means nothing moved, so the full count is returned and the caller's loop
				// ends.
				if (l == 0)
				{
					return j;
				}
				else
				{
					j -= l;
					inv.field_70462_a[k].field_77994_a += l;
					inv.field_70462_a[k].field_77992_b = 5;
					return j;
				}
			}
		}
	}

	/**
	 * Returns the lowest index holding the same Item that passes func_77985_e(), is below both
	 * size limits, has an equal func_77960_j() when func_77981_g() is true, and passes
	 * ItemStack.func_77970_a; returns -1 if none does.
	 */
	private int storeItemStack(ItemStack par1ItemStack, InventoryPlayer inv)
	{
		for (int i = 0; i < inv.field_70462_a.length; ++i)
		{
			if (inv.field_70462_a[i] != null && inv.field_70462_a[i].func_77973_b() == par1ItemStack.func_77973_b() && inv.field_70462_a[i].func_77985_e() && inv.field_70462_a[i].field_77994_a < inv.field_70462_a[i].func_77976_d() && inv.field_70462_a[i].field_77994_a < inv.func_70297_j_() && (!inv.field_70462_a[i].func_77981_g() || inv.field_70462_a[i].func_77960_j() == par1ItemStack.func_77960_j()) && ItemStack.func_77970_a(inv.field_70462_a[i], par1ItemStack))
			{
				return i;
			}
		}

		return -1;
	}

}
