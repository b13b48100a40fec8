package ww2.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.renders.RenderBarbedWire;

/**
 * Barbed wire: no collision box, but an entity inside is slowed as in a web and pricked once a
 * second. The metadata (0-3) is the facing it was placed with, which RenderBarbedWire turns by.
 */
public class BlockBarbedWire extends Block {

	/** The wire's icon, and the fence posts' icon; RenderBarbedWire draws with both. */
	public static IIcon barbIcon;
	public static IIcon postIcon;

	public BlockBarbedWire() {
		super(Material.field_151573_f);
		this.func_149647_a(WWII.tabzombie);
		this.func_149711_c(2.0F);
	}

	/**
	 * With no collision box, entities walk into the block, which is what calls func_149670_a.
	 */
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		return null;
	}

	/**
	 * Not drawn as a full opaque cube, so neighbouring faces are still drawn around it.
	 */
	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public int func_149645_b() {
		return RenderBarbedWire.renderId;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
		// This turns yaw into a quarter turn, wrapped by & 3. For example, yaw 90 gives floor(1.5)
		// = 1 and yaw -90 gives floor(-0.5) = -1, which is 3. Flag 2 sends the change to clients.
		int facing = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		world.func_72921_c(x, y, z, facing, 2);
	}

	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
		// The web slowdown runs on both sides, so the client's motion matches the server's.
		entity.func_70110_aj();
		// Damage is dealt only on the server, every 20 ticks the entity has lived.
		if(!world.field_72995_K && entity instanceof EntityLivingBase && entity.field_70173_aa % 20 == 0) {
			entity.func_70097_a(DamageSource.field_76367_g, 1.0F);
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister register) {
		barbIcon = register.func_94245_a("ww2:barbedWire");
		postIcon = register.func_94245_a("ww2:barbedWirePost");
		// The block's own icon is the wire's.
		this.field_149761_L = barbIcon;
	}
}
