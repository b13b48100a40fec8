package ww2.models.mgs;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Model of the Browning machine gun, in hand and set up on its tripod as a machine gun entity. Its
 * art is missing, so this is a blank placeholder: it has no parts and draws nothing; the casings
 * of ModelMGBase are still thrown.
 */
public class ModelBrowning extends ModelMGBase {

	/**
	 * Draws nothing, though RenderMachineGun calls this every frame for a placed Browning.
	 */
	@Override
	public void renderTripod(Entity entity, float f, float f1, float f2, float f3, float f4, float f5, int clipAm, int joint) {
	}

	/**
	 * Also blank, so a Browning on its stand with nobody at it shows nothing.
	 */
	@Override
	public void renderSimple(Entity entity, float f, float f1, float f2, float f3, float f4, float f5, int clipAm, int joint) {
	}

	@Override
	public void render(Entity entity, float f1, float f2, float f3, float f4, float f5, float scale, int clipAm, int joint) {
	}

	@Override
	public void renderNormal(Entity owner, float f1, float f2, float f3, float f4, float f5, float scale, int clipAm, ItemStack stack) {
	}

	/**
	 * No recoil motion. Casings still come from ModelMGBase, which this class does not override.
	 */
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
