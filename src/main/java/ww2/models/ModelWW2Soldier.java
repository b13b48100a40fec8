/*
 * Extends the biped model to repose its parts field_78112_f and field_78113_g according to what
 * the soldier carries. func_78087_a nudges shake at random, lets the biped pose run, resets both
 * parts' heights to 2.0, and then, when the stack from func_71124_b(0) holds an ItemGun, picks one
 * of three poses by the integer under "sType", often adding the rotation of field_78116_c. shake
 * lives on the model instance across calls.
 */
package ww2.models;

import java.util.Random;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import ww2.entity.EntitySoldier;
import ww2.items.ItemGun;
import ww2.items.Type;

public class ModelWW2Soldier extends ModelBiped {
    float shake;

    protected ModelWW2Soldier(float par1, float par2, int par3, int par4) {
        super(par1, par2, par3, par4);
    }

    public ModelWW2Soldier(float par1) {
        super(par1, 0.0F, 64, 32);
    }

    public ModelWW2Soldier() {
        this(0.0F, 0.0F, 64, 32);
    }

    @Override
    public void func_78087_a(float par1, float par2, float par3, float par4,
            float par5, float par6, Entity par7Entity) {
        Random rand = new Random();
        if (rand.nextInt(2) == 0) {
            // On a random half of calls shake moves toward zero by 1 or 2, or from zero by one;
            // the zero case parses as (first draw + 1) * second draw == 0 ? -1 : 1, adding -1 when
            // the second draw is 0 and +1 otherwise. Starting from 0, shake stays in -1..1, e.g. 1
            // minus 2 gives -1.
            if (shake > 0)
                shake -= rand.nextInt(2) + 1;
            else if (shake < 0)
                shake += rand.nextInt(2) + 1;
            else
                shake += (rand.nextInt(2) + 1) * rand.nextInt(2) == 0 ? -1 : 1;
        }
        super.func_78087_a(par1, par2, par3, par4, par5, par6, par7Entity);
        // The biped pose leaves the arms' height alone: each pose starts them at the height they
        // were built at, so the offsets below do not build up.
        field_78112_f.field_78797_d = 2.0F;
        field_78113_g.field_78797_d = 2.0F;
        // Any entity that is not an EntitySoldier throws ClassCastException here.
        EntitySoldier s = (EntitySoldier) par7Entity;
        if (s.func_71124_b(0) != null
                && s.func_71124_b(0).func_77973_b() instanceof ItemGun) {
            // Applied for any gun; an "sType" outside 0..2 keeps only these offsets.
            field_78112_f.field_78795_f -= 1.37F;
            field_78113_g.field_78795_f -= 1.37F;
            field_78113_g.field_78796_g += 0.9F;
            if (s.func_71124_b(0).field_77990_d.func_74762_e("sType") == 0) {
                if (((ItemGun) s.func_71124_b(0).func_77973_b()).gtype != Type.pistol) {
                    // Replaces all three rotations of field_78113_g, discarding the -1.37 and +0.9
                    // just added to it, while field_78112_f keeps its -1.37.
                    setRotation(field_78113_g, -1.57F, 0.9F, 0.0F);
                    field_78112_f.field_78795_f += field_78116_c.field_78795_f;
                    field_78112_f.field_78796_g += field_78116_c.field_78796_g;
                    field_78113_g.field_78796_g += field_78116_c.field_78796_g;
                    field_78113_g.field_78800_c -= 1.0F;
                    field_78113_g.field_78795_f += field_78116_c.field_78795_f;
                } else {
                    setRotation(field_78113_g, 0.0F, 0.0F, 0.0F);
                    // Equals cos(par1 * 0.6662) * par2, since 2.0 * 0.5 cancels; with par1 0 and
                    // par2 0.5 that is 0.5.
                    field_78113_g.field_78795_f = MathHelper.func_76134_b(par1
                            * 0.6662F)
                            * 2.0F * par2 * 0.5F;
                    if (s.func_71124_b(0).field_77990_d.func_74767_n("killing")) {
                        field_78112_f.field_78796_g += 1.5F;
                        field_78112_f.field_78795_f -= 0.8F;
                        field_78112_f.field_78797_d += 1.5F;
                        // Since shake stays in -1..1, this shifts the Z position by at most 0.1
                        // either way.
                        field_78112_f.field_78798_e += shake / 10F;
                    } else {
                        field_78112_f.field_78795_f += field_78116_c.field_78795_f;
                        field_78112_f.field_78796_g += field_78116_c.field_78796_g;
                    }
                }
            } else if (s.func_71124_b(0).field_77990_d.func_74762_e("sType") == 1) {
                setRotation(field_78113_g, -1.57F, 0.9F, 0.0F);
                field_78112_f.field_78796_g -= 0.5F;
                field_78113_g.field_78796_g -= 0.4F;
                field_78112_f.field_78795_f += field_78116_c.field_78795_f;
                field_78113_g.field_78795_f += field_78116_c.field_78795_f;
                field_78112_f.field_78796_g += field_78116_c.field_78796_g;
                field_78113_g.field_78796_g += field_78116_c.field_78796_g;
            } else if (s.func_71124_b(0).field_77990_d.func_74762_e("sType") == 2) {
                setRotation(field_78113_g, -1.57F, 0.9F, 0.0F);
                field_78112_f.field_78796_g -= 1F;
                field_78113_g.field_78796_g += 0.4F;
                // Taken from the 2.0 reset, both heights end at -1.0.
                field_78112_f.field_78797_d -= 3F;
                field_78113_g.field_78797_d -= 3F;
                field_78112_f.field_78796_g += field_78116_c.field_78796_g;
                field_78113_g.field_78796_g += field_78116_c.field_78796_g;
                field_78112_f.field_78795_f -= 1.3F;
                field_78113_g.field_78795_f -= 1.3F;
            }
        }
    }

    @Override
    public void func_78088_a(Entity e, float par2, float par3, float par4,
            float par5, float par6, float par7) {
        super.func_78088_a(e, par2, par3, par4, par5, par6, par7);
        // The base draw runs first, then the pose is computed again, with the arguments reordered
        // so the entity comes last.
        func_78087_a(par2, par3, par4, par5, par6, par7, e);
    }

    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

}
