// Stand-in for Minecraft's net.minecraft.inventory.IInvBasic: told when an InventoryBasic changes.
package net.minecraft.inventory;

public interface IInvBasic
{
	void func_76316_a(InventoryBasic inventory);
}
