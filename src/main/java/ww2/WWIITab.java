/*
 * A creative tab whose icon item is the public item field, which is null until it is set from
 * outside. func_78018_a gathers stacks from every registered item that lists this tab, then sorts
 * them by their item's index in WWII.itemList.
 */
package ww2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class WWIITab extends CreativeTabs
{
	public Item item = null;
	
    public WWIITab(int p_i1853_1_, String p_i1853_2_) 
    {
		super(p_i1853_1_, p_i1853_2_);
	}

	@Override
    @SideOnly(Side.CLIENT)
    public Item func_78016_d()
	 {
        return this.item;
    }
    
    @Override
    public void func_78018_a(List l)
    {
    	// Null registry entries are skipped, and an item that lists this tab twice adds its stacks
    	// twice.
    	Iterator iterator = Item.field_150901_e.iterator();

        while (iterator.hasNext())
        {
            Item item = (Item)iterator.next();

            if (item == null)continue;
            	
            for (CreativeTabs tab : item.getCreativeTabs())
            {
                if (tab == this)
                {
                    item.func_150895_a(item, this, l);
                }
            }
        }
    	// Order the tab's stacks by their item's position in the mod's item list
    	Collections.sort(l, new Comparator<ItemStack>() 
    	{
			@Override
			public int compare(ItemStack is1, ItemStack is2) 
			{
                Item i1 = is1.func_77973_b();
                Item i2 = is2.func_77973_b();
				// Items not in WWII.itemList get index -1 and sort first; Collections.sort is
				// stable, so stacks of one item keep their order.
				if(WWII.itemList.indexOf(i1) > WWII.itemList.indexOf(i2))
				{
					return 1;
				}
				else if(WWII.itemList.indexOf(i1) < WWII.itemList.indexOf(i2))
				{
					return -1;
				}
				return 0;
			}
		});
    }
}
