package ww2.renders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.items.ItemGrenade;
import ww2.models.ModelGrenadeBase;

/**
 * Draws a thrown grenade with the model of the grenade item it is made for (a thrown grenade does
 * not keep the item it came from) and the texture named after that item.
 */
public class RenderGrenade extends Render
{
	private final ModelGrenadeBase model;
	private final ResourceLocation texture;

	public RenderGrenade(ItemGrenade grenade)
	{
		model = grenade.model;
		// Built once per renderer. The first five characters of the item's name are cut off before
		// it is used as the file name.
		texture = new ResourceLocation("ww2:textures/entity/" + grenade.func_77658_a().substring(5) + ".png");
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
		// Mirrors y and x after turning to face the entity's yaw.
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(func_110775_a(entity));
		// 0.0625 is 1/16, so sixteen model units span one block.
		model.func_78088_a(entity, 0, 0, 0, 0, 0, 0.0625F);
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return texture;
	}
}
