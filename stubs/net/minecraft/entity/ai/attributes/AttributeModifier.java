// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.AttributeModifier: an id, an amount and an operation (0 add, 1 share of base, 2 factor).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
	private final UUID id;
	private final double amount;
	private final int operation;

	public AttributeModifier(String name, double amount, int operation)
	{
		this(UUID.randomUUID(), name, amount, operation);
	}

	public AttributeModifier(UUID id, String name, double amount, int operation)
	{
		// The name is not kept, unlike Minecraft's.
		this.id = id;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID func_111167_a()
	{
		return id;
	}

	public int func_111169_c()
	{
		return operation;
	}

	public double func_111164_d()
	{
		return amount;
	}

	/** Whether the modifier is saved with the entity; the stand-in saves no modifiers. */
	public AttributeModifier func_111168_a(boolean saved)
	{
		return this;
	}
}
