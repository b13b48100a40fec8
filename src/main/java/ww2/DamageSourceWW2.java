/*
 * A DamageSource that credits a given Entity through func_76346_g, and whose func_76348_h returns
 * this same object so the call can be chained.
 */
package ww2;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

public class DamageSourceWW2 extends DamageSource
{
    /** The entity credited as the source of this damage. */
    protected Entity damageSourceEntity;

    public DamageSourceWW2(String par1Str, Entity par2Entity)
    {
        super(par1Str);
        this.damageSourceEntity = par2Entity;
    }

    @Override
    public Entity func_76346_g() 
    {
        return this.damageSourceEntity;
    }
    
    public DamageSource func_76348_h()
    {
		super.func_76348_h();
		return this;
    }
}
