package ww2.renders;

/**
 * Reload keyframe tracks for OBJ guns, one {x, y, z} per frame, read backwards by the renderers
 * (index = length - reload frame). Each animation type has four tracks of one length: body
 * position and rotation (the gun's offset and turn in degrees) and the left hand's position and
 * rotation; the bolt rifle keeps a second set (C) for stripper-clip loading and has no body
 * rotation. A pistol's left hand reads its own tracks even through a stripper-clip reload (the
 * C96), so those run at least as long as the C set. The keyframed art is missing, so these are
 * placeholder tracks: the gun stays still and the hand holds its grip for the length of each
 * reload.
 */
public class ReloadAnimations {
	/** Left hand grip of a long gun and of a pistol, as RenderGun poses it outside a reload. */
	static final float[] GRIP_ROT = {3.7F, 3.3F, -4.1F}, GRIP_POS = {12.8F, 0.6F, -4.8F}, PISTOL_POS = {12.8F, -8.6F, -12.8F};

	/**
	 * All four tracks of a type must share one length, since they are read with the same index.
	 * For example, rifle frame 10 reads index 40 - 10 = 30.
	 */
	public float[][] rifleAnimPos = still(40), rifleAnimRot = still(40), rifleHandPos = hold(40, GRIP_POS), rifleHandRot = hold(40, GRIP_ROT);
	public float[][] pistolAnimPos = still(35), pistolAnimRot = still(35), pistolHandPos = hold(35, PISTOL_POS), pistolHandRot = hold(35, GRIP_ROT);
	public float[][] revolverAnimPos = still(60), revolverAnimRot = still(60), revolverHandPos = hold(60, PISTOL_POS), revolverHandRot = hold(60, GRIP_ROT);
	public float[][] boltRifleAnimPos = still(50), boltRifleHandPos = hold(50, GRIP_POS), boltRifleHandRot = hold(50, GRIP_ROT);
	/**
	 * 35 frames, no longer than the pistol tracks, so a pistol hand read during a stripper-clip
	 * reload stays in range. Any change must keep pistol length at least as long as the C set.
	 */
	public float[][] boltRifleAnimPosC = still(35), boltRifleHandPosC = hold(35, GRIP_POS), boltRifleHandRotC = hold(35, GRIP_ROT);
	public float[][] shotgunAnimPos = still(20), shotgunAnimRot = still(20), shotgunHandPos = hold(20, GRIP_POS), shotgunHandRot = hold(20, GRIP_ROT);
	public float[][] mgAnimPos = still(80), mgAnimRot = still(80), mgHandPos = hold(80, GRIP_POS), mgHandRot = hold(80, GRIP_ROT);
	public float[][] sideAnimPos = still(40), sideAnimRot = still(40), sideHandPos = hold(40, GRIP_POS), sideHandRot = hold(40, GRIP_ROT);
	public float[][] topAnimPos = still(45), topAnimRot = still(45), topHandPos = hold(45, GRIP_POS), topHandRot = hold(45, GRIP_ROT);
	public float[][] frontAnimPos = still(40), frontAnimRot = still(40), frontHandPos = hold(40, GRIP_POS), frontHandRot = hold(40, GRIP_ROT);
	public float[][] rocketAnimPos = still(50), rocketAnimRot = still(50), rocketHandPos = hold(50, GRIP_POS), rocketHandRot = hold(50, GRIP_ROT);

	/** A track of frames frames that neither moves nor turns. */
	static float[][] still(int frames) {
		// Java zero-fills new arrays, so every frame is {0, 0, 0}.
		return new float[frames][3];
	}

	/** A track of frames frames that each hold value. */
	static float[][] hold(int frames, float[] value) {
		float[][] track = new float[frames][];
		for (int i = 0; i < frames; i++) {
			// A clone per frame, so editing one frame changes neither the shared constant nor the
			// other frames.
			track[i] = value.clone();
		}
		return track;
	}
}
