package ww2.particle;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * A burst of flame from an exploding flame tank or fire grenade: large and short-lived.
 */
public class ParticleFlameSplosion extends EntityFX {

	public ParticleFlameSplosion(World world, double x, double y, double z, float motionX, float motionY, float motionZ) {
		super(world, x, y, z, motionX, motionY, motionZ);
		// Set again after super, so the particle moves with exactly the given motion.
		field_70159_w = motionX;
		field_70181_x = motionY;
		field_70179_y = motionZ;
		func_70538_b(1.0F, 0.3F, 0.0F);
		field_70544_f = 4.0F;
		// 15 ticks: a short burst.
		field_70547_e = 15;
	}
}
