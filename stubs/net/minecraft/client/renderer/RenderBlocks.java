// Stand-in for Minecraft's net.minecraft.client.renderer.RenderBlocks: block rendering that draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks
{
	public IBlockAccess field_147845_a;
	public IIcon field_147840_d;

	public RenderBlocks(IBlockAccess world)
	{
		this.field_147845_a = world;
	}

	public RenderBlocks()
	{
	}

	public boolean func_147744_b()
	{
		return field_147840_d != null;
	}
}
