// Stand-in for Minecraft's net.minecraft.client.renderer.Tessellator: accepts vertices and draws nothing.
package net.minecraft.client.renderer;

public class Tessellator
{
	public static Tessellator field_78398_a = new Tessellator();
	public boolean field_78415_z;
	private int vertexCount;

	public int func_78381_a()
	{
		int n = vertexCount;
		vertexCount = 0;
		return n;
	}

	public void func_78382_b()
	{
		func_78371_b(7);
	}

	public void func_78371_b(int mode)
	{
		// Starts a batch even when one is open; Minecraft throws then.
		field_78415_z = true;
		vertexCount = 0;
	}

	public void func_78380_c(int brightness)
	{
	}

	public void func_78386_a(float r, float g, float b)
	{
	}

	public void func_78374_a(double x, double y, double z, double u, double v)
	{
		++vertexCount;
	}
}
