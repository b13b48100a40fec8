// Stand-in for Minecraft's net.minecraft.entity.player.PlayerCapabilities: the player's abilities.
package net.minecraft.entity.player;

public class PlayerCapabilities
{
	public boolean field_75102_a;
	public boolean field_75098_d;
	private float field_75097_g = 0.1F;

	public void func_82877_b(float speed)
	{
		field_75097_g = speed;
	}
}
