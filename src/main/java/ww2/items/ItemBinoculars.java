/*
 * Binoculars that toggle a zoomed view on the client while held. The per-tick update forwards to
 * onUpdateClient only when this stack is the player's held item in a client world. The zoom state,
 * the saved mouse sensitivity and FOV, and the sightTime debounce all live in static fields of
 * WWIIClientTicker, so they are shared with any other code that reads them.
 */
package ww2.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.lwjgl.input.Mouse;

import ww2.WWII;
import ww2.WWIIClientTicker;

public class ItemBinoculars extends Item
{
	public ItemBinoculars()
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


	/**
	 * Client-only zoom toggle. Entering saves sensitivity and FOV, then cuts sensitivity to 0.2
	 * and FOV by 50; leaving restores both.
	 */
	@SideOnly(Side.CLIENT)
	public void onUpdateClient(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer, int par4, boolean par5)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// Releasing right click clears the debounce, so the next press toggles at once.
		if(!Mouse.isButtonDown(1) && WWIIClientTicker.sightTime > 0)
		{
			WWIIClientTicker.sightTime = 0;
		}
		// right click toggles the zoomed view
		if(Mouse.isButtonDown(1) && WWIIClientTicker.sightTime <= 0 && FMLClientHandler.instance().getClient().field_71462_r == null)
		{
			if(WWIIClientTicker.sType == 1)
			{
				WWIIClientTicker.sType = 0;
				WWIIClientTicker.hideTime = 0;
				mc.field_71474_y.field_74341_c = WWIIClientTicker.originalMouseSensitivity;
				mc.field_71474_y.field_74334_X = WWIIClientTicker.originalFOV;
				WWIIClientTicker.sightTime = 5;
			}
			else
			{
				WWIIClientTicker.sType = 1;
				WWIIClientTicker.originalMouseSensitivity = mc.field_71474_y.field_74341_c;
				WWIIClientTicker.originalFOV = mc.field_71474_y.field_74334_X;
				mc.field_71474_y.field_74341_c = 0.2f;
				// The cut is relative to the saved value, so an FOV of 70 becomes 20, and leaving
				// the zoom restores exactly the saved 70.
				mc.field_71474_y.field_74334_X -= 50f;
				WWIIClientTicker.sightTime = 5;
			}
		}


	}
	@Override
	public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5)
	{
		if(par3Entity instanceof EntityPlayer)
		{
			if(((EntityPlayer) par3Entity).func_71124_b(0) != null)
			{
				// The check compares by reference, so only this exact stack in the hand triggers
				// the client update.
				if(((EntityPlayer) par3Entity).func_71124_b(0) == par1ItemStack)
				{
					EntityPlayer player = (EntityPlayer)par3Entity;
					if(par2World.field_72995_K)
					{
						onUpdateClient(par1ItemStack, par2World, player, par4, par5);
					}
				}
			}
		}

	}
}
