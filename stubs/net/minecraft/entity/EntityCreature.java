// Stand-in for Minecraft's net.minecraft.entity.EntityCreature: a mob with an entity to attack and a home area.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving
{
	protected Entity field_70789_a;
	protected boolean field_70787_b;
	protected int field_70788_c;

	public EntityCreature(World world)
	{
		super(world);
	}

	protected boolean func_70780_i()
	{
		return false;
	}

	/** Old-style AI: find a target, attack it in reach, else walk straight toward it. */
	protected void func_70626_be()
	{
		if (field_70788_c > 0)
		{
			--field_70788_c;
		}
		field_70787_b = func_70780_i();
		if (field_70789_a == null)
		{
			field_70789_a = func_70782_k();
		}
		else if (field_70789_a.func_70089_S())
		{
			float dist = field_70789_a.func_70032_d(this);
			if (func_70685_l(field_70789_a))
			{
				func_70785_a(field_70789_a, dist);
			}
		}
		else
		{
			field_70789_a = null;
		}
		if (field_70789_a != null && !field_70787_b)
		{
			func_70661_as().func_75497_a(field_70789_a, 1.0D);
		}
		func_70661_as().func_75501_e();
		field_70703_bu = false;
	}

	protected void func_70785_a(Entity target, float distance)
	{
	}

	protected Entity func_70782_k()
	{
		return null;
	}
}
