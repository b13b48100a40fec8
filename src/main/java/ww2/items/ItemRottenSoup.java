/*
 * ItemRottenFood variant with a stack limit of 1 and false as the third constructor flag, which
 * turns into a different item once consumed.
 */
package ww2.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemRottenSoup extends ItemRottenFood {
    public ItemRottenSoup(int par1, float par2) {
        super(par1, par2, false);
        func_77625_d(1);
    }

    @Override
    public ItemStack func_77654_b(ItemStack par1ItemStack, World par2World,
                                  EntityPlayer par3EntityPlayer) {
        super.func_77654_b(par1ItemStack, par2World, par3EntityPlayer);
        // Whatever super.func_77654_b returns is thrown away, and the caller always gets a new
        // stack of Items.field_151054_z.
        return new ItemStack(Items.field_151054_z);
    }

}
