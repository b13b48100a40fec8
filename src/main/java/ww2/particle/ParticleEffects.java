/*
 * Spawns this mod's particles on the client by name, after checking that the client, its viewing
 * entity and the particle holder exist. The Minecraft reference is taken once at class load, but
 * the world is read again on each call.
 */
package ww2.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

public class ParticleEffects {

  private static Minecraft mc = Minecraft.func_71410_x();
  private static World theWorld = mc.field_71441_e;
  private static TextureManager renderEngine = mc.field_71446_o;

  /**
   * Returns the added particle, or null when a check fails or the spawn is dropped.
   */
  public static EntityFX spawnParticle( String particleName, double x, double y, double z, double motionX, double motionY, double motionZ ) {

    if ( mc == null || mc.field_71451_h == null ) {
      return null;
    }
    if ( mc.field_71452_i == null ) {
      return null;
    }
    // The world the client shows now.
    theWorld = mc.field_71441_e;

    int particleSetting = mc.field_71474_y.field_74362_aa;

    // on the decreased setting, a third of the spawns are treated as minimal
    if ( particleSetting == 1 && theWorld.field_73012_v.nextInt( 3 ) == 0 ) {
      particleSetting = 2;
    }

    double dx = mc.field_71451_h.field_70165_t - x;
    double dy = mc.field_71451_h.field_70163_u - y;
    double dz = mc.field_71451_h.field_70161_v - z;
    EntityFX fx = null;
    double maxDistance = 40D;

    // Squared distance, compared with 40 squared (1600) so no root is needed; an offset of (30,
    // 30, 0) gives 1800 and is dropped.
    double dist = dx * dx + dy * dy + dz * dz;
    if ( dist > maxDistance * maxDistance ) {
      return null;
    } else if ( particleName.equals( "FlameThrower" ) ) {
      fx = new ParticleFlameThrower( theWorld, x, y, z, (float) motionX, (float) motionY, (float) motionZ );
    } else if ( particleName.equals( "FlameExplode" ) ) {
      fx = new ParticleFlameSplosion( theWorld, x, y, z, (float) motionX, (float) motionY, (float) motionZ );
    } else if ( particleName.equals( "WWBlood" ) ) {
      // Blood shows only on settings 0 and 1, so with the roll above roughly two of three blood
      // spawns survive on setting 1.
      if ( particleSetting > 1 ) {
        return null;
      }
      fx = new ParticleBlood( theWorld, x, y, z );
    } else if ( particleName.equals( "WWBloodGround" ) ) {
      if ( particleSetting > 1 ) {
        return null;
      }
      fx = new ParticleGroundBlood( theWorld, x, y, z );
    }
    mc.field_71452_i.func_78873_a( fx );
    return fx;
  }
}
