package ww2.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.tileentity.TileWaveCapture;

/**
 * A capture point of the wave mode (WWII.waveCapture): its TileWaveCapture links to the nearest zombie
 * spawner, and the fix tool mends it.
 */
public class BlockWaveCapture extends BlockContainer {

	public BlockWaveCapture() {
		super(Material.field_151576_e);
		this.func_149647_a(WWII.tabzombie);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister register) {
		// The texture is ww2: plus the block's name without "tile.".
		this.field_149761_L = register.func_94245_a("ww2:" + func_149739_a().substring("tile.".length()));
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// Every block gets a fresh tile, whatever its metadata.
		return new TileWaveCapture();
	}
}
