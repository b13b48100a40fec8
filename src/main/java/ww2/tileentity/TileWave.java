package ww2.tileentity;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import ww2.entity.EntityWW2Zombie;

/**
 * The zombie spawner's tile. While readyForWaves, on the server, once none of the zombies it
 * spawned is alive it spawns wave x 5 around itself, says which wave has begun and counts wave up.
 * Each capture point linked to it (TileWaveCapture, by its id) has 100 health here; when every
 * point is at 0 the waves stop.
 */
public class TileWave extends TileEntity
{
	public boolean readyForWaves;
	public int wave = 1;
	public int[] capturePointHealth = new int[0];
	/** The zombies of the running wave. */
	public ArrayList<EntityWW2Zombie> zombies = new ArrayList<EntityWW2Zombie>();
	/** The linked capture points loaded now, where the zombies head. */
	public ArrayList<TileWaveCapture> points = new ArrayList<TileWaveCapture>();

	/** Links a new capture point at full health and returns its id. */
	public int addCapturePoint()
	{
		// Growing by one keeps earlier ids valid. For example, health {100, 40} becomes {100, 40,
		// 100} and id 2 is returned.
		capturePointHealth = Arrays.copyOf(capturePointHealth, capturePointHealth.length + 1);
		capturePointHealth[capturePointHealth.length - 1] = 100;
		return capturePointHealth.length - 1;
	}

	@Override
	public void func_145845_h()
	{
		// Only the server copy runs waves.
		if(field_145850_b.field_72995_K || !readyForWaves)
		{
			return;
		}
		// An empty list counts as none alive, so the first tick with readyForWaves set starts a
		// wave.
		boolean alive = false;
		for(EntityWW2Zombie zombie : zombies)
		{
			alive |= zombie.func_70089_S();
		}
		if(!alive)
		{
			zombies.clear();
			// Walks backwards so that removing an invalid point does not skip the one after it.
			for(int i = points.size() - 1; i >= 0; i--)
			{
				if(points.get(i).func_145837_r())
				{
					points.remove(i);
				}
			}
			// A fresh start mends the capture points.
			if(wave == 1)
			{
				Arrays.fill(capturePointHealth, 100);
			}
			// Wave 3 gives 15 zombies. Each stands one block up, at a random whole offset of -4 to
			// 4 blocks on x and z from the block centre.
			for(int i = 0; i < wave * 5; i++)
			{
				EntityWW2Zombie zombie = new EntityWW2Zombie(field_145850_b);
				zombie.func_70107_b(field_145851_c + 0.5D + field_145850_b.field_73012_v.nextInt(9) - 4, field_145848_d + 1, field_145849_e + 0.5D + field_145850_b.field_73012_v.nextInt(9) - 4);
				zombie.func_110161_a(null);
				// Each zombie is given the coordinates of one loaded point, picked at random.
				if(!points.isEmpty())
				{
					TileWaveCapture point = points.get(field_145850_b.field_73012_v.nextInt(points.size()));
					zombie.setX(point.field_145851_c);
					zombie.setY(point.field_145848_d);
					zombie.setZ(point.field_145849_e);
				}
				field_145850_b.func_72838_d(zombie);
				zombies.add(zombie);
			}
			say(EnumChatFormatting.RED + "Wave " + wave + " has begun!");
			wave++;
		}
		else if(capturePointHealth.length > 0)
		{
			// Reached only while some of the wave's zombies live and a point has been linked. Any
			// point above 0 keeps the waves going.
			for(int health : capturePointHealth)
			{
				if(health > 0)
				{
					return;
				}
			}
			readyForWaves = false;
			say(EnumChatFormatting.RED + "All capture points have fallen! The waves have stopped.");
		}
	}

	private void say(String text)
	{
		MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(text));
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		readyForWaves = tag.func_74767_n("readyForWaves");
		wave = tag.func_74762_e("wave");
		// points and zombies are not saved; each capture point adds itself to points again when it
		// links.
		capturePointHealth = tag.func_74759_k("capturePointHealth");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74757_a("readyForWaves", readyForWaves);
		tag.func_74768_a("wave", wave);
		tag.func_74783_a("capturePointHealth", capturePointHealth);
	}
}
