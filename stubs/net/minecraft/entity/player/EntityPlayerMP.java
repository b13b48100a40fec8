// Stand-in for Minecraft's net.minecraft.entity.player.EntityPlayerMP: the server player; in this stand-in it is also the client player object.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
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

	public void func_71110_a(Container container, java.util.List stacks)
	{
	}

	public void func_71111_a(Container container, int slot, ItemStack stack)
	{
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		return super.func_70097_a(source, amount);
	}
}
