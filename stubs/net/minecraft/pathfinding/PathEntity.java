// Stand-in for Minecraft's net.minecraft.pathfinding.PathEntity: a straight path to one target point.
package net.minecraft.pathfinding;

public class PathEntity
{
	public final double targetX;
	public final double targetY;
	public final double targetZ;
	private boolean finished;

	public PathEntity(double x, double y, double z)
	{
		this.targetX = x;
		this.targetY = y;
		this.targetZ = z;
	}

	public boolean func_75879_b()
	{
		return finished;
	}

	public void finish()
	{
		finished = true;
	}
}
