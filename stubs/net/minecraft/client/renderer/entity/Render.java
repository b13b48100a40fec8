// Stand-in for Minecraft's net.minecraft.client.renderer.entity.Render: an entity renderer that draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render
{
	protected RenderManager field_76990_c;
	protected float field_76989_e;

	public void func_76976_a(RenderManager manager)
	{
		field_76990_c = manager;
	}

	/** Draws the entity at x, y, z from the camera; the host's renderers each draw their own. */
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
	}

	/** The texture the entity is drawn with. */
	protected ResourceLocation func_110775_a(Entity entity)
	{
		// Minecraft leaves this abstract; here it gives null.
		return null;
	}
}
