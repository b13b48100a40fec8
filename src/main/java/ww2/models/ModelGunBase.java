package ww2.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ww2.items.ItemGun;
import ww2.renders.AnimationType;

/**
 * Base of every gun model RenderGun draws. A model poses its parts for the fire, reload and empty
 * states and draws itself; the hand tracks hold one {x, y, z} per frame and are read backwards by
 * RenderGun (index = length - frame). They start as the shared rifle, clip and bolt tracks, and a
 * model with its own keyframes replaces them.
 */
public abstract class ModelGunBase extends ModelBase {
	/** Texture bound before the model is drawn; RenderGun sets it each frame. */
	public ResourceLocation texture;
	/** Set by RenderGun when the held gun has its bipod out. */
	public boolean hasBipod;
	/** Fire frame (spawnTime) and reload frame (spawnTimeR) at which a spent casing is thrown out. */
	public int spawnTime, spawnTimeR;
	/** Left hand during a reload: rotation and position per frame. */
	public float[][] handRot, handPos;
	/** The same for a stripper-clip reload. */
	public float[][] handRotC, handPosC;
	/** Hand during a bolt or pump fire cycle. */
	public float[][] fireRot, firePos;

	/**
	 * The defaults are set before a subclass constructor body runs, so a subclass that sets its
	 * own tracks there always overrides them.
	 */
	public ModelGunBase() {
		// Each animation is an array of tracks; index 2 holds hand positions and 3 hand rotations,
		// one {x, y, z} per frame.
		float[][][] rifle = AnimationType.getAnim(AnimationType.normal);
		float[][][] clip = AnimationType.getClipAnim();
		float[][][] bolt = AnimationType.getAnim(AnimationType.bolt);
		// The reload hand follows the normal rifle track until a model or setGun replaces it.
		handPos = rifle[2];
		handRot = rifle[3];
		handPosC = clip[2];
		handRotC = clip[3];
		// Bolt and pump fire cycles move the hand along the bolt track's position and rotation
		// frames.
		firePos = bolt[2];
		fireRot = bolt[3];
	}

	/** First-person draw; clipAm is the current ammo index, joint the reload frame (at least 1). */
	public abstract void render(Entity entity, float f1, float f2, float f3, float f4, float f5, float scale, int clipAm, int joint);

	/** Third-person and dropped draw. */
	public abstract void renderNormal(Entity owner, float f1, float f2, float f3, float f4, float f5, float scale, int clipAm, ItemStack stack);

	/** Poses the moving parts for fire frame type. */
	public abstract void fireAnimation(int type, EntityPlayer player);

	/** Poses the moving parts for reload frame progress; type is the current ammo index. */
	public abstract void reloadAnimation(int progress, int type);

	/** Puts the moving parts back after an animation. */
	public abstract void fixAnimation();

	/** Poses the gun as empty (bolt or slide held back). */
	public abstract void renderEmpty();

	/**
	 * Draws a spent casing for frame animation of a fire or reload, thrown at frame spawn; view
	 * tells the first-person pass from the others. The blank models have no casing part.
	 */
	public void renderBullet(int animation, int spawn, int view) {
	}

	/** Draws the shell ejected by a pump or bolt cycle at fire frame spawn; blank models have none. */
	public void renderShell(int animation, int spawn, int view) {
	}

	/** Draws the bayonet fitted on the barrel (the item's "barrelAttach" name); blank models have none. */
	public void renderBayonet(String barrelAttach) {
	}

	/** Draws the parts that cover the first-person view (scope rings, sights); blank models have none. */
	public void renderCover(float scale, ItemStack stack, ItemGun gun) {
	}

	/** Starts a muzzle smoke puff for gun; blank models have no muzzle to place it at. */
	public void createSmoke(ItemGun gun) {
	}

	/** Moves and draws the smoke puffs by the frame step time; blank models have none. */
	public void updateSmoke(float scale, long time) {
	}
}
