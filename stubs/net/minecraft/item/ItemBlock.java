// Stand-in for Minecraft's net.minecraft.item.ItemBlock: the item form of a block.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

public class ItemBlock extends Item
{
	private static final Map<Block, ItemBlock> BY_BLOCK = new IdentityHashMap<Block, ItemBlock>();
	protected final Block block;

	public ItemBlock(Block block)
	{
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	/** Stand-in helper behind Item.getItemFromBlock. */
	static Item forBlock(Block block)
	{
		return BY_BLOCK.get(block);
	}

	public CreativeTabs func_77640_w()
	{
		return block.func_149708_J();
	}

	public String func_77658_a()
	{
		return block.func_149739_a();
	}
}
