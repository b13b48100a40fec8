// Stand-in for Minecraft's net.minecraft.block.ITileEntityProvider: only what the ww2 mod calls.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider
{
	TileEntity func_149915_a(World world, int metadata);
}
