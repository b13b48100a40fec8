package ww2.renders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.entity.EntityMachineGun;

/**
 * Draws a placed machine gun with its model (ModelMGBase) and its gun's texture: the tripod, the
 * gun on it while nobody mans it (a gunner holds the gun as an item), and the casings thrown out
 * by the gunner's fire frames.
 */
public class RenderMachineGun extends Render
{
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		EntityMachineGun gun = (EntityMachineGun)entity;
		// The gunner's held stack carries the fire frame. An unmanned gun uses 0.
		ItemStack held = gun.field_70153_n instanceof EntityPlayer ? ((EntityPlayer)gun.field_70153_n).func_71124_b(0) : null;
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(func_110775_a(gun));
		gun.model.renderTripod(gun, 0, 0, 0, 0, 0, 0.0625F, 0, 1);
		// With a gunner aboard, the gun is drawn as the held item, so only the tripod is drawn
		// here.
		if(gun.field_70153_n == null)
		{
			gun.model.renderSimple(gun, 0, 0, 0, 0, 0, 0.0625F, 0, 1);
		}
		// Read only from a stack that has a tag. A tag without firean reads 0.
		gun.model.renderBullet(held != null && held.field_77990_d != null ? held.field_77990_d.func_74762_e("firean") : 0, gun);
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		EntityMachineGun gun = (EntityMachineGun)entity;
		// A new location every frame, built from the gun item's tpath and texName.
		return new ResourceLocation("ww2:textures/model/guns/" + gun.item.tpath + "/" + gun.item.texName + ".png");
	}
}
