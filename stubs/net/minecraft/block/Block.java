// Stand-in for Minecraft's net.minecraft.block.Block: only what the ww2 mod calls or overrides, with an id registry.
package net.minecraft.block;

import java.util.List;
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
	public static final SoundType field_149769_e = new SoundType("stone", 1.0F, 1.0F);
	private CreativeTabs field_149772_a;
	protected String field_149768_d;
	protected boolean field_149787_q;
	protected int field_149786_r;
	protected boolean field_149785_s;
	protected float field_149782_v;
	protected float field_149781_w;
	protected boolean field_149758_A;
	protected double field_149759_B;
	protected double field_149760_C;
	protected double field_149754_D;
	protected double field_149755_E;
	protected double field_149756_F;
	protected double field_149757_G;
	public SoundType field_149762_H;
	public float field_149763_I;
	protected final Material field_149764_J;
	public float field_149765_K;
	private String field_149770_b;
	protected IIcon field_149761_L;

	protected Block(Material material)
	{
		this.field_149762_H = field_149769_e;
		this.field_149763_I = 1.0F;
		this.field_149765_K = 0.6F;
		this.field_149764_J = material;
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		this.field_149787_q = this.func_149662_c();
		this.field_149786_r = this.func_149662_c() ? 255 : 0;
		this.field_149785_s = !material.func_76228_b();
	}

	public static int func_149682_b(Block block)
	{
		return field_149771_c.func_148757_b(block);
	}

	public boolean func_149730_j()
	{
		return field_149787_q;
	}

	public Material func_149688_o()
	{
		return field_149764_J;
	}

	public Block func_149711_c(float hardness)
	{
		field_149782_v = hardness;
		if (field_149781_w < hardness * 5.0F)
		{
			field_149781_w = hardness * 5.0F;
		}
		return this;
	}

	public float func_149712_f(World world, int x, int y, int z)
	{
		return field_149782_v;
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

	public int func_149677_c(IBlockAccess world, int x, int y, int z)
	{
		return 15 << 20 | 15 << 4;
	}

	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		AxisAlignedBB box = func_149668_a(world, x, y, z);
		if (box != null && mask.func_72326_a(box))
		{
			list.add(box);
		}
	}

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		if (!field_149764_J.func_76230_c())
		{
			return null;
		}
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	public boolean func_149662_c()
	{
		return true;
	}

	public boolean func_149678_a(int meta, boolean hitIfLiquid)
	{
		return field_149764_J.func_76224_d() ? hitIfLiquid && meta == 0 : func_149703_v();
	}

	public boolean func_149703_v()
	{
		return true;
	}

	public void func_149695_a(World world, int x, int y, int z, Block neighbor)
	{
	}

	public void func_149726_b(World world, int x, int y, int z)
	{
	}

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		if (hasTileEntity(meta) && !(this instanceof BlockContainer))
		{
			world.func_147475_p(x, y, z);
		}
	}

	public float func_149638_a(Entity entity)
	{
		return field_149781_w / 5.0F;
	}

	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end)
	{
		func_149719_a(world, x, y, z);
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
		MovingObjectPosition hit = box.func_72327_a(start, end);
		if (hit == null)
		{
			return null;
		}
		return new MovingObjectPosition(x, y, z, hit.field_72310_e, hit.field_72307_f);
	}

	public void func_149723_a(World world, int x, int y, int z, net.minecraft.world.Explosion explosion)
	{
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		return meta;
	}

	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
	}

	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
	}

	public void func_149714_e(World world, int x, int y, int z, int meta)
	{
	}

	public Block func_149663_c(String name)
	{
		field_149770_b = name;
		return this;
	}

	public String func_149739_a()
	{
		return "tile." + field_149770_b;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		field_149772_a = tab;
		return this;
	}

	public int func_149645_b()
	{
		return 0;
	}

	public boolean func_149686_d()
	{
		return true;
	}

	public void func_149651_a(IIconRegister register)
	{
		field_149761_L = register.func_94245_a(func_149641_N());
	}

	public Block func_149658_d(String name)
	{
		field_149768_d = name;
		return this;
	}

	protected String func_149641_N()
	{
		return field_149768_d == null ? "MISSING_ICON_BLOCK_" + func_149682_b(this) + "_" + field_149770_b : field_149768_d;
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
		return func_149688_o() == Material.field_151579_a;
	}

	public String toString()
	{
		return getClass().getSimpleName() + "[" + field_149771_c.func_148750_c(this) + "]";
	}

	public static class SoundType
	{
		public final String field_150501_a;
		public final float field_150499_b;
		public final float field_150500_c;

		public SoundType(String name, float volume, float pitch)
		{
			this.field_150501_a = name;
			this.field_150499_b = volume;
			this.field_150500_c = pitch;
		}
	}
}
