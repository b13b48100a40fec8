package ww2.particle;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * A splash of blood on the ground under a hurt player; it lies there for ten seconds.
 */
public class ParticleGroundBlood extends EntityFX {

	public ParticleGroundBlood(World world, double x, double y, double z) {
		super(world, x, y, z);
		func_70538_b(0.4F, 0.0F, 0.0F);
		// Zeroed after super, so the splash stays where it lies.
		field_70159_w = 0.0D;
		field_70181_x = 0.0D;
		field_70179_y = 0.0D;
		field_70545_g = 1.0F;
		field_70544_f = 2.0F;
		// 200 ticks, the ten seconds given above.
		field_70547_e = 200;
	}
}
