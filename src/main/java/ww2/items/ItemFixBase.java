/*
 * Repair item for wave capture points. Right-clicking scans every block in a cube around the
 * player. For each waveCapture block whose tile entity is linked to a wave, it adds 10 to that
 * point's entry in the wave's health array, capped at 100. A use that repairs at least one point
 * consumes one item, except in creative mode.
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
import ww2.tileentity.TileWaveCapture;

public class ItemFixBase extends Item
{
	public ItemFixBase()
	{
		this.func_77637_a(WWII.tabzombie);
		WWII.itemList.add(this);
	}
	@Override
	public ItemStack func_77659_a(ItemStack stack, World par2World, EntityPlayer par3EntityPlayer)
	{
		// repairs every capture point within 10 blocks of the player
		boolean fixed = false;
		// Each axis runs from the truncated position minus 10 up to, but not including, the
		// position plus 10, about 20 blocks per axis.
		for(int i = (int) (par3EntityPlayer.field_70165_t - 10);i < par3EntityPlayer.field_70165_t + 10;i++)
		{
			for(int j = (int) (par3EntityPlayer.field_70163_u - 10);j < par3EntityPlayer.field_70163_u + 10;j++)
			{
				for(int k = (int) (par3EntityPlayer.field_70161_v - 10);k < par3EntityPlayer.field_70161_v + 10;k++)
				{
					if(par2World.func_147439_a(i, j, k) == WWII.waveCapture)
					{
						// Assumes any waveCapture block holds a TileWaveCapture.
						TileWaveCapture cap =  ((TileWaveCapture)par2World.func_147438_o(i, j, k));
						if(cap.wave != null)
						{
							// Points already at 100 are skipped and cost nothing; a point at 95
							// rises to 105 and is clamped to 100.
							if(cap.wave.capturePointHealth[cap.id] < 100)
							{
								cap.wave.capturePointHealth[cap.id] += 10;
								if(cap.wave.capturePointHealth[cap.id] > 100)
								{
									cap.wave.capturePointHealth[cap.id] = 100;
								}
								// One item pays for every point this use repairs.
								if(!fixed && !par3EntityPlayer.field_71075_bZ.field_75098_d)
								{
									stack.field_77994_a--;
								}
								fixed = true;
							}
						}
					}
				}
			}
		}



		return stack;
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister par1IconRegister)
	{
		this.field_77791_bV = par1IconRegister.func_94245_a("ww2:" + this.func_77658_a().substring(5));
	}
}
