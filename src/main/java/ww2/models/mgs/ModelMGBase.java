/*
 * Renders spent casings for machine-gun models, keeping them in two parallel lists on the gun
 * entity. In `renderBullet`, `bulletArray` holds each casing's renderer and `bulletAlive` holds
 * its age in calls at the same index. Frame 7 adds a casing. Each call then jitters, moves, draws
 * and ages every casing, and drops those older than 50.
 */
package ww2.models.mgs;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.entity.EntityMachineGun;
import ww2.models.ModelGunBase;
import ww2.models.WW2ModelRenderer;

public abstract class ModelMGBase extends ModelGunBase{
	public int entityID;
	
    public abstract void renderTripod(Entity entity, float f,
			float f1, float f2, float f3, float f4, float f5, int clipAm,
			int joint);
    public abstract void renderSimple(Entity entity, float f,
			float f1, float f2, float f3, float f4, float f5, int clipAm,
			int joint);
    
    @SideOnly(Side.CLIENT)	
	public void renderBullet(int animation, EntityMachineGun machineGun) {

		Minecraft mc = Minecraft.func_71410_x();
		// A new generator per call, seeded from the clock, supplies all the random jitter and
		// drift below.
		Random r = new Random(System.currentTimeMillis());

		// animation frame 7 ejects a new casing
		if(animation == 7){
			WW2ModelRenderer bullet = new WW2ModelRenderer(this, 0, 0);
			bullet.addBox(0, 0, 0, 3, 1, 1.5f);
			// The casing starts at x 5 to 7, y 2, z 8.
			bullet.func_78793_a(5 + r.nextInt(3), 2, 8);
			bullet.setTextureSize(32, 32);
			bullet.field_78809_i = true;
			machineGun.bulletArray.add(bullet);
			// The age starts at 0, at the same index as its renderer, so the two lists stay in
			// step.
			machineGun.bulletAlive.add(0);
		}

		for (int i = 0; i < machineGun.bulletArray.size(); ++i) {
			GL11.glPushMatrix();

			mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/entity/bullet.png"));

			WW2ModelRenderer bullet = (WW2ModelRenderer) machineGun.bulletArray.get(i);


			// Each axis has a one-in-two chance to turn by -2 to 2; frames 0 and 1 reset all three
			// angles.
			if (animation > 1) {

				if (r.nextInt(2) == 0) {
					bullet.field_78795_f += (r.nextInt(3) * (r.nextInt(2) == 0 ? -1 : 1));
				}

				if (r.nextInt(2) == 0) {
					bullet.field_78796_g += (r.nextInt(3) * (r.nextInt(2) == 0 ? -1 : 1));
				}

				if (r.nextInt(2) == 0) {
					bullet.field_78808_h += (r.nextInt(3) * (r.nextInt(2) == 0 ? -1 : 1));
				}
			}

			else {
				bullet.field_78795_f = 0;
				bullet.field_78796_g = 0;
				bullet.field_78808_h = 0;
			}

			int bul = machineGun.bulletAlive.get(i);

			// At ages 1 and 2, x gains 5 to 14 and y drops by 1 to 5. From age 3 on, age/5 shifts
			// both: at age 20, x gains 1 to 10 and y gains 8 to 15.
			if(bul > 0) {
				if(bul < 3){
					bullet.field_78800_c += 5 + r.nextInt(10);
					bullet.field_78797_d -= (1 + r.nextInt(5));
				}
				else{
					bullet.field_78800_c += 5 + r.nextInt(10) - (bul / 5);
					bullet.field_78797_d += 4 + r.nextInt(8) + (bul / 5);
				}
			}

			// Casings are drawn at 1/16 scale only when the frame is above 0, but they still move
			// and age on frame 0.
			if(animation > 0){
				bullet.func_78785_a(0.0625f);
			}

			machineGun.bulletAlive.set(i, machineGun.bulletAlive.get(i) + 1);
			// `bul` is the age from before this call's increment, so a casing goes on the call
			// where it reads 51.
			if(bul > 50) {
				machineGun.bulletArray.remove(i);
				machineGun.bulletAlive.remove(i);
			}

			GL11.glPopMatrix();
		}
	}
}
