// Stand-in for Minecraft's net.minecraft.entity.EntityLiving: a mob with a navigator, an attack target, equipment and a way to face things.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
	private final PathNavigate navigator = new PathNavigate();
	private final ItemStack[] equipment = new ItemStack[5];
	private EntityLivingBase target;

	public EntityLiving(World world)
	{
		super(world);
	}

	public PathNavigate func_70661_as()
	{
		return navigator;
	}

	public EntityLivingBase func_70638_az()
	{
		return target;
	}

	public void func_70624_b(EntityLivingBase target)
	{
		this.target = target;
	}

	/** Whether the mob may be removed when no player is near; the stand-in removes none. */
	protected boolean func_70692_ba()
	{
		return true;
	}

	/** Turns toward the target's eyes by at most the given degrees. */
	public void func_70625_a(Entity target, float maxYaw, float maxPitch)
	{
		double dx = target.field_70165_t - field_70165_t;
		// Aims at any target's eyes; Minecraft aims at the box middle of a non-living target.
		double dy = target.field_70163_u + target.func_70047_e() - (field_70163_u + func_70047_e());
		double dz = target.field_70161_v - field_70161_v;
		float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		float pitch = (float)(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
		field_70125_A += MathHelper.func_76131_a(MathHelper.func_76142_g(pitch - field_70125_A), -maxPitch, maxPitch);
		field_70177_z += MathHelper.func_76131_a(MathHelper.func_76142_g(yaw - field_70177_z), -maxYaw, maxYaw);
	}

	public ItemStack func_71124_b(int slot)
	{
		return equipment[slot];
	}

	public void func_70062_b(int slot, ItemStack stack)
	{
		equipment[slot] = stack;
	}

	public IEntityLivingData func_110161_a(IEntityLivingData data)
	{
		return data;
	}
}
