package ww2.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * An open parachute carrying its player: it keeps the push the player was given, then sinks slowly
 * and is gone once it touches the ground or loses its rider.
 */
public class EntityParachute extends Entity
{
	/** The fastest it sinks, in blocks a tick. */
	public static final double FALL_SPEED = 0.15D;

	public EntityParachute(World world)
	{
		super(world);
		func_70105_a(0.6F, 1.8F);
	}

	public EntityParachute(World world, EntityPlayer player)
	{
		this(world);
		func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
		field_70159_w = player.field_70159_w;
		field_70181_x = player.field_70181_x;
		field_70179_y = player.field_70179_y;
		player.func_70078_a(this);
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// It falls as its player would, but never faster than FALL_SPEED.
		field_70181_x = (field_70181_x - 0.08D) * 0.98D;
		// From rest it sinks 0.0784 the first tick, then (0.0784 + 0.08) × 0.98 ≈ 0.155, so it is
		// held at 0.15 from the second tick on. A player already falling faster than 0.15 is held
		// at once.
		if(field_70181_x < -FALL_SPEED)
		{
			field_70181_x = -FALL_SPEED;
		}
		// The sideways push fades by 5% a tick, so after 20 ticks about 36% of it is left.
		field_70159_w *= 0.95D;
		field_70179_y *= 0.95D;
		// Neither it nor its rider counts a fall, so landing does not hurt.
		field_70143_R = 0.0F;
		if(field_70153_n != null)
		{
			field_70153_n.field_70143_R = 0.0F;
		}
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		// Gone, the rider stands where it landed.
		if(!field_70170_p.field_72995_K && (field_70153_n == null || field_70122_E))
		{
			func_70106_y();
		}
	}

	/** A player rides 0.5 below the seat (its func_70033_W), so its feet are at the parachute's own position. */
	@Override
	public double func_70042_X()
	{
		return 0.5D;
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
	}
}
