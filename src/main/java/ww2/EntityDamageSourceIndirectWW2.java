/*
 * An EntityDamageSourceIndirect whose func_76348_h runs the parent's version and then returns this
 * same object for chaining.
 */
package ww2;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;

public class EntityDamageSourceIndirectWW2 extends EntityDamageSourceIndirect
{
	public EntityDamageSourceIndirectWW2(String par1Str, Entity par2Entity, Entity par3Entity) 
	{
		super(par1Str, par2Entity, par3Entity);
	}

	public DamageSource func_76348_h()
    {
		super.func_76348_h();
		return this;
    }
}
