// Stand-in for Minecraft's net.minecraft.inventory.Container: slots of inventories and plain clicking.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
	public List field_75153_a = new ArrayList();
	public List field_75151_b = new ArrayList();
	public int field_75152_c;
	protected List field_75149_d = new ArrayList();

	protected Slot func_75146_a(Slot slot)
	{
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		field_75153_a.add(null);
		return slot;
	}

	/**
	 * A crafter that is already listening is skipped here. Minecraft throws an
	 * IllegalArgumentException instead.
	 */
	public void func_75132_a(ICrafting crafter)
	{
		if (!field_75149_d.contains(crafter))
		{
			field_75149_d.add(crafter);
			crafter.func_71110_a(this, func_75138_a());
			func_75142_b();
		}
	}

	public List func_75138_a()
	{
		List list = new ArrayList();
		for (Object o : field_75151_b)
		{
			list.add(((Slot)o).func_75211_c());
		}
		return list;
	}

	public void func_75142_b()
	{
		for (int i = 0; i < field_75151_b.size(); ++i)
		{
			ItemStack now = ((Slot)field_75151_b.get(i)).func_75211_c();
			ItemStack before = (ItemStack)field_75153_a.get(i);
			if (!ItemStack.func_77989_b(before, now))
			{
				before = now == null ? null : now.func_77946_l();
				field_75153_a.set(i, before);
				for (Object c : field_75149_d)
				{
					((ICrafting)c).func_71111_a(this, i, before);
				}
			}
		}
	}

	public Slot func_75139_a(int index)
	{
		return (Slot)field_75151_b.get(index);
	}

	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		Slot slot = (Slot)field_75151_b.get(index);
		return slot != null ? slot.func_75211_c() : null;
	}

	/** Plain clicking: mode 0 picks up, puts down or swaps with the held stack (button 1 moves one item); mode 1 shift-moves. */
	public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player)
	{
		// Every mode other than 1 runs the mode-0 code here. Minecraft uses modes 2 to 6 for
		// hotbar swaps, creative copies, drops, drags and double-click collecting. Mode 1 moves
		// once and ignores slot -999. Minecraft repeats the move while the slot still holds the
		// same item, and drops the held stack at -999.
		InventoryPlayer inv = player.field_71071_by;
		if (mode == 1)
		{
			if (slotId < 0)
			{
				return null;
			}
			Slot slot = (Slot)field_75151_b.get(slotId);
			if (slot != null && slot.func_82869_a(player))
			{
				return func_82846_b(player, slotId);
			}
			return null;
		}
		if (slotId == -999)
		{
			if (inv.func_70445_o() != null)
			{
				if (button == 0)
				{
					player.func_71019_a(inv.func_70445_o(), true);
					inv.func_70437_b(null);
				}
				else
				{
					player.func_71019_a(inv.func_70445_o().func_77979_a(1), true);
					if (inv.func_70445_o().field_77994_a == 0)
					{
						inv.func_70437_b(null);
					}
				}
			}
			return null;
		}
		if (slotId < 0 || slotId >= field_75151_b.size())
		{
			return null;
		}
		Slot slot = (Slot)field_75151_b.get(slotId);
		ItemStack inSlot = slot.func_75211_c();
		ItemStack held = inv.func_70445_o();
		ItemStack result = inSlot == null ? null : inSlot.func_77946_l();
		if (inSlot == null)
		{
			if (held != null && slot.func_75214_a(held))
			{
				int n = button == 0 ? held.field_77994_a : 1;
				n = Math.min(n, slot.func_75219_a());
				slot.func_75215_d(held.func_77979_a(n));
				if (held.field_77994_a == 0)
				{
					inv.func_70437_b(null);
				}
			}
		}
		else if (slot.func_82869_a(player))
		{
			if (held == null)
			{
				int n = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
				ItemStack taken = slot.func_75209_a(n);
				inv.func_70437_b(taken);
				if (inSlot.field_77994_a == 0)
				{
					slot.func_75215_d(null);
				}
				slot.func_82870_a(player, taken);
			}
			else if (slot.func_75214_a(held))
			{
				if (inSlot.func_77973_b() == held.func_77973_b() && inSlot.func_77960_j() == held.func_77960_j() && ItemStack.func_77970_a(inSlot, held))
				{
					int n = button == 0 ? held.field_77994_a : 1;
					n = Math.min(n, Math.min(slot.func_75219_a(), inSlot.func_77976_d()) - inSlot.field_77994_a);
					if (n > 0)
					{
						held.func_77979_a(n);
						inSlot.field_77994_a += n;
						if (held.field_77994_a == 0)
						{
							inv.func_70437_b(null);
						}
						slot.func_75218_e();
					}
				}
				else if (held.field_77994_a <= slot.func_75219_a())
				{
					slot.func_75215_d(held);
					inv.func_70437_b(inSlot);
				}
			}
		}
		slot.func_75218_e();
		return result;
	}

	public void func_75134_a(EntityPlayer player)
	{
		InventoryPlayer inv = player.field_71071_by;
		if (inv.func_70445_o() != null)
		{
			player.func_71019_a(inv.func_70445_o(), false);
			inv.func_70437_b(null);
		}
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	/** Moves the stack into the slots start (inclusive) to end (exclusive), stacking first; true if anything moved. */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		int i = reverse ? end - 1 : start;
		if (stack.func_77985_e())
		{
			while (stack.field_77994_a > 0 && (!reverse && i < end || reverse && i >= start))
			{
				Slot slot = (Slot)field_75151_b.get(i);
				ItemStack in = slot.func_75211_c();
				if (in != null && in.func_77973_b() == stack.func_77973_b() && stack.func_77960_j() == in.func_77960_j() && ItemStack.func_77970_a(stack, in))
				{
					int total = in.field_77994_a + stack.field_77994_a;
					if (total <= stack.func_77976_d())
					{
						stack.field_77994_a = 0;
						in.field_77994_a = total;
						slot.func_75218_e();
						moved = true;
					}
					else if (in.field_77994_a < stack.func_77976_d())
					{
						stack.field_77994_a -= stack.func_77976_d() - in.field_77994_a;
						in.field_77994_a = stack.func_77976_d();
						slot.func_75218_e();
						moved = true;
					}
				}
				i += reverse ? -1 : 1;
			}
		}
		if (stack.field_77994_a > 0)
		{
			i = reverse ? end - 1 : start;
			while (!reverse && i < end || reverse && i >= start)
			{
				Slot slot = (Slot)field_75151_b.get(i);
				if (slot.func_75211_c() == null)
				{
					slot.func_75215_d(stack.func_77946_l());
					slot.func_75218_e();
					stack.field_77994_a = 0;
					moved = true;
					break;
				}
				i += reverse ? -1 : 1;
			}
		}
		return moved;
	}
}
