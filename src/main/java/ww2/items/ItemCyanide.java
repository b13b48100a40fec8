/*
 * Consumable eaten over 16 ticks like ItemCure. When the use finishes, the player gains 4 hunger
 * and 1 saturation, loses one item unless in creative mode, and takes 100 damage from the
 * WWII.suic2 source. Using it on a block does nothing.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ww2.WWII;

public class ItemCyanide extends Item
{
	public ItemCyanide()
	{
		// Stacks to one.
		this.field_77777_bU = 1;
		this.func_77637_a(WWII.tabzombie);
		WWII.itemList.add(this);
	}
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister par1IconRegister)
	{
		this.field_77791_bV = par1IconRegister.func_94245_a("ww2:" + this.func_77658_a().substring(5));
	}
	public ItemStack func_77654_b(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	{
		par3EntityPlayer.func_71024_bL().func_75122_a(4, 1);

		if(!par3EntityPlayer.field_71075_bZ.field_75098_d)
		{
			par1ItemStack.field_77994_a--;
		}
		// Damage is applied only in the server world; the client only shrinks the stack.
		if(!par2World.field_72995_K)
		{
			par3EntityPlayer.func_70097_a(WWII.suic2, 100);
		}


		return par1ItemStack;
	}
	public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	{
		// Only starts the eating use; the effect waits until the use completes.
		par3EntityPlayer.func_71008_a(par1ItemStack, this.func_77626_a(par1ItemStack));
		return par1ItemStack;
	}


	public int func_77626_a(ItemStack par1ItemStack)
	{
		return 16;
	}
	public EnumAction func_77661_b(ItemStack par1ItemStack)
	{
		return EnumAction.eat;
	}
	public boolean func_77648_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, World par3World, int par4, int par5, int par6, int par7, float par8, float par9, float par10)
	{
		return false;
	}
}
