// Stand-in for Minecraft's net.minecraft.block.Block: a material, bounds, a name and an icon, with an id registry.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
	public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
	protected double field_149759_B;
	protected double field_149760_C;
	protected double field_149754_D;
	protected double field_149755_E;
	protected double field_149756_F;
	protected double field_149757_G;
	protected IIcon field_149761_L;
	private CreativeTabs field_149772_a;
	private final Material material;
	private String name;
	private String textureName;

	protected Block(Material material)
	{
		this.material = material;
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	public static int func_149682_b(Block block)
	{
		return field_149771_c.func_148757_b(block);
	}

	public Material func_149688_o()
	{
		return material;
	}

	public Block func_149711_c(float hardness)
	{
		// The hardness is dropped here, unlike Minecraft, which stores it and raises blast
		// resistance to at least five times it.
		return this;
	}

	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		field_149759_B = minX;
		field_149760_C = minY;
		field_149754_D = minZ;
		field_149755_E = maxX;
		field_149756_F = maxY;
		field_149757_G = maxZ;
	}

	/** Sets the bounds for the block at x, y, z; the plain block keeps its own. */
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
	}

	/** The bounds at x, y, z when the material is solid, else none. */
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// Unlike Minecraft, whose base block always returns this box and leaves empty collision to
		// subclasses, this stub checks the material.
		if (!material.func_76220_a())
		{
			return null;
		}
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	/** Where the ray from start to end enters the block's bounds at x, y, z, or null. */
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end)
	{
		func_149719_a(world, x, y, z);
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
		MovingObjectPosition hit = box.func_72327_a(start, end);
		return hit == null ? null : new MovingObjectPosition(x, y, z, hit.field_72310_e, hit.field_72307_f);
	}

	public boolean func_149662_c()
	{
		return true;
	}

	public boolean func_149686_d()
	{
		return true;
	}

	public int func_149645_b()
	{
		return 0;
	}

	public int func_149677_c(IBlockAccess world, int x, int y, int z)
	{
		// Always 0 here, unlike Minecraft's base block, which reads the mixed sky and block light
		// from the world.
		return 0;
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
	}

	public Block func_149663_c(String name)
	{
		this.name = name;
		return this;
	}

	public String func_149739_a()
	{
		return "tile." + name;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		field_149772_a = tab;
		return this;
	}

	public CreativeTabs func_149708_J()
	{
		return field_149772_a;
	}

	public Block func_149658_d(String name)
	{
		textureName = name;
		return this;
	}

	public void func_149651_a(IIconRegister register)
	{
		field_149761_L = register.func_94245_a(textureName);
	}

	// ---- Forge additions ----

	public boolean hasTileEntity(int metadata)
	{
		return this instanceof ITileEntityProvider;
	}

	public TileEntity createTileEntity(World world, int metadata)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider)this).func_149915_a(world, metadata) : null;
	}

	public boolean isAir(IBlockAccess world, int x, int y, int z)
	{
		return material == Material.field_151579_a;
	}
}
