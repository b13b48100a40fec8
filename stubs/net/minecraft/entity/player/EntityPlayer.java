// Stand-in for Minecraft's net.minecraft.entity.player.EntityPlayer: only what the ww2 mod calls or overrides; chat lines are recorded.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender
{
	/** Stand-in hook: called with the player and the plain text of every chat line the player receives. */
	public static final List<BiConsumer<EntityPlayer, String>> chatListeners = Collections.synchronizedList(new ArrayList<BiConsumer<EntityPlayer, String>>());
	/** Stand-in record of the chat lines this player received, oldest first. */
	public final List<String> receivedChat = new ArrayList<String>();
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71069_bz;
	public Container field_71070_bA;
	protected FoodStats field_71100_bB = new FoodStats();
	protected int field_71101_bC;
	public float field_71107_bF;
	public float field_71109_bG;
	public int field_71090_bL;
	public double field_71091_bM;
	public double field_71096_bN;
	public double field_71097_bO;
	public double field_71094_bP;
	public double field_71095_bQ;
	public double field_71085_bR;
	protected boolean field_71083_bS;
	private ChunkCoordinates field_71077_c;
	private boolean field_82248_d;
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public int field_71068_ca;
	public int field_71067_cb;
	public float field_71106_cc;
	private ItemStack field_71074_e;
	private int field_71072_f;
	protected float field_71102_ce = 0.02F;
	private final String username;
	public float eyeHeight;

	public EntityPlayer(World world, String name)
	{
		super(world);
		this.username = name;
		this.field_71069_bz = new PlayerContainer(field_71071_by, this);
		this.field_71070_bA = field_71069_bz;
		this.field_70129_M = 1.62F;
		ChunkCoordinates spawn = world == null ? new ChunkCoordinates(0, 64, 0) : world.func_72861_E();
		func_70012_b((double)spawn.field_71574_a + 0.5D, (double)(spawn.field_71572_b + 1), (double)spawn.field_71573_c + 0.5D, 0.0F, 0.0F);
		this.eyeHeight = getDefaultEyeHeight();
	}

	/** The player's inventory container: 36 main and 4 armour slots. */
	private static class PlayerContainer extends Container
	{
		PlayerContainer(InventoryPlayer inventory, EntityPlayer player)
		{
			for (int i = 0; i < 4; ++i)
			{
				func_75146_a(new Slot(inventory, inventory.func_70302_i_() - 1 - i, 8, 8 + i * 18));
			}
			for (int row = 0; row < 3; ++row)
			{
				for (int col = 0; col < 9; ++col)
				{
					func_75146_a(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
				}
			}
			for (int col = 0; col < 9; ++col)
			{
				func_75146_a(new Slot(inventory, col, 8 + col * 18, 142));
			}
		}

		public boolean func_75145_c(EntityPlayer player)
		{
			return true;
		}
	}

	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
	}

	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_75682_a(16, Byte.valueOf((byte)0));
		field_70180_af.func_75682_a(17, Float.valueOf(0.0F));
		field_70180_af.func_75682_a(18, Integer.valueOf(0));
	}

	public void func_71041_bz()
	{
		field_71074_e = null;
		field_71072_f = 0;
		func_70019_c(false);
	}

	/** Fires PlayerTickEvent START and END around the host's player update, as FML does. */
	public void func_70071_h_()
	{
		Side side = field_70170_p != null && field_70170_p.field_72995_K ? Side.CLIENT : Side.SERVER;
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(side, TickEvent.Phase.START, this));
		if (field_71074_e != null)
		{
			ItemStack current = field_71071_by.func_70448_g();
			if (current == field_71074_e)
			{
				field_71074_e.func_77973_b().onUsingTick(field_71074_e, this, field_71072_f);
				if (--field_71072_f == 0 && !field_70170_p.field_72995_K)
				{
					func_71036_o();
				}
			}
			else
			{
				func_71041_bz();
			}
		}
		if (field_71090_bL > 0)
		{
			--field_71090_bL;
		}
		super.func_70071_h_();
		if (!field_70170_p.field_72995_K && field_71070_bA != null && !field_71070_bA.func_75145_c(this))
		{
			func_71053_j();
			field_71070_bA = field_71069_bz;
		}
		field_71091_bM = field_71094_bP;
		field_71096_bN = field_71095_bQ;
		field_71097_bO = field_71085_bR;
		field_71094_bP = field_70165_t;
		field_71095_bQ = field_70163_u;
		field_71085_bR = field_70161_v;
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(side, TickEvent.Phase.END, this));
	}

	protected void func_71036_o()
	{
		if (field_71074_e != null)
		{
			int size = field_71074_e.field_77994_a;
			ItemStack result = field_71074_e.func_77950_b(field_70170_p, this);
			if (result != field_71074_e || result != null && result.field_77994_a != size)
			{
				field_71071_by.field_70462_a[field_71071_by.field_70461_c] = result;
				if (result != null && result.field_77994_a == 0)
				{
					field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
				}
			}
			func_71041_bz();
		}
	}

	protected boolean func_70610_aX()
	{
		return func_110143_aJ() <= 0.0F || func_70608_bn();
	}

	public void func_71053_j()
	{
		if (field_71070_bA != null && field_71070_bA != field_71069_bz)
		{
			field_71070_bA.func_75134_a(this);
		}
		field_71070_bA = field_71069_bz;
	}

	public void func_70636_d()
	{
		if (field_71101_bC > 0)
		{
			--field_71101_bC;
		}
		field_71071_by.func_70429_k();
		field_71107_bF = field_71109_bG;
		super.func_70636_d();
		field_70747_aH = field_71102_ce;
		if (func_70051_ag())
		{
			field_70747_aH = (float)((double)field_70747_aH + (double)field_71102_ce * 0.3D);
		}
		float f = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
		if (f > 0.1F)
		{
			f = 0.1F;
		}
		field_71109_bG += (f - field_71109_bG) * 0.4F;
	}

	public int func_71037_bA()
	{
		return field_70180_af.func_75679_c(18);
	}

	public void func_85040_s(int score)
	{
		field_70180_af.func_75692_b(18, Integer.valueOf(score));
	}

	public void func_70645_a(DamageSource source)
	{
		super.func_70645_a(source);
		func_70105_a(0.2F, 0.2F);
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		field_70181_x = 0.10000000149011612D;
	}

	public EntityItem func_71019_a(ItemStack stack, boolean randomly)
	{
		return func_146097_a(stack, false, false);
	}

	public EntityItem func_146097_a(ItemStack stack, boolean randomly, boolean thrown)
	{
		if (stack == null || stack.field_77994_a == 0)
		{
			return null;
		}
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.30000001192092896D + (double)func_70047_e(), field_70161_v, stack);
		item.field_145804_b = 40;
		func_71012_a(item);
		return item;
	}

	public void func_71012_a(EntityItem item)
	{
		field_70170_p.func_72838_d(item);
	}

	public void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		field_71071_by.func_70443_b(tag.func_150295_c("inventory", 10));
		field_71071_by.field_70461_c = tag.func_74762_e("selected");
	}

	public void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		tag.func_74782_a("inventory", field_71071_by.func_70442_a(new NBTTagList()));
		tag.func_74768_a("selected", field_71071_by.field_70461_c);
	}

	public float func_70047_e()
	{
		return eyeHeight;
	}

	public float getDefaultEyeHeight()
	{
		return 0.12F;
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (func_85032_ar())
		{
			return false;
		}
		if (field_71075_bZ.field_75102_a && !source.func_76357_e())
		{
			return false;
		}
		return amount == 0.0F ? false : super.func_70097_a(source, amount);
	}

	public int func_70658_aO()
	{
		return field_71071_by.func_70430_l();
	}

	public ItemStack func_71045_bC()
	{
		return field_71071_by.func_70448_g();
	}

	public void func_71028_bD()
	{
		field_71071_by.func_70299_a(field_71071_by.field_70461_c, (ItemStack)null);
	}

	public double func_70033_W()
	{
		return (double)(field_70129_M - 0.5F);
	}

	public void func_70106_y()
	{
		super.func_70106_y();
		field_71069_bz.func_75134_a(this);
		if (field_71070_bA != null)
		{
			field_71070_bA.func_75134_a(this);
		}
	}

	public boolean func_70608_bn()
	{
		return field_71083_bS;
	}

	public static ChunkCoordinates func_71056_a(World world, ChunkCoordinates coords, boolean forced)
	{
		return coords == null ? null : new ChunkCoordinates(coords);
	}

	public ChunkCoordinates func_70997_bJ()
	{
		return field_71077_c;
	}

	public boolean func_82245_bX()
	{
		return field_82248_d;
	}

	public void func_71063_a(ChunkCoordinates coords, boolean forced)
	{
		if (coords != null)
		{
			field_71077_c = new ChunkCoordinates(coords);
			field_82248_d = forced;
		}
		else
		{
			field_71077_c = null;
			field_82248_d = false;
		}
	}

	public FoodStats func_71024_bL()
	{
		return field_71100_bB;
	}

	public boolean func_71043_e(boolean ignoreHunger)
	{
		return (ignoreHunger || field_71100_bB.func_75121_c()) && !field_71075_bZ.field_75102_a;
	}

	public void func_71008_a(ItemStack stack, int duration)
	{
		if (stack != field_71074_e)
		{
			field_71074_e = stack;
			field_71072_f = duration;
			if (!field_70170_p.field_72995_K)
			{
				func_70019_c(true);
			}
		}
	}

	public ItemStack func_70694_bm()
	{
		return field_71071_by.func_70448_g();
	}

	public ItemStack func_71124_b(int slot)
	{
		return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
	}

	public void func_70062_b(int slot, ItemStack stack)
	{
		if (slot == 0)
		{
			field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
		}
		else
		{
			field_71071_by.field_70460_b[slot - 1] = stack;
		}
	}

	public ItemStack[] func_70035_c()
	{
		return field_71071_by.field_70460_b;
	}

	public String func_70005_c_()
	{
		return username;
	}

	public void func_71049_a(EntityPlayer old, boolean keepEverything)
	{
		if (keepEverything)
		{
			field_71071_by.func_70455_b(old.field_71071_by);
			func_70606_j(old.func_110143_aJ());
			field_71100_bB = old.field_71100_bB;
		}
		field_71068_ca = old.field_71068_ca;
		field_71067_cb = old.field_71067_cb;
		field_71106_cc = old.field_71106_cc;
		func_85040_s(old.func_71037_bA());
	}

	public World func_130014_f_()
	{
		return field_70170_p;
	}

	public boolean func_70003_b(int level, String command)
	{
		return true;
	}

	/** Records the line in receivedChat and hands its plain text to every chatListeners entry. */
	public void func_145747_a(IChatComponent message)
	{
		String text = message.func_150260_c();
		receivedChat.add(text);
		synchronized (chatListeners)
		{
			for (BiConsumer<EntityPlayer, String> l : chatListeners)
			{
				l.accept(this, text);
			}
		}
	}

	public void func_146105_b(IChatComponent message)
	{
		func_145747_a(message);
	}

	/** FML's openGui: reaches the mod's IGuiHandler registered through NetworkRegistry.registerGuiHandler. */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		NetworkRegistry.INSTANCE.openGui(this, mod, modGuiId, world, x, y, z);
	}
}
