// Stand-in for Minecraft's net.minecraft.client.entity.EntityClientPlayerMP: client and server player are one object here (EntityPlayerMP extends this).
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public abstract class EntityClientPlayerMP extends EntityPlayerSP
{
	public EntityClientPlayerMP(Minecraft mc, World world, String name)
	{
		super(mc, world, name);
	}
}
