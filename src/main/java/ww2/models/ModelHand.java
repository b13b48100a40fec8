/*
 * Builds one arm part and poses it before drawing, through two paths: render with
 * setRotationAngles uses a mostly fixed pose, while renderNormal with setRotationAngles2 takes all
 * three rotations and all three positions from the caller. Each path calls the base class's
 * func_78088_a, then writes the arm's six rotation and position fields, then calls
 * func_78785_a(0.0625F) on the arm. Every write sets a field outright, so no pose carries from one
 * call to the next. turn and turn2 are lookup tables from an int in 3..24 to a float.
 */
package ww2.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelHand extends ModelBase {
    public ModelRenderer bipedRightArm;

    /**
     * The arm gets the box -3, -2, -2 with size 4, 12, 4 through func_78789_a and the point -5, 2,
     * 0 through func_78793_a; the float constructor below differs only in the box call.
     */
    public ModelHand() {
        super();
        this.field_78090_t = 64;
        this.field_78089_u = 32;
        this.bipedRightArm = new ModelRenderer(this, 40, 16);
        this.bipedRightArm.func_78789_a(-3.0F, -2.0F, -2.0F, 4, 12, 4);
        this.bipedRightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
    }

    /**
     * Same setup as the constructor above, but the box goes through func_78790_a with par1 passed
     * as its extra last argument.
     */
    public ModelHand(float par1) {
        super();
        this.field_78090_t = 64;
        this.field_78089_u = 32;
        this.bipedRightArm = new ModelRenderer(this, 40, 16);
        this.bipedRightArm.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, par1);
        this.bipedRightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
    }

    /**
     * This draws the arm in a fixed pose. Only rotateXOffset, rotateY and positionZ vary it, and handSwing is
     * ignored.
     */
    public void render(Entity entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, float scale,
            float handSwing, float rotateY, float positionZ, float rotateXOffset) {
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale);
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
                headPitch, scale, entity, handSwing, rotateY, positionZ, rotateXOffset);
        // The arm is drawn with a fixed 0.0625F rather than the scale argument, and only after
        // setRotationAngles has written its fields, so this call sees this frame's pose.
        bipedRightArm.func_78785_a(0.0625F);
    }

    public void setRotationAngles(float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, float scale,
            Entity entity, float handSwing, float rotateY, float positionZ,
            float rotateXOffset) {
        // The base call comes first, so the assignments below are the final values whatever it
        // sets.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
                headPitch, scale, entity);
        // The X rotation has a base of 3.1 and rotateXOffset adds to it. The Z rotation is fixed at -4.3
        // and the position at (11, 2.8, positionZ).
        this.bipedRightArm.field_78795_f = 3.1F + rotateXOffset;
        this.bipedRightArm.field_78796_g = rotateY;
        this.bipedRightArm.field_78808_h = -4.3F;
        this.bipedRightArm.field_78800_c = 11F;
        this.bipedRightArm.field_78797_d = 2.8F;
        this.bipedRightArm.field_78798_e = positionZ;

    }

    // normal rendering method
    public void renderNormal(Entity entity, float limbSwing,
            float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale, float rotateX, float rotateY,
            float rotateZ, float positionX, float positionY, float positionZ) {
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale);
        setRotationAngles2(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
                headPitch, scale, entity, rotateX, rotateY, rotateZ, positionX,
                positionY, positionZ);
        bipedRightArm.func_78785_a(0.0625F);
    }

    // normal setup angles
    public void setRotationAngles2(float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, float scale,
            Entity entity, float rotateX, float rotateY, float rotateZ,
            float positionX, float positionY, float positionZ) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
                headPitch, scale, entity);
        // All six values come straight from the arguments, with no base added to X as
        // setRotationAngles does.
        this.bipedRightArm.field_78795_f = rotateX;
        this.bipedRightArm.field_78796_g = rotateY;
        this.bipedRightArm.field_78808_h = rotateZ;
        bipedRightArm.field_78800_c = positionX;
        bipedRightArm.field_78797_d = positionY;
        bipedRightArm.field_78798_e = positionZ;
    }

    /**
     * Maps par1 to a value that rises by 0.1 per step from 3.2 at 24 to 4.2 at 14, holds 4.2 at
     * 13, then falls by 0.1 back to 3.2 at 3, so turn(20) and turn(7) both give 3.6. Any other
     * input, including values below 3, above 24 or negative, falls through to 3.1, the same number
     * as the base X rotation in setRotationAngles.
     */
    public float turn(int par1) {
        if (par1 == 24) {
            return 3.2F;
        }
        if (par1 == 23) {
            return 3.3F;
        }
        if (par1 == 22) {
            return 3.4F;
        }
        if (par1 == 21) {
            return 3.5F;
        }
        if (par1 == 20) {
            return 3.6F;
        }
        if (par1 == 19) {
            return 3.7F;
        }
        if (par1 == 18) {
            return 3.8F;
        }
        if (par1 == 17) {
            return 3.9F;
        }
        if (par1 == 16) {
            return 4.0F;
        }
        if (par1 == 15) {
            return 4.1F;
        }
        if (par1 == 14) {
            return 4.2F;
        }
        if (par1 == 13) {
            return 4.2F;
        }
        if (par1 == 12) {
            return 4.1F;
        }
        if (par1 == 11) {
            return 4.0F;
        }
        if (par1 == 10) {
            return 3.9F;
        }
        if (par1 == 9) {
            return 3.8F;
        }
        if (par1 == 8) {
            return 3.7F;
        }
        if (par1 == 7) {
            return 3.6F;
        }
        if (par1 == 6) {
            return 3.5F;
        }
        if (par1 == 5) {
            return 3.4F;
        }
        if (par1 == 4) {
            return 3.3F;
        }
        if (par1 == 3) {
            return 3.2F;
        }
        return 3.1F;
    }

    /**
     * Maps par1 to a value that climbs from -1.0 at 24 by 0.5 per step to 1.0 at 20, then by 1.0
     * per step to a peak of 8.0 at 13, and drops by 1.0 per step to 0.0 at 5; for example
     * turn2(17) and turn2(9) both give 4.0.
     */
    public float turn2(int par1) {
        if (par1 == 24) {
            return -1.0F;
        }
        if (par1 == 23) {
            return -0.5F;
        }
        if (par1 == 22) {
            return 0.0F;
        }
        if (par1 == 21) {
            return 0.5F;
        }
        if (par1 == 20) {
            return 1.0F;
        }
        if (par1 == 19) {
            return 2.0F;
        }
        if (par1 == 18) {
            return 3.0F;
        }
        if (par1 == 17) {
            return 4.0F;
        }
        if (par1 == 16) {
            return 5.0F;
        }
        if (par1 == 15) {
            return 6.0F;
        }
        if (par1 == 14) {
            return 7.0F;
        }
        if (par1 == 13) {
            return 8.0F;
        }
        if (par1 == 12) {
            return 7.0F;
        }
        if (par1 == 11) {
            return 6.0F;
        }
        if (par1 == 10) {
            return 5.0F;
        }
        if (par1 == 9) {
            return 4.0F;
        }
        if (par1 == 8) {
            return 3.0F;
        }
        if (par1 == 7) {
            return 2.0F;
        }
        if (par1 == 6) {
            return 1.0F;
        }
        if (par1 == 5) {
            return 0.0F;
        }
        // The low end is not a mirror of the high end: 4 gives -1.5, lower than both 3 and the
        // fallback.
        if (par1 == 4) {
            return -1.5F;
        }
        if (par1 == 3) {
            return -1.4F;
        }
        // Reached for any par1 outside 3..24, and matches the value for 3.
        return -1.4F;
    }
}
