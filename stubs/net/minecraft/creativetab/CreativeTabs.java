// Stand-in for Minecraft's net.minecraft.creativetab.CreativeTabs: a tab with a label, its icon item and its items.
package net.minecraft.creativetab;

import java.util.List;
import net.minecraft.item.Item;

public abstract class CreativeTabs
{
	public static CreativeTabs[] field_78032_a = new CreativeTabs[12];
	public static final CreativeTabs field_78039_h = plain(6, "food");
	public static final CreativeTabs field_78037_j = plain(8, "combat");
	private final int field_78033_n;
	private final String field_78034_o;

	private static CreativeTabs plain(int index, String label)
	{
		return new CreativeTabs(index, label)
		{
			// Icon item is null here; Minecraft's tabs return a real item.
			public Item func_78016_d()
			{
				return null;
			}
		};
	}

	public CreativeTabs(String label)
	{
		this(getNextID(), label);
	}

	public CreativeTabs(int index, String label)
	{
		if (index >= field_78032_a.length)
		{
			CreativeTabs[] tabs = new CreativeTabs[index + 1];
			System.arraycopy(field_78032_a, 0, tabs, 0, field_78032_a.length);
			field_78032_a = tabs;
		}
		this.field_78033_n = index;
		this.field_78034_o = label;
		field_78032_a[index] = this;
	}

	public static int getNextID()
	{
		return field_78032_a.length;
	}

	public abstract Item func_78016_d();

	/** Adds the sub items of every registered item shown on this tab. */
	public void func_78018_a(List list)
	{
		// Adds no enchanted books; Minecraft also adds them for tabs with enchantment types.
		for (Object o : Item.field_150901_e)
		{
			Item item = (Item)o;
			if (item != null && item.func_77640_w() == this)
			{
				item.func_150895_a(item, this, list);
			}
		}
	}
}
