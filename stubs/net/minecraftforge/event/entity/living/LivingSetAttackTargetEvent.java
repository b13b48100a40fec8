// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent: fired when a mob picks a target.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingSetAttackTargetEvent extends LivingEvent
{
	public final EntityLivingBase target;

	public LivingSetAttackTargetEvent(EntityLivingBase entity, EntityLivingBase target)
	{
		super(entity);
		this.target = target;
	}
}
