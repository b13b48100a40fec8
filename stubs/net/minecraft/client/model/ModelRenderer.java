// Stand-in for Minecraft's net.minecraft.client.model.ModelRenderer: a model part's boxes, rotation point, angles and offsets; render draws nothing.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer
{
	public float field_78801_a;
	public float field_78799_b;
	private int field_78803_o;
	private int field_78813_p;
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public boolean field_78809_i;
	public boolean field_78806_j = true;
	public boolean field_78807_k;
	public List field_78804_l = new ArrayList();
	public final String field_78802_n;
	private ModelBase field_78810_s;

	public ModelRenderer(ModelBase model, String name)
	{
		this.field_78801_a = 64.0F;
		this.field_78799_b = 32.0F;
		this.field_78810_s = model;
		model.field_78092_r.add(this);
		this.field_78802_n = name;
		this.func_78787_b(model.field_78090_t, model.field_78089_u);
	}

	public ModelRenderer(ModelBase model)
	{
		this(model, null);
	}

	public ModelRenderer(ModelBase model, int textureX, int textureY)
	{
		this(model);
		this.func_78784_a(textureX, textureY);
	}

	public ModelRenderer func_78784_a(int x, int y)
	{
		field_78803_o = x;
		field_78813_p = y;
		return this;
	}

	public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d)
	{
		// Boxes are kept as {x, y, z, w, h, d, inflate} arrays rather than Minecraft's ModelBox
		// objects.
		field_78804_l.add(new float[] {x, y, z, w, h, d, 0.0F});
		return this;
	}

	public void func_78790_a(float x, float y, float z, int w, int h, int d, float inflate)
	{
		field_78804_l.add(new float[] {x, y, z, w, h, d, inflate});
	}

	public void func_78793_a(float x, float y, float z)
	{
		field_78800_c = x;
		field_78797_d = y;
		field_78798_e = z;
	}

	/**
	 * Draws nothing; Minecraft draws the boxes at the rotation point and angles, with child parts.
	 */
	public void func_78785_a(float scale)
	{
	}

	public ModelRenderer func_78787_b(int width, int height)
	{
		field_78801_a = (float)width;
		field_78799_b = (float)height;
		return this;
	}
}
