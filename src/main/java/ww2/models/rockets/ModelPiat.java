/*
 * Models the PIAT as a single small box, `Kairus`, with a fixed rotation. It draws that box in
 * both render paths. Every animation and empty-state hook does nothing.
 */
package ww2.models.rockets;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ww2.models.ModelGunBase;
import ww2.models.WW2ModelRenderer;

public class ModelPiat extends ModelGunBase {
WW2ModelRenderer Kairus;

public ModelPiat() {
	Kairus = new WW2ModelRenderer(this, 0, 0);
	
	Kairus.addBox(0, 0, 0, 1, 4, 1);
	Kairus.func_78793_a(0, 0, 1);
	Kairus.setTextureSize(64, 32);
	// This fixed tilt is the only pose the box ever takes.
	Kairus.setRotation(0.8250404f, -0.3419424f, -0.2079425f);
	}

@Override
public void render(Entity entity, float f1, float f2, float f3,
		float f4, float f5, float scale, int clipAm, int joint) {
	// Draws the one box at the caller's scale.
	Kairus.func_78785_a(scale);
}

/**
 * None of the four hooks below changes the box, so firing, reloading and the empty state look the
 * same.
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

@Override
public void renderNormal(Entity owner, float f1, float f2, float f3,
		float f4, float f5, float scale, int clipAm, ItemStack stack) {
	// Draws the same box as `render`.
	Kairus.func_78785_a(scale);
}


}
