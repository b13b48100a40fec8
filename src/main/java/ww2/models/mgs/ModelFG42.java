package ww2.models.mgs;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ww2.models.ModelGunBase;

/**
 * Model of the FG42 automatic rifle. Its art is missing, so this is a blank placeholder: it has no parts and draws
 * nothing, and it reloads with the shared hand tracks of ModelGunBase.
 */
public class ModelFG42 extends ModelGunBase {

	/**
	 * Draws nothing, so the FG42 is invisible both in first person and when held by others.
	 */
	@Override
	public void render(Entity entity, float f1, float f2, float f3, float f4, float f5, float scale, int clipAm, int joint) {
	}

	@Override
	public void renderNormal(Entity owner, float f1, float f2, float f3, float f4, float f5, float scale, int clipAm, ItemStack stack) {
	}

	@Override
	public void fireAnimation(int type, EntityPlayer player) {
	}

	/**
	 * Empty, so a reload moves no gun part. Only the shared hand tracks play.
	 */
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
