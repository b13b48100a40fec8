// Stand-in for Minecraft's net.minecraft.entity.monster.EntityZombie: the host's own zombie, a plain mob.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityZombie extends EntityMob
{
	public EntityZombie(World world)
	{
		super(world);
	}
}
