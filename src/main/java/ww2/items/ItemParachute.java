/*
 * Single-stack parachute item. Using it does nothing if the player already rides an
 * EntityParachute or field_70122_E is set. Otherwise it takes one from the stack (skipped when
 * field_75098_d is set), pushes the player upward by 2 on y, and spawns an EntityParachute for
 * that player where field_72995_K is false.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.entity.EntityParachute;

public class ItemParachute extends Item {
    public ItemParachute() {
        field_77777_bU = 1;
        func_77637_a(WWII.tabzombie);
        WWII.itemList.add(this);

    }

    @Override
    public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer) {
        if (par3EntityPlayer.field_70154_o instanceof EntityParachute || par3EntityPlayer.field_70122_E)
            return par1ItemStack;
        if (!par3EntityPlayer.field_71075_bZ.field_75098_d) {
            --par1ItemStack.field_77994_a;
        }
        // The upward push is applied on both sides; only the entity spawn is limited to one side.
        par3EntityPlayer.func_70024_g(0.0D, 2.0D, 0.0D);
        if (!par2World.field_72995_K) {
            par2World.func_72838_d(new EntityParachute(par2World, par3EntityPlayer));
        }

        return par1ItemStack;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister i) {
        field_77791_bV = i.func_94245_a("ww2:" + func_77658_a().substring(5));
    }
}
