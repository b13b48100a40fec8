/*
 * Builds a grenade model from five parts and draws some of them. The func_78088_a override calls
 * the base draw, then its own func_78087_a, which rotates the current OpenGL matrix by -10 degrees
 * about X and draws Grenade5, and only then draws Grenade, Grenade2 and Grenade4. No push or pop
 * in these methods surrounds the rotation, so those three parts are drawn under it too.
 */
package ww2.models;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

public class ModelMillsBomb extends ModelGrenadeBase {
    // fields
    ModelRenderer Grenade;

    ModelRenderer Grenade2;

    ModelRenderer Grenade3;

    ModelRenderer Grenade4;

    WW2ModelRenderer Grenade5;

    public ModelMillsBomb() {
        field_78090_t = 32;
        field_78089_u = 32;

        Grenade = new ModelRenderer(this, 0, 0);
        Grenade.func_78789_a(0F, 0F, 0F, 2, 3, 2);
        Grenade.func_78793_a(0F, 0F, 0F);
        Grenade.func_78787_b(64, 32);
        Grenade.field_78809_i = true;
        setRotation(Grenade, 0F, 0F, 0F);
        Grenade2 = new ModelRenderer(this, 0, 0);
        Grenade2.func_78789_a(0F, 0F, 0F, 1, 1, 1);
        Grenade2.func_78793_a(0.5F, -0.5F, 0.5F);
        Grenade2.func_78787_b(64, 32);
        Grenade2.field_78809_i = true;
        setRotation(Grenade2, 0F, 0F, 0F);
        Grenade3 = new ModelRenderer(this, 0, 0);
        Grenade3.func_78789_a(0F, 0F, 0F, 1, 1, 1);
        Grenade3.func_78793_a(0.5F, 2.5F, 0.5F);
        Grenade3.func_78787_b(64, 32);
        Grenade3.field_78809_i = true;
        setRotation(Grenade3, 0F, 0F, 0F);
        Grenade4 = new ModelRenderer(this, 25, 0);
        Grenade4.func_78789_a(0F, 0F, 0F, 1, 1, 2);
        Grenade4.func_78793_a(0.5F, 2.5F, 0.5F);
        Grenade4.func_78787_b(64, 32);
        Grenade4.field_78809_i = true;
        setRotation(Grenade4, 0F, 0F, 0F);
        // Grenade5 is a WW2ModelRenderer, whose addBox here takes a fractional last size of 0.5F
        // where the other parts pass whole numbers to func_78789_a.
        Grenade5 = new WW2ModelRenderer(this, 25, 25);
        Grenade5.addBox(0F, 0F, 0F, 1, 3, 0.5F);
        Grenade5.func_78793_a(0.5F, 0.0F, 2.5F);
        Grenade5.setTextureSize(64, 32);
        Grenade5.field_78809_i = true;
        setRotation(Grenade5, 0F, 0F, 0F);
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2,
            float f3, float f4, float f5) {
        super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        func_78087_a(f, f1, f2, f3, f4, f5, entity);
        Grenade.func_78785_a(f5);
        Grenade2.func_78785_a(f5);
        Grenade4.func_78785_a(f5);
    }

    /**
     * Sets the three rotation fields outright; every call here passes zeros.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void func_78087_a(float f, float f1, float f2, float f3, float f4,
            float f5, Entity entity) {
        super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
        // Applied to the current GL matrix rather than to a part, and before Grenade5 is drawn, so
        // it affects Grenade5 and everything drawn after it in this pass.
        GL11.glRotatef(-10F, 1, 0, 0);
        Grenade5.func_78785_a(f5);
    }
}
