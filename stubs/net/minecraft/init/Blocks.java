// Stand-in for Minecraft's net.minecraft.init.Blocks: the host blocks the mod names, as plain registered Block instances.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Blocks
{
	public static final Block field_150350_a = reg(0, "air", Material.field_151579_a);
	public static final Block field_150348_b = reg(1, "stone", Material.field_151576_e);
	public static final Block field_150349_c = reg(2, "grass", Material.field_151577_b);
	public static final Block field_150355_j = reg(3, "water", Material.field_151586_h);
	public static final Block field_150433_aE = reg(4, "snow", Material.field_151576_e);
	public static final Block field_150480_ab = reg(5, "fire", Material.field_151581_o);
	public static final Block field_150431_aC = reg(6, "snow_layer", Material.field_151597_y);

	private static Block reg(int id, String name, Material material)
	{
		Block block = new Block(material) {};
		block.func_149663_c(name).func_149658_d(name);
		// Ids run 0 to 6 in order here. In Minecraft, water is 9, fire 51, snow_layer 78 and snow
		// 80.
		Block.field_149771_c.func_148756_a(id, name, block);
		if (id != 0)
		{
			Item.field_150901_e.func_148756_a(id, name, new ItemBlock(block));
		}
		return block;
	}
}
