/*
 * Stores into its TileWeaponGrave the stack a player right-clicks it with: a gun goes to the
 * tile's gun field and a type 0 armor piece to its helm field. Render type -1 keeps the standard
 * block renderer off it. Its bounds are one sixteenth of a block high.
 */
package ww2.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.items.ItemGun;
import ww2.items.ItemWW2Armor;
import ww2.tileentity.TileWeaponGrave;

public class BlockWeaponGrave extends BlockContainer {

	public BlockWeaponGrave(Material material) {
		super(Material.field_151580_n);
		this.func_149647_a(WWII.tabzombie);
	}
	
	@Override
	public int func_149645_b() {
		return -1;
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
		TileWeaponGrave twg = (TileWeaponGrave)world.func_147438_o(x, y, z);
		if(twg != null && player.func_71045_bC() != null) {
			if(player.func_71045_bC().func_77973_b() instanceof ItemGun) {
				twg.gun = player.func_71045_bC();
			}
			if(player.func_71045_bC().func_77973_b() instanceof ItemWW2Armor) {
				ItemWW2Armor armor = (ItemWW2Armor)player.func_71045_bC().func_77973_b();
				// Armor type 0 is the head slot, so only helmets reach the helm field.
				if(armor.field_77881_a == 0) {
					twg.helm = player.func_71045_bC();
				}
			}
			return true;
		}
		return false;
	}
	
	@SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register) {
        // Cuts the first five characters, so "tile.grave" gives the icon "ww2:grave".
        this.field_149761_L = register.func_94245_a("ww2:" + func_149739_a().substring("tile.".length()));
    }
	
	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileWeaponGrave();
	}
	
	@Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        // With metadata fixed at 0 the top is y + 0 * 0.0625 = y, so once the minimum Y bound is 0
        // the box has no height.
        int metadata = 0;
        float unit = 0.0625F;
        return AxisAlignedBB.func_72330_a((double) x + this.field_149759_B, (double) y + this.field_149760_C, (double) z + this.field_149754_D, (double) x + this.field_149755_E, (double) y + (float) metadata * unit, (double) z + this.field_149757_G);
    }
	
	 @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
        // The metadata is passed on but never changes the bounds.
        this.func_111047_d(world.func_72805_g(x, y, z));
    }

    // Height is always one sixteenth of a block, whatever the metadata
    protected void func_111047_d(int metadata) {
        int layers = 0;
        float height = (float) (1 * (1 + layers)) / 16.0F;
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, height, 1.0F);
    }
}
