// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance: a base value with modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance
{
	private final IAttribute field_111136_b;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();
	private double field_111139_e;

	public ModifiableAttributeInstance(BaseAttributeMap map, IAttribute attribute)
	{
		this.field_111136_b = attribute;
		this.field_111139_e = attribute.func_111110_b();
	}

	public IAttribute func_111123_a()
	{
		return field_111136_b;
	}

	public double func_111125_b()
	{
		return field_111139_e;
	}

	public void func_111128_a(double value)
	{
		field_111139_e = value;
	}

	public AttributeModifier func_111127_a(UUID id)
	{
		return modifiers.get(id);
	}

	public void func_111121_a(AttributeModifier modifier)
	{
		modifiers.put(modifier.func_111167_a(), modifier);
	}

	public void func_111124_b(AttributeModifier modifier)
	{
		modifiers.remove(modifier.func_111167_a());
	}

	public double func_111126_e()
	{
		double value = field_111139_e;
		for (AttributeModifier m : modifiers.values())
		{
			if (m.func_111169_c() == 0)
			{
				value += m.func_111164_d();
			}
		}
		double result = value;
		for (AttributeModifier m : modifiers.values())
		{
			if (m.func_111169_c() == 1)
			{
				result += value * m.func_111164_d();
			}
		}
		for (AttributeModifier m : modifiers.values())
		{
			if (m.func_111169_c() == 2)
			{
				result *= 1.0D + m.func_111164_d();
			}
		}
		return field_111136_b.func_111109_a(result);
	}
}
