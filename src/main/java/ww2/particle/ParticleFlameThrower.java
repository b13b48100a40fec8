package ww2.particle;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * A tongue of flame from a flamethrower: it keeps the motion it is given and rises a little.
 */
public class ParticleFlameThrower extends EntityFX {

	public ParticleFlameThrower(World world, double x, double y, double z, float motionX, float motionY, float motionZ) {
		super(world, x, y, z, motionX, motionY, motionZ);
		field_70159_w = motionX;
		field_70181_x = motionY;
		field_70179_y = motionZ;
		func_70538_b(1.0F, 0.5F, 0.0F);
		// Negative, so the flame drifts upward.
		field_70545_g = -0.05F;
		// 30 ticks.
		field_70547_e = 30;
	}
}
