// Stand-in for Minecraft's net.minecraft.entity.player.EntityPlayer: a named player with inventory, containers, an item in use, a spawn point; chat lines are recorded.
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
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** Camera bob and cape positions, read by the mod's renderers. */
	public float field_71107_bF;
	public float field_71109_bG;
	public double field_71091_bM;
	public double field_71096_bN;
	public double field_71097_bO;
	public double field_71094_bP;
	public double field_71095_bQ;
	public double field_71085_bR;
	public float eyeHeight;
	private final FoodStats foodStats = new FoodStats();
	private final String username;
	private ChunkCoordinates spawn;
	private ItemStack itemInUse;
	private int itemInUseCount;

	public EntityPlayer(World world, String name)
	{
		super(world);
		this.username = name;
		this.field_71069_bz = new PlayerContainer(field_71071_by);
		this.field_71070_bA = field_71069_bz;
		ChunkCoordinates at = world == null ? new ChunkCoordinates(0, 0, 0) : world.func_72861_E();
		// Minecraft places a new player one block above the spawn point, while this stub uses the
		// spawn's own y.
		func_70012_b(at.field_71574_a + 0.5D, at.field_71572_b, at.field_71573_c + 0.5D, 0.0F, 0.0F);
		this.eyeHeight = getDefaultEyeHeight();
	}

	/** The player's inventory container: the 4 armour slots, then the 36 main slots. */
	private static class PlayerContainer extends Container
	{
		PlayerContainer(InventoryPlayer inventory)
		{
			// Minecraft's player container starts with the crafting output and grid and puts the
			// hotbar after the main rows.
			for (int i = 0; i < 4; ++i)
			{
				func_75146_a(new Slot(inventory, 39 - i, 0, 0));
			}
			for (int i = 0; i < 36; ++i)
			{
				func_75146_a(new Slot(inventory, i, 0, 0));
			}
		}

		public boolean func_75145_c(EntityPlayer player)
		{
			return true;
		}
	}

	/** Fires PlayerTickEvent START and END around the player's update, as FML does; the item in use counts down. */
	public void func_70071_h_()
	{
		Side side = field_70170_p != null && field_70170_p.field_72995_K ? Side.CLIENT : Side.SERVER;
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(side, TickEvent.Phase.START, this));
		if (itemInUse != null)
		{
			if (itemInUse != field_71071_by.func_70448_g())
			{
				itemInUse = null;
			}
			else if (--itemInUseCount <= 0)
			{
				finishUsingItem();
			}
		}
		field_71071_by.func_70429_k();
		super.func_70071_h_();
		if (!field_70170_p.field_72995_K && field_71070_bA != null && !field_71070_bA.func_75145_c(this))
		{
			func_71053_j();
		}
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(side, TickEvent.Phase.END, this));
	}

	/** A rider who sneaks gets off (on the server), else rides on. */
	public void func_70098_U()
	{
		if (!field_70170_p.field_72995_K && func_70093_af())
		{
			func_70078_a(null);
			func_70095_a(false);
			return;
		}
		super.func_70098_U();
	}

	private void finishUsingItem()
	{
		ItemStack result = itemInUse.func_77950_b(field_70170_p, this);
		itemInUse = null;
		int slot = field_71071_by.field_70461_c;
		field_71071_by.field_70462_a[slot] = result != null && result.field_77994_a <= 0 ? null : result;
	}

	public void func_71008_a(ItemStack stack, int duration)
	{
		itemInUse = stack;
		itemInUseCount = duration;
	}

	public void func_71053_j()
	{
		if (field_71070_bA != null && field_71070_bA != field_71069_bz)
		{
			field_71070_bA.func_75134_a(this);
		}
		field_71070_bA = field_71069_bz;
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Minecraft still lets through sources that can harm creative players, while this stub
		// blocks all damage when damage is disabled.
		return !field_71075_bZ.field_75098_d && super.func_70097_a(source, amount);
	}

	public EntityItem func_71019_a(ItemStack stack, boolean randomly)
	{
		if (stack == null || stack.field_77994_a == 0)
		{
			return null;
		}
		return func_70099_a(stack, func_70047_e());
	}

	public float func_70047_e()
	{
		return eyeHeight;
	}

	public float getDefaultEyeHeight()
	{
		// Minecraft returns 0.12 because its player's position sits 1.62 above the feet, while
		// this stub keeps the position at the feet.
		return 1.6F;
	}

	public ItemStack func_71045_bC()
	{
		return field_71071_by.func_70448_g();
	}

	public void func_71028_bD()
	{
		// Minecraft also posts a PlayerDestroyItemEvent with the broken stack, while this stub
		// only clears the slot.
		field_71071_by.func_70299_a(field_71071_by.field_70461_c, null);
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

	public FoodStats func_71024_bL()
	{
		return foodStats;
	}

	// ---- spawn point ----

	public static ChunkCoordinates func_71056_a(World world, ChunkCoordinates coords, boolean forced)
	{
		// Minecraft checks for a bed there, or for free space when the spawn is forced, while this
		// stub copies the point unchecked.
		return coords == null ? null : new ChunkCoordinates(coords);
	}

	public ChunkCoordinates func_70997_bJ()
	{
		return spawn;
	}

	public void func_71063_a(ChunkCoordinates coords, boolean forced)
	{
		spawn = coords == null ? null : new ChunkCoordinates(coords);
	}

	// ---- saved data ----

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

	// ---- the player as a command sender ----

	public String func_70005_c_()
	{
		return username;
	}

	public World func_130014_f_()
	{
		return field_70170_p;
	}

	public boolean func_70003_b(int level, String command)
	{
		// This stub allows every command, while Minecraft's server player checks operator level.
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
