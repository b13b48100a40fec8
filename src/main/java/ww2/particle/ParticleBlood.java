package ww2.particle;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * A drop of blood thrown from a hurt player; it falls and is gone within a second.
 */
public class ParticleBlood extends EntityFX {

	public ParticleBlood(World world, double x, double y, double z) {
		// Starts one block above the given y.
		super(world, x, y + 1.0D, z);
		func_70538_b(0.6F, 0.0F, 0.0F);
		field_70545_g = 1.0F;
		// 20 ticks, the one second given above.
		field_70547_e = 20;
	}
}
