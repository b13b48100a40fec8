/*
 * An item placed in WWII.guntab with field_77777_bU set to 1; using it only opens GUI id -1 of
 * WWII.instance at coordinates 0,0,0 and hands back the same stack.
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

public class AnimationCreator extends Item {

	public AnimationCreator() {
		this.func_77637_a(WWII.guntab);
		this.field_77777_bU = 1;
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack item, World world,
			EntityPlayer player) {
		player.openGui(WWII.instance, -1, world, 0, 0, 0);
		return item;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister icon)
	{
			// The texture is "ranger:" plus the func_77658_a name minus its first five characters.
			this.field_77791_bV = icon.func_94245_a("ranger:" + func_77658_a().substring(5));
	}
}
