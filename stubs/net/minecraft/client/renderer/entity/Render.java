// Stand-in for Minecraft's net.minecraft.client.renderer.entity.Render: an entity renderer that draws nothing.
package net.minecraft.client.renderer.entity;

public abstract class Render
{
	protected RenderManager field_76990_c;
	protected float field_76989_e;

	public void func_76976_a(RenderManager manager)
	{
		field_76990_c = manager;
	}
}
