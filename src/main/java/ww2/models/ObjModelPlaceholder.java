package ww2.models;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.model.obj.GroupObject;

import org.lwjgl.opengl.GL11;

import ww2.items.ItemGun;
import ww2.renders.AnimationType;
import ww2.renders.RenderWavefrontObjGun;

/**
 * Stands in the model slot of a gun drawn from an OBJ file: RenderGun sets stack and firstPerson
 * before each draw, and the draw goes through the gun's RenderWavefrontObjGun, which animates the
 * parts from the stack itself, so the pose calls do nothing here. The hand and reload lengths come
 * from the reload tracks of the gun's animation type.
 */
public class ObjModelPlaceholder extends ModelGunBase {
	public ItemGun gun;
	public ItemStack stack;
	public boolean firstPerson;
	/**
	 * Null until setGun; renderGun and renderBullet draw nothing before then.
	 */
	RenderWavefrontObjGun objRender;

	/**
	 * Client side only: makes the gun's OBJ renderer and takes the hand tracks of its animation
	 * type; the casing is thrown at the bolt's full travel, half way through the fire cycle, and as
	 * a reload starts.
	 */
	public void setGun(ItemGun gun) {
		this.gun = gun;
		objRender = new RenderWavefrontObjGun(gun);
		float[][][] an = AnimationType.getAnim(gun.animType);
		float[][][] clip = AnimationType.getClipAnim();
		handPos = an[2];
		handRot = an[3];
		handPosC = clip[2];
		handRotC = clip[3];
		// Half the fire cycle, rounded down: a fireLength of 10 throws the casing at frame 5, and
		// 9 at frame 4.
		spawnTime = gun.fireLength / 2;
		// Frames count down to 1, so length - 1 falls right as a reload starts.
		spawnTimeR = getAnimLength() - 1;
	}

	/** Frames of the gun's reload, the length of its animation type's tracks. */
	public int getAnimLength() {
		// Throws if called before setGun, as gun is still null.
		return AnimationType.getAnim(gun.animType)[0].length;
	}

	/** Frames of a stripper-clip reload, whose body every animation type draws with the clip tracks. */
	public int getAnimLengthC() {
		return AnimationType.getClipAnim()[0].length;
	}

	@Override
	public void render(Entity entity, float f1, float f2, float f3, float f4, float f5, float scale, int clipAm, int joint) {
		renderGun();
	}

	@Override
	public void renderNormal(Entity owner, float f1, float f2, float f3, float f4, float f5, float scale, int clipAm, ItemStack stack) {
		renderGun();
	}

	private void renderGun() {
		// Nothing is drawn until setGun has run and RenderGun has set a stack.
		if (objRender == null || stack == null) return;
		// A gun drawn from a bare stack (a listed or dropped item) has no tag yet: it is drawn
		// unloaded and at rest.
		if (stack.field_77990_d == null) stack.func_77982_d(new NBTTagCompound());
		// The OBJ renderer reads its state from the stack and this model, so the angles and scale
		// passed to render are ignored.
		objRender.render(stack, gun, true, firstPerson, this);
	}

	/**
	 * Draws the gun's casing group for the frames from spawn down to 1, thrown out to the side and
	 * up, then falling and turning as the frames run.
	 */
	@Override
	public void renderBullet(int animation, int spawn, int view) {
		GroupObject casing = objRender == null ? null : objRender.getCasing();
		// Frame 0, and frames before the throw (above spawn), draw nothing.
		if (casing == null || animation <= 0 || animation > spawn) return;
		// t is frames since the throw: at t = 10 the casing is 0.6 out, 0.5 - 0.6 = -0.1 up and
		// turned 250 degrees; it rises until about t = 4.
		float t = spawn - animation;
		GL11.glPushMatrix();
		GL11.glTranslatef(t * 0.06F, t * 0.05F - t * t * 0.006F, 0);
		GL11.glRotatef(t * 25F, 0, 0, 1);
		casing.render();
		GL11.glPopMatrix();
	}

	@Override
	public void fireAnimation(int type, EntityPlayer player) {
	}

	@Override
	public void reloadAnimation(int progress, int type) {
	}

	@Override
	public void fixAnimation() {
	}

	@Override
	public void renderEmpty() {
	}
}
