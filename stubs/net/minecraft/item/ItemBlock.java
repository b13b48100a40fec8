// Stand-in for Minecraft's net.minecraft.item.ItemBlock: the item form of a block.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	private static final Map<Block, ItemBlock> BY_BLOCK = new IdentityHashMap<Block, ItemBlock>();
	protected final Block field_150939_a;

	public ItemBlock(Block block)
	{
		this.field_150939_a = block;
		BY_BLOCK.put(block, this);
	}

	/** Stand-in helper behind Block.getBlockFromItem. */
	public static Block blockOf(Item item)
	{
		return item instanceof ItemBlock ? ((ItemBlock)item).field_150939_a : null;
	}

	/** Stand-in helper behind Item.getItemFromBlock. */
	static Item forBlock(Block block)
	{
		return BY_BLOCK.get(block);
	}

	public String func_77667_c(ItemStack stack)
	{
		return field_150939_a.func_149739_a();
	}

	public String func_77658_a()
	{
		return field_150939_a.func_149739_a();
	}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if (stack.field_77994_a <= 0)
		{
			return false;
		}
		switch (side)
		{
			case 0: --y; break;
			case 1: ++y; break;
			case 2: --z; break;
			case 3: ++z; break;
			case 4: --x; break;
			case 5: ++x; break;
		}
		int meta = field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()));
		if (world.func_147465_d(x, y, z, field_150939_a, meta, 3))
		{
			field_150939_a.func_149689_a(world, x, y, z, player, stack);
			field_150939_a.func_149714_e(world, x, y, z, meta);
			--stack.field_77994_a;
			return true;
		}
		return false;
	}
}
