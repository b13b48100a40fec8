// Stand-in for Minecraft's net.minecraft.entity.player.EntityPlayerMP: the server player; in this stand-in it is also the client player object.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityClientPlayerMP implements ICrafting
{
	public NetHandlerPlayServer field_71135_a;
	public final MinecraftServer field_71133_b;
	public int field_71139_cq;

	public EntityPlayerMP(MinecraftServer server, WorldServer world, String name)
	{
		super(Minecraft.func_71410_x(), world, name);
		this.field_71133_b = server;
		this.field_70129_M = 0.0F;
		this.eyeHeight = getDefaultEyeHeight();
		this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		new NetHandlerPlayServer(server, this);
	}

	public float getDefaultEyeHeight()
	{
		return 1.62F;
	}

	public void func_71116_b()
	{
		field_71070_bA.func_75132_a(this);
	}

	public WorldServer func_71121_q()
	{
		return (WorldServer)field_70170_p;
	}

	public void func_71117_bO()
	{
		field_71139_cq = field_71139_cq % 100 + 1;
	}

	public void func_71128_l()
	{
		super.func_71053_j();
	}

	/** The container's slots go to this player's client, as func_71111_a does each. */
	public void func_71110_a(Container container, java.util.List stacks)
	{
		for (int i = 0; i < stacks.size(); ++i)
		{
			func_71111_a(container, i, (ItemStack)stacks.get(i));
		}
	}

	/**
	 * One slot's contents to this player's client: the screen over the same window shows a copy. A slot of an
	 * inventory the client shares with the server (the player's own) needs none.
	 */
	public void func_71111_a(Container container, int slot, ItemStack stack)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g != this || !(mc.field_71462_r instanceof GuiContainer))
		{
			return;
		}
		Container client = ((GuiContainer)mc.field_71462_r).field_147002_h;
		if (client != container && client.field_75152_c == container.field_75152_c && slot < client.field_75151_b.size() && client.func_75139_a(slot).field_75224_c != container.func_75139_a(slot).field_75224_c)
		{
			client.func_75139_a(slot).func_75215_d(stack == null ? null : stack.func_77946_l());
		}
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Passes straight to the superclass. Minecraft's server player first refuses damage while
		// it is invulnerable after spawning, and refuses player attacks when player-versus-player
		// is off.
		return super.func_70097_a(source, amount);
	}
}
