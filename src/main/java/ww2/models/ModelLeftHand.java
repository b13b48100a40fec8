/*
 * Builds one arm part with the same box and point as ModelHand and offers two ways to pose it
 * before drawing. render with setRotationAngles sets all three rotations and all three positions
 * straight from the arguments, while render2 with setRotationAngles2 moves each of those six
 * values by less than 0.2 per call toward its argument, so repeated calls carry the arm gradually
 * into a target pose. The stepping path starts from the arm's current fields, so the pose lives on
 * the instance and depends on every earlier call. Both paths draw with func_78785_a(0.0625F) after
 * posing.
 */
package ww2.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelLeftHand extends ModelBase {
    public ModelRenderer bipedRightArm;

    public ModelLeftHand() {
        super();
        this.field_78090_t = 64;
        this.field_78089_u = 32;
        this.bipedRightArm = new ModelRenderer(this, 40, 16);
        this.bipedRightArm.func_78789_a(-3.0F, -2.0F, -2.0F, 4, 12, 4);
        this.bipedRightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
    }

    /**
     * Same setup as the no-argument constructor, except the box goes through func_78790_a with
     * par1 as its extra last argument.
     */
    public ModelLeftHand(float par1) {
        super();
        field_78090_t = 64;
        field_78089_u = 32;
        bipedRightArm = new ModelRenderer(this, 40, 16);
        bipedRightArm.func_78790_a(-3F, -2F, -2F, 4, 12, 4, par1);
        bipedRightArm.func_78793_a(-5F, 2.0F, 0.0F);
    }

    public void render(Entity entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, float scale,
            float rotateX, float rotateY, float rotateZ, float positionX,
            float positionY, float positionZ) {
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale);
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
                headPitch, scale, entity, rotateX, rotateY, rotateZ, positionX,
                positionY, positionZ);
        bipedRightArm.func_78785_a(0.0625F);
    }

    /**
     * Runs one step of the gradual pose and draws; the returned 0 is constant and says nothing
     * about whether the target was reached.
     */
    public float render2(Entity entity, float limbSwing,
            float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale, float rotateX, float rotateY,
            float rotateZ, float positionX, float positionY, float positionZ) {
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale);
        setRotationAngles2(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
                headPitch, scale, entity, rotateX, rotateY, rotateZ, positionX,
                positionY, positionZ);
        bipedRightArm.func_78785_a(0.0625F);
        return 0F;
    }

    // normal setup angles
    public void setRotationAngles(float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, float scale,
            Entity entity, float rotateX, float rotateY, float rotateZ,
            float positionX, float positionY, float positionZ) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
                headPitch, scale, entity);
        // Each value is replaced outright, which also discards any progress setRotationAngles2 had
        // made, so a later render2 steps from these values.
        bipedRightArm.field_78795_f = rotateX;
        bipedRightArm.field_78796_g = rotateY;
        bipedRightArm.field_78808_h = rotateZ;
        bipedRightArm.field_78800_c = positionX;
        bipedRightArm.field_78797_d = positionY;
        bipedRightArm.field_78798_e = positionZ;
    }

    // moves the arm a step toward the target pose, snapping when close
    public void setRotationAngles2(float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, float scale,
            Entity entity, float rotateX, float rotateY, float rotateZ,
            float positionX, float positionY, float positionZ) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
                headPitch, scale, entity);
        // First pass: any value already strictly within 0.2 of its target is snapped onto it, e.g.
        // an X rotation of 1.35 with rotateX 1.5 becomes 1.5, and the step pass then leaves it
        // alone because neither comparison holds.
        if (bipedRightArm.field_78795_f < rotateX + .2F
                && bipedRightArm.field_78795_f > rotateX - .2F)
            bipedRightArm.field_78795_f = rotateX;
        if (bipedRightArm.field_78796_g < rotateY + .2F
                && bipedRightArm.field_78796_g > rotateY - .2F)
            bipedRightArm.field_78796_g = rotateY;
        if (bipedRightArm.field_78808_h < rotateZ + .2F
                && bipedRightArm.field_78808_h > rotateZ - .2F)
            bipedRightArm.field_78808_h = rotateZ;
        if (bipedRightArm.field_78800_c < positionX + .2F
                && bipedRightArm.field_78800_c > positionX - .2F)
            bipedRightArm.field_78800_c = positionX;
        if (bipedRightArm.field_78797_d < positionY + .2F
                && bipedRightArm.field_78797_d > positionY - .2F)
            bipedRightArm.field_78797_d = positionY;
        if (bipedRightArm.field_78798_e < positionZ + .2F
                && bipedRightArm.field_78798_e > positionZ - .2F)
            bipedRightArm.field_78798_e = positionZ;
        // Second pass: each value still off target moves 0.15 toward it. Since 0.15 is less than
        // the 0.4-wide snap band, a value cannot step across the band and past the target; for
        // example 0.9 toward 1.5 goes 1.05, 1.20, 1.35 over three calls and is snapped to 1.5 on
        // the fourth.
        if (bipedRightArm.field_78795_f > rotateX)
            bipedRightArm.field_78795_f -= .15F;
        else if (bipedRightArm.field_78795_f < rotateX)
            bipedRightArm.field_78795_f += .15F;
        if (bipedRightArm.field_78796_g > rotateY)
            bipedRightArm.field_78796_g -= .15F;
        else if (bipedRightArm.field_78796_g < rotateY)
            bipedRightArm.field_78796_g += .15F;
        if (bipedRightArm.field_78808_h > rotateZ)
            bipedRightArm.field_78808_h -= .15F;
        else if (bipedRightArm.field_78808_h < rotateZ)
            bipedRightArm.field_78808_h += .15F;
        if (bipedRightArm.field_78800_c > positionX)
            bipedRightArm.field_78800_c -= .15F;
        else if (bipedRightArm.field_78800_c < positionX)
            bipedRightArm.field_78800_c += .15F;
        if (bipedRightArm.field_78797_d > positionY)
            bipedRightArm.field_78797_d -= .15F;
        else if (bipedRightArm.field_78797_d < positionY)
            bipedRightArm.field_78797_d += .15F;
        if (bipedRightArm.field_78798_e > positionZ)
            bipedRightArm.field_78798_e -= .15F;
        else if (bipedRightArm.field_78798_e < positionZ)
            bipedRightArm.field_78798_e += .15F;
    }
}
