// Stand-in for Minecraft's net.minecraft.entity.monster.EntityZombie: a plain zombie mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityZombie extends EntityMob
{
	public EntityZombie(World world)
	{
		super(world);
		this.func_70105_a(0.6F, 1.8F);
	}

	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23000000417232513D);
		func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
	}

	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_75682_a(12, Byte.valueOf((byte)0));
		field_70180_af.func_75682_a(13, Byte.valueOf((byte)0));
		field_70180_af.func_75682_a(14, Byte.valueOf((byte)0));
	}

	public int func_70658_aO()
	{
		int armor = super.func_70658_aO() + 2;
		return armor > 20 ? 20 : armor;
	}

	public boolean func_70631_g_()
	{
		return field_70180_af.func_75683_a(12) == 1;
	}
}
