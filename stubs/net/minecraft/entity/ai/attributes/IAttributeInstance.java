// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.IAttributeInstance: an attribute's base value and modifiers on one entity.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public interface IAttributeInstance
{
	double func_111125_b();

	void func_111128_a(double value);

	AttributeModifier func_111127_a(UUID id);

	void func_111121_a(AttributeModifier modifier);

	void func_111124_b(AttributeModifier modifier);

	double func_111126_e();
}
