/*
 * Simple item with a stack limit chosen by the caller, placed in WWII.tabzombie and WWII.itemList,
 * whose icon is "ww2:" plus func_77658_a() without its first five characters.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;

import ww2.WWII;

public class ItemMaterial extends Item {
    public ItemMaterial(int stackSize) {
        field_77777_bU = stackSize;
        func_77637_a(WWII.tabzombie);
        WWII.itemList.add(this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister i) {
        field_77791_bV = i.func_94245_a("ww2:" + func_77658_a().substring(5));
    }
}
