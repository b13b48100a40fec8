// Stand-in for Minecraft's net.minecraft.client.renderer.ItemRenderer: tracks the equipped item; renders nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class ItemRenderer
{
	private Minecraft field_78455_a;
	private ItemStack field_78453_b;
	private float field_78454_c;
	private float field_78451_d;
	private int field_78450_g = -1;

	public ItemRenderer(Minecraft mc)
	{
		this.field_78455_a = mc;
	}

	public void func_78441_a()
	{
		field_78451_d = field_78454_c;
		if (field_78455_a.field_71439_g != null)
		{
			ItemStack current = field_78455_a.field_71439_g.field_71071_by.func_70448_g();
			field_78453_b = current;
			field_78450_g = field_78455_a.field_71439_g.field_71071_by.field_70461_c;
		}
		// Snaps to 1; Minecraft eases the equip progress toward its target by at most 0.4 per
		// tick.
		field_78454_c = 1.0F;
	}
}
