// Stand-in for Minecraft's net.minecraft.init.Items: the host item the mod names, as a plain registered Item instances.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
	/**
	 * Minecraft's bowl id is 281.
	 */
	public static final Item field_151054_z = reg(100, "bowl");

	private static Item reg(int id, String name)
	{
		Item item = new Item().func_77655_b(name);
		Item.field_150901_e.func_148756_a(id, name, item);
		return item;
	}
}
