// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance: a base value with modifiers by id.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance
{
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();
	private double base;

	public ModifiableAttributeInstance(IAttribute attribute)
	{
		this.base = attribute.func_111110_b();
	}

	public double func_111125_b()
	{
		return base;
	}

	public void func_111128_a(double value)
	{
		base = value;
	}

	public AttributeModifier func_111127_a(UUID id)
	{
		return modifiers.get(id);
	}

	public void func_111121_a(AttributeModifier modifier)
	{
		// An id already present is replaced; Minecraft throws IllegalArgumentException.
		modifiers.put(modifier.func_111167_a(), modifier);
	}

	public void func_111124_b(AttributeModifier modifier)
	{
		modifiers.remove(modifier.func_111167_a());
	}

	/** Operation 0 adds its amount, 1 adds that share of the base, 2 then scales the whole by one plus its amount. */
	public double func_111126_e()
	{
		double added = base;
		double shares = 0.0D;
		double factor = 1.0D;
		for (AttributeModifier m : modifiers.values())
		{
			if (m.func_111169_c() == 0)
			{
				added += m.func_111164_d();
			}
			else if (m.func_111169_c() == 1)
			{
				shares += m.func_111164_d();
			}
			else
			{
				factor *= 1.0D + m.func_111164_d();
			}
		}
		return Math.max(0.0D, added * (1.0D + shares) * factor);
	}
}
