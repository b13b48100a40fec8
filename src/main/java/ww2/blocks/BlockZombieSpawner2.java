/*
 * A non-opaque block whose tile is a TileWave. A right-click by a player outside creative mode
 * tells that player in red that wave mode started, marks the tile ready for waves and sets its
 * wave counter to 1.
 */
package ww2.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.tileentity.TileWave;

public class BlockZombieSpawner2 extends BlockContainer {

	public BlockZombieSpawner2(Material material) {
		super(Material.field_151577_b);
		this.func_149647_a(WWII.tabzombie);
	}
	
	@Override
	public boolean func_149686_d() {
		return false;
	}
	
	@Override
	public boolean func_149662_c() {
		return false;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		TileWave tw = (TileWave)world.func_147438_o(x, y, z);
		// Each qualifying click sets the wave back to 1. Creative players get no message and no
		// change, but the click is still consumed by the return of true.
		if(tw != null && !player.field_71075_bZ.field_75098_d) {
			player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "WAVE MODE STARTED"));
			tw.readyForWaves = true;
			tw.wave = 1;
		}
		return true;
	}
	
    @Override
    public void func_149651_a(IIconRegister register) {
        this.field_149761_L = register.func_94245_a("ww2:" + func_149739_a().substring("tile.".length()));
    }
	
	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileWave();
	}
}
