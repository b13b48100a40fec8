// Stand-in for Minecraft's net.minecraft.init.Blocks: the vanilla blocks as plain registered Block instances.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Blocks
{
	public static final Block field_150350_a = reg(0, "air", Material.field_151579_a);
	public static final Block field_150346_d = reg(29, "dirt", Material.field_151576_e);
	public static final Block field_150348_b = reg(31, "stone", Material.field_151576_e);
	public static final Block field_150349_c = reg(32, "grass", Material.field_151576_e);
	public static final Block field_150355_j = reg(37, "water", Material.field_151586_h);
	public static final Block field_150357_h = reg(39, "bedrock", Material.field_151576_e);
	public static final Block field_150433_aE = reg(115, "snow", Material.field_151576_e);
	public static final Block field_150480_ab = reg(162, "fire", Material.field_151581_o);

	private static Block reg(int id, String name, Material material)
	{
		Block block = id == 0 ? new Air() : new Block(material) {};
		block.func_149663_c(name).func_149658_d(name);
		Block.field_149771_c.func_148756_a(id, name, block);
		if (id != 0)
		{
			Item.field_150901_e.func_148756_a(id, name, new ItemBlock(block));
		}
		return block;
	}

	/** The empty block: no collision, not opaque, never hit by ray traces. */
	private static class Air extends Block
	{
		Air()
		{
			super(Material.field_151579_a);
		}

		public net.minecraft.util.AxisAlignedBB func_149668_a(net.minecraft.world.World world, int x, int y, int z)
		{
			return null;
		}

		public boolean func_149662_c()
		{
			return false;
		}

		public boolean func_149678_a(int meta, boolean hitIfLiquid)
		{
			return false;
		}

		public boolean func_149703_v()
		{
			return false;
		}

		public int func_149645_b()
		{
			return -1;
		}
	}
}
