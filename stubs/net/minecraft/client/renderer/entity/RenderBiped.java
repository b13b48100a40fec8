// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderBiped: a biped model renderer; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;

public class RenderBiped extends RenderLiving
{
	protected ModelBiped field_77071_a;
	protected float field_77070_b;
	protected ModelBiped field_82423_g;
	protected ModelBiped field_82425_h;

	public RenderBiped(ModelBiped model, float shadowSize)
	{
		this(model, shadowSize, 1.0F);
	}

	public RenderBiped(ModelBiped model, float shadowSize, float scale)
	{
		super(model, shadowSize);
		this.field_77071_a = model;
		this.field_77070_b = scale;
		this.field_82423_g = new ModelBiped(1.0F);
		this.field_82425_h = new ModelBiped(0.5F);
	}
}
