package ww2;

import net.minecraft.util.DamageSource;

public class WW2DamageSource extends DamageSource 
{

	protected WW2DamageSource(String p_i1566_1_) 
	{
		super(p_i1566_1_);
	}
	
	/**
	 * Returns the result of the superclass call.
	 */
	public DamageSource func_76348_h()
    {
        return super.func_76348_h();
        
    }

}
