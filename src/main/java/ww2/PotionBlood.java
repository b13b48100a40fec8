/*
 * A Potion that deals one point of DamageSource.field_76377_j damage each time its timing check
 * passes. Before returning the parent's icon value, it hands the ww2 potion texture to the
 * client's field_71446_o.
 */
package ww2;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

public class PotionBlood extends Potion
{

	public PotionBlood(int par1, boolean par2, int par3) 
	{
		super(par1, par2, par3);
	}
	
	public Potion func_76399_b(int p_76399_1_, int p_76399_2_)
    {
        super.func_76399_b(p_76399_1_, p_76399_2_);
        return this;
    }
	
	public int func_76392_e()
	{
		// The texture goes to both func_110581_b and func_110577_a on every call.
		ResourceLocation r = new ResourceLocation("ww2:textures/potion/potiongui.png");
        Minecraft.func_71410_x().field_71446_o.func_110581_b(r);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(r);
		return super.func_76392_e();
	}

	/**
	 * Bleeding: one point of damage each time the effect is ready.
	 */
	public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
		entity.func_70097_a(DamageSource.field_76377_j, 1.0F);
	}

	/**
	 * Ready every 40 ticks, sooner the stronger the bleeding.
	 */
	public boolean func_76397_a(int duration, int amplifier)
	{
		// The interval halves with each amplifier level: 40, 20, 10, 5, 2, 1, then 0 from level 6,
		// after which the effect fires every tick. Example: amplifier 1 gives 20, so it fires
		// whenever duration is a multiple of 20.
		int interval = 40 >> amplifier;
		return interval <= 0 || duration % interval == 0;
	}

}
