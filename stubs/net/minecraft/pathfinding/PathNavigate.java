// Stand-in for Minecraft's net.minecraft.pathfinding.PathNavigate: a mob's navigator; the stand-in finds no paths, so there is none to clear.
package net.minecraft.pathfinding;

public class PathNavigate
{
	public void func_75499_g()
	{
	}
}
