// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.RangedAttribute: an attribute clamped to a range.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute
{
	private final String name;
	private final double defaultValue;
	private final double minimumValue;
	private final double maximumValue;
	private boolean shouldWatch;

	public RangedAttribute(String name, double defaultValue, double min, double max)
	{
		this.name = name;
		this.defaultValue = defaultValue;
		this.minimumValue = min;
		this.maximumValue = max;
	}

	public RangedAttribute func_111112_a(boolean watch)
	{
		shouldWatch = watch;
		return this;
	}

	public String func_111108_a()
	{
		return name;
	}

	public double func_111109_a(double value)
	{
		return value < minimumValue ? minimumValue : (value > maximumValue ? maximumValue : value);
	}

	public double func_111110_b()
	{
		return defaultValue;
	}
}
