// Stand-in for Minecraft's net.minecraft.client.model.ModelBiped: the biped parts with the host's rotation points; posing is plain, rendering draws nothing.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase
{
	public ModelRenderer field_78116_c;
	public ModelRenderer field_78114_d;
	public ModelRenderer field_78115_e;
	public ModelRenderer field_78112_f;
	public ModelRenderer field_78113_g;
	public ModelRenderer field_78123_h;
	public ModelRenderer field_78124_i;
	public ModelRenderer field_78121_j;
	public ModelRenderer field_78122_k;
	public int field_78119_l;
	public int field_78120_m;
	public boolean field_78117_n;
	public boolean field_78118_o;

	public ModelBiped()
	{
		this(0.0F);
	}

	public ModelBiped(float inflate)
	{
		this(inflate, 0.0F, 64, 32);
	}

	public ModelBiped(float inflate, float yOffset, int textureWidth, int textureHeight)
	{
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;
		this.field_78122_k = new ModelRenderer(this, 0, 0);
		this.field_78122_k.func_78790_a(-5.0F, 0.0F, -1.0F, 10, 16, 1, inflate);
		this.field_78121_j = new ModelRenderer(this, 24, 0);
		this.field_78121_j.func_78790_a(-3.0F, -6.0F, -1.0F, 6, 6, 1, inflate);
		this.field_78116_c = new ModelRenderer(this, 0, 0);
		this.field_78116_c.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate);
		this.field_78116_c.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
		this.field_78114_d = new ModelRenderer(this, 32, 0);
		this.field_78114_d.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate + 0.5F);
		this.field_78114_d.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
		this.field_78115_e = new ModelRenderer(this, 16, 16);
		this.field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, inflate);
		this.field_78115_e.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
		this.field_78112_f = new ModelRenderer(this, 40, 16);
		this.field_78112_f.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, inflate);
		this.field_78112_f.func_78793_a(-5.0F, 2.0F + yOffset, 0.0F);
		this.field_78113_g = new ModelRenderer(this, 40, 16);
		this.field_78113_g.field_78809_i = true;
		this.field_78113_g.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, inflate);
		this.field_78113_g.func_78793_a(5.0F, 2.0F + yOffset, 0.0F);
		this.field_78123_h = new ModelRenderer(this, 0, 16);
		this.field_78123_h.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, inflate);
		this.field_78123_h.func_78793_a(-1.9F, 12.0F + yOffset, 0.0F);
		this.field_78124_i = new ModelRenderer(this, 0, 16);
		this.field_78124_i.field_78809_i = true;
		this.field_78124_i.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, inflate);
		this.field_78124_i.func_78793_a(1.9F, 12.0F + yOffset, 0.0F);
	}

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale)
	{
		// Only poses the model; Minecraft then renders the head, body, limbs and headwear, scaling
		// them for children.
		func_78087_a(limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity);
	}

	/** Posing is left to the subclasses; nothing is drawn. */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity)
	{
	}

	/**
	 * Draws no ears; Minecraft renders the ear part here.
	 */
	public void func_78111_c(float scale)
	{
	}
}
