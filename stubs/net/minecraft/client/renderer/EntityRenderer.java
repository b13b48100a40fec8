// Stand-in for Minecraft's net.minecraft.client.renderer.EntityRenderer: holds the item renderer; renders nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class EntityRenderer
{
	private Minecraft field_78531_r;
	public ItemRenderer field_78516_c;

	public EntityRenderer(Minecraft mc)
	{
		this.field_78531_r = mc;
		this.field_78516_c = new ItemRenderer(mc);
	}
}
