// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderLiving: a renderer for EntityLiving; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;

public abstract class RenderLiving extends RendererLivingEntity
{
	public RenderLiving(ModelBase model, float shadowSize)
	{
		super(model, shadowSize);
	}
}
