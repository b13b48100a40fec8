// Stand-in for Minecraft's net.minecraft.util.IChatComponent: only what the ww2 mod calls.
package net.minecraft.util;

public interface IChatComponent extends Iterable
{
	ChatStyle func_150256_b();

	String func_150261_e();

	String func_150260_c();
}
