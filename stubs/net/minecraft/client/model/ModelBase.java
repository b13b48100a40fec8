// Stand-in for Minecraft's net.minecraft.client.model.ModelBase: model parts and pose state; rendering draws nothing.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.entity.Entity;

public abstract class ModelBase
{
	public float field_78095_p;
	public boolean field_78093_q;
	public boolean field_78091_s = true;
	public List field_78092_r = new ArrayList();
	public int field_78090_t = 64;
	public int field_78089_u = 32;

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale)
	{
	}

	public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity)
	{
	}

	public ModelRenderer func_85181_a(Random rand)
	{
		// An empty part list gives null here; Minecraft's nextInt call throws on it.
		return field_78092_r.isEmpty() ? null : (ModelRenderer)field_78092_r.get(rand.nextInt(field_78092_r.size()));
	}
}
