// Stand-in for Minecraft's net.minecraft.client.entity.EntityPlayerSP: the client player; closing its screen reaches Minecraft.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public abstract class EntityPlayerSP extends AbstractClientPlayer
{
	protected Minecraft field_71159_c;

	public EntityPlayerSP(Minecraft mc, World world, String name)
	{
		super(world, name);
		this.field_71159_c = mc;
	}

	public void func_71053_j()
	{
		super.func_71053_j();
		// Minecraft closes the screen unconditionally.
		if (field_71159_c != null && field_71159_c.field_71439_g == this)
		{
			field_71159_c.func_147108_a(null);
		}
	}
}
