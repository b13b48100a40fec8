// Stand-in for Minecraft's net.minecraft.tileentity.TileEntity: position, world, NBT, the update hook and the description packet.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity
{
	private static Map field_145853_j = new HashMap();
	protected World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;
	protected boolean field_145846_f;

	public static void func_145826_a(Class clazz, String name)
	{
		field_145853_j.put(clazz, name);
	}

	public void func_145834_a(World world)
	{
		field_145850_b = world;
	}

	public void func_145839_a(NBTTagCompound tag)
	{
		field_145851_c = tag.func_74762_e("x");
		field_145848_d = tag.func_74762_e("y");
		field_145849_e = tag.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound tag)
	{
		// A class with no registered name writes no id in this stub, unlike Minecraft, which
		// throws.
		if (field_145853_j.containsKey(getClass()))
		{
			tag.func_74778_a("id", (String)field_145853_j.get(getClass()));
		}
		tag.func_74768_a("x", field_145851_c);
		tag.func_74768_a("y", field_145848_d);
		tag.func_74768_a("z", field_145849_e);
	}

	public void func_145845_h()
	{
	}

	/** Marks the tile entity changed; the stand-in saves on demand, so nothing is needed. */
	public void func_70296_d()
	{
	}

	/** The packet the host sends a client when it loads the block or the block is marked for update; none by default. */
	public Packet func_145844_m()
	{
		return null;
	}

	/** Forge: the client's copy reads the description packet the server's tile gave. */
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
	}

	public double func_145835_a(double x, double y, double z)
	{
		double dx = (double)field_145851_c + 0.5D - x;
		double dy = (double)field_145848_d + 0.5D - y;
		double dz = (double)field_145849_e + 0.5D - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean func_145837_r()
	{
		return field_145846_f;
	}

	public void func_145843_s()
	{
		field_145846_f = true;
	}
}
