/*
 * Food item that adds itself to the mod's zombie tab and item list; after it is eaten, it gives
 * the eater a potion effect, and its icon comes from the item's own name.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

import ww2.WWII;

/**
 * Food gone bad: it feeds, and its eater gets hungry for 30 seconds.
 */
public class ItemRottenFood extends ItemFood
{
	public ItemRottenFood(int heal, float saturation, boolean wolfFood)
	{
		super(heal, saturation, wolfFood);
		func_77637_a(WWII.tabzombie);
		WWII.itemList.add(this);
	}

	@Override
	protected void func_77849_c(ItemStack stack, World world, EntityPlayer player)
	{
		// The effect is added only on the server side, where field_72995_K is false; the client's
		// copy of the world skips it.
		if(!world.field_72995_K)
		{
			// 600 ticks at 20 per second is 30 seconds, and amplifier 0 is the first level.
			player.func_70690_d(new PotionEffect(Potion.field_76438_s.field_76415_H, 600, 0));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister i)
	{
		// substring(5) drops the "item." prefix of the unlocalized name, so "item.x" loads the
		// icon "ww2:x".
		field_77791_bV = i.func_94245_a("ww2:" + func_77658_a().substring(5));
	}
}
