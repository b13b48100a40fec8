// Stand-in for Minecraft's net.minecraft.client.particle.EffectRenderer: keeps and ticks particles, draws nothing.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

public class EffectRenderer
{
	protected World field_78878_a;
	private List[] field_78876_b = new List[] {new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()};
	private TextureManager field_78877_c;

	public EffectRenderer(World world, TextureManager textures)
	{
		this.field_78878_a = world;
		this.field_78877_c = textures;
	}

	public void func_78873_a(EntityFX fx)
	{
		List layer = field_78876_b[fx.func_70537_b()];
		if (layer.size() >= 4000)
		{
			layer.remove(0);
		}
		layer.add(fx);
	}
}
