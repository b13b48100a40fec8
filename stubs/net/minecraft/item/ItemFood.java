// Stand-in for Minecraft's net.minecraft.item.ItemFood: food eaten over 32 ticks.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemFood extends Item
{
	public final int field_77855_a;
	private final int field_77853_b;
	private final float field_77854_c;
	private final boolean field_77856_bY;
	private boolean field_77852_bZ;
	private int field_77851_ca;
	private int field_77850_cb;
	private int field_77857_cc;
	private float field_77858_cd;

	public ItemFood(int heal, float saturation, boolean wolfFood)
	{
		this.field_77855_a = 32;
		this.field_77853_b = heal;
		this.field_77856_bY = wolfFood;
		this.field_77854_c = saturation;
		this.func_77637_a(net.minecraft.creativetab.CreativeTabs.field_78039_h);
	}

	public ItemFood(int heal, boolean wolfFood)
	{
		this(heal, 0.6F, wolfFood);
	}

	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		--stack.field_77994_a;
		player.func_71024_bL().func_151686_a(this, stack);
		world.func_72956_a(player, "random.burp", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
		func_77849_c(stack, world, player);
		return stack;
	}

	protected void func_77849_c(ItemStack stack, World world, EntityPlayer player)
	{
		if (!world.field_72995_K && field_77851_ca > 0 && world.field_73012_v.nextFloat() < field_77858_cd)
		{
			player.func_70690_d(new PotionEffect(field_77851_ca, field_77850_cb * 20, field_77857_cc));
		}
	}

	public int func_77626_a(ItemStack stack)
	{
		return 32;
	}

	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.eat;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (player.func_71043_e(field_77852_bZ))
		{
			player.func_71008_a(stack, func_77626_a(stack));
		}
		return stack;
	}

	public int func_150905_g(ItemStack stack)
	{
		return field_77853_b;
	}

	public float func_150906_h(ItemStack stack)
	{
		return field_77854_c;
	}
}
