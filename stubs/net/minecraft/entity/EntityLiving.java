// Stand-in for Minecraft's net.minecraft.entity.EntityLiving: AI task lists, navigator, target, equipment.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class EntityLiving extends EntityLivingBase
{
	protected int field_70728_aV;
	protected EntityAITasks field_70714_bg;
	protected EntityAITasks field_70715_bh;
	private EntityLivingBase field_70696_bz;
	private PathNavigate field_70699_by;
	private ItemStack[] field_82182_bS = new ItemStack[5];
	protected float[] field_82174_bp = new float[5];
	private Entity field_70776_bF;
	protected int field_70700_bx;

	public EntityLiving(World world)
	{
		super(world);
		this.field_70714_bg = new EntityAITasks(null);
		this.field_70715_bh = new EntityAITasks(null);
		this.field_70699_by = new PathNavigate(this, world);
		for (int i = 0; i < field_82174_bp.length; ++i)
		{
			field_82174_bp[i] = 0.085F;
		}
	}

	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
	}

	public PathNavigate func_70661_as()
	{
		return field_70699_by;
	}

	public EntityLivingBase func_70638_az()
	{
		return field_70696_bz;
	}

	public void func_70624_b(EntityLivingBase target)
	{
		field_70696_bz = target;
		MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, target));
	}

	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_75682_a(11, Byte.valueOf((byte)0));
		field_70180_af.func_75682_a(10, "");
	}

	public void func_70030_z()
	{
		super.func_70030_z();
	}

	public void func_70071_h_()
	{
		super.func_70071_h_();
	}

	public void func_70657_f(float forward)
	{
		field_70701_bs = forward;
	}

	public void func_70659_e(float speed)
	{
		super.func_70659_e(speed);
		func_70657_f(speed);
	}

	public void func_70636_d()
	{
		super.func_70636_d();
	}

	public boolean func_70650_aV()
	{
		return false;
	}

	protected boolean func_70692_ba()
	{
		return true;
	}

	protected void func_70623_bb()
	{
	}

	/** Ticks the target tasks, the tasks and the navigator, in the host's order. */
	protected void func_70619_bc()
	{
		++field_70708_bq;
		field_70715_bh.func_75774_a();
		field_70714_bg.func_75774_a();
		field_70699_by.func_75501_e();
		func_70629_bd();
	}

	protected void func_70626_be()
	{
		super.func_70626_be();
		field_70702_br = 0.0F;
		field_70701_bs = 0.0F;
		func_70623_bb();
		if (field_70776_bF != null)
		{
			func_70625_a(field_70776_bF, 10.0F, (float)func_70646_bf());
			if (field_70700_bx-- <= 0 || field_70776_bF.field_70128_L || field_70776_bF.func_70068_e(this) > 64.0D)
			{
				field_70776_bF = null;
			}
		}
	}

	public int func_70646_bf()
	{
		return 40;
	}

	public void func_70625_a(Entity target, float maxYaw, float maxPitch)
	{
		double dx = target.field_70165_t - field_70165_t;
		double dz = target.field_70161_v - field_70161_v;
		double dy;
		if (target instanceof EntityLivingBase)
		{
			EntityLivingBase living = (EntityLivingBase)target;
			dy = living.field_70163_u + (double)living.func_70047_e() - (field_70163_u + (double)func_70047_e());
		}
		else
		{
			dy = (target.field_70121_D.field_72338_b + target.field_70121_D.field_72337_e) / 2.0D - (field_70163_u + (double)func_70047_e());
		}
		double dist = (double)MathHelper.func_76133_a(dx * dx + dz * dz);
		float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		float pitch = (float)(-(Math.atan2(dy, dist) * 180.0D / Math.PI));
		field_70125_A = func_70663_b(field_70125_A, pitch, maxPitch);
		field_70177_z = func_70663_b(field_70177_z, yaw, maxYaw);
	}

	private float func_70663_b(float current, float target, float max)
	{
		float d = MathHelper.func_76142_g(target - current);
		if (d > max)
		{
			d = max;
		}
		if (d < -max)
		{
			d = -max;
		}
		return current + d;
	}

	public ItemStack func_70694_bm()
	{
		return field_82182_bS[0];
	}

	public ItemStack func_71124_b(int slot)
	{
		return field_82182_bS[slot];
	}

	public void func_70062_b(int slot, ItemStack stack)
	{
		field_82182_bS[slot] = stack;
	}

	public ItemStack[] func_70035_c()
	{
		return field_82182_bS;
	}

	public IEntityLivingData func_110161_a(IEntityLivingData data)
	{
		return data;
	}

	public String func_70005_c_()
	{
		return func_94056_bM() ? func_94057_bL() : super.func_70005_c_();
	}

	public String func_94057_bL()
	{
		return field_70180_af.func_75681_e(10);
	}

	public boolean func_94056_bM()
	{
		return field_70180_af.func_75681_e(10).length() > 0;
	}

	public final boolean func_130002_c(EntityPlayer player)
	{
		return func_70085_c(player);
	}

	protected boolean func_70085_c(EntityPlayer player)
	{
		return false;
	}
}
