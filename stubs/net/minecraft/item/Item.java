// Stand-in for Minecraft's net.minecraft.item.Item: only what the ww2 mod calls or overrides, with an id registry.
package net.minecraft.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;
import java.util.List;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item
{
	public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
	protected static Random field_77697_d = new Random();
	protected int field_77777_bU = 64;
	private int field_77699_b;
	protected boolean field_77787_bX;
	private CreativeTabs field_77701_a;
	private String field_77774_bZ;
	protected IIcon field_77791_bV;
	protected String field_111218_cA;

	public static int func_150891_b(Item item)
	{
		return item == null ? 0 : field_150901_e.func_148757_b(item);
	}

	public static Item func_150899_d(int id)
	{
		return (Item)field_150901_e.func_148754_a(id);
	}

	public static Item func_150898_a(Block block)
	{
		return ItemBlock.forBlock(block);
	}

	public Item func_77625_d(int size)
	{
		field_77777_bU = size;
		return this;
	}

	public int func_77639_j()
	{
		return field_77777_bU;
	}

	public int getItemStackLimit(ItemStack stack)
	{
		return func_77639_j();
	}

	public int func_77647_b(int damage)
	{
		return 0;
	}

	public boolean func_77614_k()
	{
		return field_77787_bX;
	}

	public int func_77612_l()
	{
		return field_77699_b;
	}

	public Item func_77656_e(int max)
	{
		field_77699_b = max;
		return this;
	}

	public boolean func_77645_m()
	{
		return field_77699_b > 0 && !field_77787_bX;
	}

	public int getMaxDamage(ItemStack stack)
	{
		return func_77612_l();
	}

	public int getDamage(ItemStack stack)
	{
		return stack.field_77991_e;
	}

	public void setDamage(ItemStack stack, int damage)
	{
		stack.field_77991_e = Math.max(damage, 0);
	}

	public boolean isDamaged(ItemStack stack)
	{
		return stack.field_77991_e > 0;
	}

	public Item func_77655_b(String name)
	{
		field_77774_bZ = name;
		return this;
	}

	public String func_77658_a()
	{
		return "item." + field_77774_bZ;
	}

	public String func_77667_c(ItemStack stack)
	{
		return "item." + field_77774_bZ;
	}

	public String func_77653_i(ItemStack stack)
	{
		return StatCollector.func_74838_a(func_77667_c(stack) + ".name");
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		field_77701_a = tab;
		return this;
	}

	public CreativeTabs func_77640_w()
	{
		return field_77701_a;
	}

	public CreativeTabs[] getCreativeTabs()
	{
		return new CreativeTabs[] {func_77640_w()};
	}

	public Item func_111206_d(String name)
	{
		field_111218_cA = name;
		return this;
	}

	protected String func_111208_A()
	{
		return field_111218_cA == null ? "MISSING_ICON_ITEM_" + func_150891_b(this) + "_" + field_77774_bZ : field_111218_cA;
	}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	public void onUsingTick(ItemStack stack, EntityPlayer player, int count)
	{
	}

	public void onArmorTick(World world, EntityPlayer player, ItemStack stack)
	{
	}

	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld)
	{
	}

	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.none;
	}

	public int func_77626_a(ItemStack stack)
	{
		return 0;
	}

	public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft)
	{
	}

	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
	}

	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type)
	{
		return null;
	}

	@SideOnly(Side.CLIENT)
	public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int slot)
	{
		return null;
	}

	// ---- icons: nothing is drawn, icons only carry their names ----

	public void func_94581_a(IIconRegister register)
	{
		field_77791_bV = register.func_94245_a(func_111208_A());
	}

	public IIcon func_77617_a(int damage)
	{
		return field_77791_bV;
	}

	public IIcon func_77618_c(int damage, int pass)
	{
		return func_77617_a(damage);
	}

	public IIcon getIcon(ItemStack stack, int pass)
	{
		return func_77618_c(stack.func_77960_j(), pass);
	}

	public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
	{
		return getIcon(stack, renderPass);
	}

	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
	}

	public String toString()
	{
		return getClass().getSimpleName() + "[" + field_150901_e.func_148750_c(this) + "]";
	}
}
