// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.AttributeModifier: an amount added (op 0), multiplied on the base (op 1) or on the total (op 2).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
	private final double field_111174_a;
	private final int field_111172_b;
	private final String field_111173_c;
	private final UUID field_111170_d;
	private boolean field_111171_e = true;

	public AttributeModifier(String name, double amount, int operation)
	{
		this(UUID.randomUUID(), name, amount, operation);
	}

	public AttributeModifier(UUID id, String name, double amount, int operation)
	{
		this.field_111170_d = id;
		this.field_111173_c = name;
		this.field_111174_a = amount;
		this.field_111172_b = operation;
	}

	public UUID func_111167_a()
	{
		return field_111170_d;
	}

	public int func_111169_c()
	{
		return field_111172_b;
	}

	public double func_111164_d()
	{
		return field_111174_a;
	}

	public AttributeModifier func_111168_a(boolean saved)
	{
		field_111171_e = saved;
		return this;
	}

	public boolean equals(Object o)
	{
		return o instanceof AttributeModifier && field_111170_d.equals(((AttributeModifier)o).field_111170_d);
	}

	public int hashCode()
	{
		return field_111170_d.hashCode();
	}

	public String toString()
	{
		return "AttributeModifier{amount=" + field_111174_a + ", operation=" + field_111172_b + ", name='" + field_111173_c + "', id=" + field_111170_d + "}";
	}
}
