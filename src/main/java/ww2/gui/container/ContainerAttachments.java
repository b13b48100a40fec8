package ww2.gui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The attachment editor: slot 0 the gun and slots 1 to 4 its barrel, sight, stock and grip
 * (AttachmentSlot with slot 0 as parent) on InventoryAttachments, followed by the 36 player
 * inventory slots.
 */
public class ContainerAttachments extends Container
{
	public InventoryAttachments inventory = new InventoryAttachments();

	public ContainerAttachments(InventoryPlayer inv)
	{
		AttachmentSlot gun = new AttachmentSlot(inventory, 0, 80, 35, null);
		this.func_75146_a(gun);
		// Barrel left of the gun, sight above, stock right and grip below.
		this.func_75146_a(new AttachmentSlot(inventory, 1, 56, 35, gun));
		this.func_75146_a(new AttachmentSlot(inventory, 2, 80, 11, gun));
		this.func_75146_a(new AttachmentSlot(inventory, 3, 104, 35, gun));
		this.func_75146_a(new AttachmentSlot(inventory, 4, 80, 59, gun));
		// Player slots take container indexes 5 to 40, after the gun and its four attachments.
		for(int i = 0; i < 3; i++)
		{
			for(int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		for(int i = 0; i < 9; i++)
		{
			this.func_75146_a(new Slot(inv, i, 8 + i * 18, 142));
		}
	}

	/**
	 * Gives the gun back to the player (dropped when the inventory is full). The attachments in
	 * slots 1 to 4 are written in the gun's tag, so they go back with it and are not given twice.
	 * Only the server gives; the client's copy of the container just closes.
	 */
	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		// The client returns here, so only the server's copy hands the gun back.
		if(player.field_70170_p.field_72995_K)
		{
			return;
		}
		ItemStack gun = inventory.func_70304_b(0);
		if(gun != null && !player.field_71071_by.func_70441_a(gun))
		{
			player.func_71019_a(gun, false);
		}
	}

	/**
	 * Shift-click moves nothing in this container.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}
}
