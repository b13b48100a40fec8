/*
 * Maps reload-animation names to constants and returns frame tables from one shared
 * ReloadAnimations object, ordered as position, rotation, hand position and hand rotation.
 */
package ww2.renders;

public enum AnimationType {

  normal, pistol, revolver, bolt, shotgun, mg, side, top, front, rocket;

	static ReloadAnimations anims = new ReloadAnimations();
	
  /**
   * Matches ignoring case; any other text, including "normal", gives normal, and a null string
   * throws NullPointerException.
   */
  public static AnimationType getType( String s ) {
    return s.equalsIgnoreCase( "pistol" ) ? pistol : s.equalsIgnoreCase( "revolver" ) ? revolver : s.equalsIgnoreCase( "bolt" ) ? bolt : s.equalsIgnoreCase( "shotgun" ) ? shotgun : s.equalsIgnoreCase( "mg" ) ? mg : s.equalsIgnoreCase( "side" ) ? side : s.equalsIgnoreCase( "top" ) ? top : s.equalsIgnoreCase( "front" ) ? front : s.equalsIgnoreCase( "rocket" ) ? rocket : normal;
  }

  /**
   * The outer array is new on each call, but the frame arrays inside are the shared fields, so
   * changing one changes it for every caller. A null or normal type falls through to the rifle
   * tables.
   */
  public static float[][][] getAnim( AnimationType type ) {
    if ( type == AnimationType.pistol ) {
      return new float[][][] { anims.pistolAnimPos, anims.pistolAnimRot, anims.pistolHandPos, anims.pistolHandRot };
    } else if ( type == AnimationType.revolver ) {
      return new float[][][] { anims.revolverAnimPos, anims.revolverAnimRot, anims.revolverHandPos, anims.revolverHandRot };
    } else if ( type == AnimationType.bolt ) {
      // Bolt returns eight entries: the usual four, then the same four for the clip variant; both
      // rotation slots are new zero arrays sized to the frame count, so a 20-frame bolt animation
      // gets 20 rows of three zeros.
      return new float[][][] { anims.boltRifleAnimPos, new float[anims.boltRifleAnimPos.length][3], anims.boltRifleHandPos, anims.boltRifleHandRot, anims.boltRifleAnimPosC, new float[anims.boltRifleAnimPosC.length][3], anims.boltRifleHandPosC, anims.boltRifleHandRotC };
    } else if ( type == AnimationType.shotgun ) {
      return new float[][][] { anims.shotgunAnimPos, anims.shotgunAnimRot, anims.shotgunHandPos, anims.shotgunHandRot };
    } else if ( type == AnimationType.mg ) {
      return new float[][][] { anims.mgAnimPos, anims.mgAnimRot, anims.mgHandPos, anims.mgHandRot };
    } else if ( type == AnimationType.side ) {
      return new float[][][] { anims.sideAnimPos, anims.sideAnimRot, anims.sideHandPos, anims.sideHandRot };
    } else if ( type == AnimationType.top ) {
      return new float[][][] { anims.topAnimPos, anims.topAnimRot, anims.topHandPos, anims.topHandRot };
    } else if ( type == AnimationType.front ) {
      return new float[][][] { anims.frontAnimPos, anims.frontAnimRot, anims.frontHandPos, anims.frontHandRot };
    } else if ( type == AnimationType.rocket ) {
      return new float[][][] { anims.rocketAnimPos, anims.rocketAnimRot, anims.rocketHandPos, anims.rocketHandRot };
    } else {
      return new float[][][] { anims.rifleAnimPos, anims.rifleAnimRot, anims.rifleHandPos, anims.rifleHandRot };
    }
  }

  /**
   * The same four clip entries as the second half of the bolt table.
   */
  public static float[][][] getClipAnim() {
		return new float[][][] { anims.boltRifleAnimPosC, new float[anims.boltRifleAnimPosC.length][3], anims.boltRifleHandPosC, anims.boltRifleHandRotC };
  }
}
