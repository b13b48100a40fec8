// Stand-in for Minecraft's net.minecraft.entity.player.PlayerCapabilities: creative mode and the walk speed.
package net.minecraft.entity.player;

public class PlayerCapabilities
{
	public boolean field_75098_d;
	private float walkSpeed;

	public void func_82877_b(float speed)
	{
		walkSpeed = speed;
	}
}
