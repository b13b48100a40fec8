// Stand-in for Minecraft's net.minecraft.util.Timer: ticks per second and the partial tick.
package net.minecraft.util;

public class Timer
{
	float field_74282_a;
	public int field_74280_b;
	public float field_74281_c;
	public float field_74278_d = 1.0F;
	public float field_74279_e;
	private long lastTime = System.currentTimeMillis();

	public Timer(float ticksPerSecond)
	{
		this.field_74282_a = ticksPerSecond;
	}

	public void func_74275_a()
	{
		long now = System.currentTimeMillis();
		// Elapsed time is not clamped here, unlike Minecraft's timer, which bounds each step to 0
		// to 1 second.
		float ticks = (float)(now - lastTime) / 1000.0F * field_74282_a * field_74278_d;
		lastTime = now;
		field_74279_e += ticks;
		field_74280_b = (int)field_74279_e;
		field_74279_e -= (float)field_74280_b;
		if (field_74280_b > 10)
		{
			field_74280_b = 10;
		}
		field_74281_c = field_74279_e;
	}
}
