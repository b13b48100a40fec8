package ww2.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ww2.WWII;

/**
 * A block whose tile a screen works on (the crate, item selector, shop and buy point): using it
 * opens GUI id creativeGui for a player in creative mode, else id gui.
 */
public class BlockScreen extends BlockContainer {

	private Class<? extends TileEntity> tile;
	private int creativeGui, gui;

	/**
	 * tile needs a public no-argument constructor; otherwise newInstance fails and the block gets
	 * no tile.
	 */
	public BlockScreen(Class<? extends TileEntity> tile, int creativeGui, int gui) {
		super(Material.field_151575_d);
		this.tile = tile;
		this.creativeGui = creativeGui;
		this.gui = gui;
		this.func_149647_a(WWII.tabzombie);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// The host calls this on both sides: the server opens the screens that have a container
		// and the client those without one.
		player.openGui(WWII.instance, player.field_71075_bZ.field_75098_d ? creativeGui : gui, world, x, y, z);
		// Returning true on both sides marks the use as handled.
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister register) {
		// The texture is ww2: plus the name given to the block, with the "tile." that
		// func_149739_a prepends cut off.
		this.field_149761_L = register.func_94245_a("ww2:" + func_149739_a().substring("tile.".length()));
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		try {
			return tile.newInstance();
		} catch(Exception e) {
			return null;
		}
	}
}
