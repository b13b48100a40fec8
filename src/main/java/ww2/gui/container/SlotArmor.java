/*
 * Builds an inventory slot that accepts a stack only when it is armour whose type matches the
 * slot's armorType, and holds a single item.
 */
package ww2.gui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

/**
 * Slot that takes only armour of one type (0 helmet, 1 chestplate, 2 leggings, 3 boots), one at a
 * time.
 */
public class SlotArmor extends Slot
{
	public EntityPlayer player;
	public int armorType;

	public SlotArmor(EntityPlayer player, IInventory inventory, int slotIndex, int x, int y, int armorType)
	{
		super(inventory, slotIndex, x, y);
		this.player = player;
		this.armorType = armorType;
	}

	@Override
	public int func_75219_a()
	{
		return 1;
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		// Null and non-armour stacks are refused before the cast; a piece passes only when its own
		// type value equals armorType, e.g. boots (3) fit only a slot made with 3.
		return stack != null && stack.func_77973_b() instanceof ItemArmor && ((ItemArmor)stack.func_77973_b()).field_77881_a == armorType;
	}
}
