// Stand-in for Minecraft's net.minecraft.inventory.ICrafting: a watcher of a container's contents.
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.item.ItemStack;

public interface ICrafting
{
	void func_71110_a(Container container, List stacks);

	void func_71111_a(Container container, int slot, ItemStack stack);
}
