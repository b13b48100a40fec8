// Stand-in for Minecraft's net.minecraft.entity.player.PlayerCapabilities: the player's abilities.
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;

public class PlayerCapabilities
{
	public boolean field_75102_a;
	public boolean field_75100_b;
	public boolean field_75101_c;
	public boolean field_75098_d;
	public boolean field_75099_e = true;
	private float field_75096_f = 0.05F;
	private float field_75097_g = 0.1F;

	public void func_75091_a(NBTTagCompound tag)
	{
		NBTTagCompound abilities = new NBTTagCompound();
		abilities.func_74757_a("invulnerable", field_75102_a);
		abilities.func_74757_a("flying", field_75100_b);
		abilities.func_74757_a("mayfly", field_75101_c);
		abilities.func_74757_a("instabuild", field_75098_d);
		abilities.func_74757_a("mayBuild", field_75099_e);
		abilities.func_74776_a("flySpeed", field_75096_f);
		abilities.func_74776_a("walkSpeed", field_75097_g);
		tag.func_74782_a("abilities", abilities);
	}

	public void func_75095_b(NBTTagCompound tag)
	{
		if (tag.func_150297_b("abilities", 10))
		{
			NBTTagCompound abilities = tag.func_74775_l("abilities");
			field_75102_a = abilities.func_74767_n("invulnerable");
			field_75100_b = abilities.func_74767_n("flying");
			field_75101_c = abilities.func_74767_n("mayfly");
			field_75098_d = abilities.func_74767_n("instabuild");
			if (abilities.func_150297_b("flySpeed", 99))
			{
				field_75096_f = abilities.func_74760_g("flySpeed");
				field_75097_g = abilities.func_74760_g("walkSpeed");
			}
			if (abilities.func_150297_b("mayBuild", 1))
			{
				field_75099_e = abilities.func_74767_n("mayBuild");
			}
		}
	}

	public void func_82877_b(float speed)
	{
		field_75097_g = speed;
	}
}
