// Stand-in for Minecraft's net.minecraft.entity.ai.EntityAITasks: a plain prioritized task list.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks
{
	public List field_75782_a = new ArrayList();
	private List field_75780_b = new ArrayList();

	public EntityAITasks(Object profiler)
	{
	}

	/** Starts tasks that should run and are not blocked by a running task of higher priority sharing mutex bits; ticks running tasks. */
	public void func_75774_a()
	{
		for (Object o : new ArrayList(field_75782_a))
		{
			EntityAITaskEntry e = (EntityAITaskEntry)o;
			boolean running = field_75780_b.contains(e);
			if (running)
			{
				if (!e.field_75733_a.func_75253_b())
				{
					e.field_75733_a.func_75251_c();
					field_75780_b.remove(e);
				}
				continue;
			}
			if (canUse(e) && e.field_75733_a.func_75250_a())
			{
				e.field_75733_a.func_75249_e();
				field_75780_b.add(e);
			}
		}
		for (Object o : new ArrayList(field_75780_b))
		{
			((EntityAITaskEntry)o).field_75733_a.func_75246_d();
		}
	}

	private boolean canUse(EntityAITaskEntry entry)
	{
		for (Object o : new ArrayList(field_75780_b))
		{
			EntityAITaskEntry other = (EntityAITaskEntry)o;
			if ((entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) != 0)
			{
				if (entry.field_75731_b >= other.field_75731_b || !other.field_75733_a.func_75252_g())
				{
					return false;
				}
				other.field_75733_a.func_75251_c();
				field_75780_b.remove(other);
			}
		}
		return true;
	}

	public class EntityAITaskEntry
	{
		public EntityAIBase field_75733_a;
		public int field_75731_b;

		public EntityAITaskEntry(int priority, EntityAIBase task)
		{
			this.field_75731_b = priority;
			this.field_75733_a = task;
		}
	}
}
