// Stand-in for Minecraft's net.minecraft.util.EntityDamageSourceIndirect: damage by a projectile, credited to the entity behind it.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
	private final Entity credited;

	public EntityDamageSourceIndirect(String type, Entity source, Entity indirect)
	{
		super(type, source);
		this.credited = indirect;
	}

	public Entity func_76346_g()
	{
		return credited;
	}
}
