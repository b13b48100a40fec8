package ww2.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import ww2.entity.EntityWW2Zombie;

/**
 * A capture point. On its first update it links to the nearest TileWave within 32 blocks and takes
 * the next index of its capturePointHealth (its id); each second every zombie within 2 blocks
 * takes one point of that health.
 */
public class TileWaveCapture extends TileEntity
{
	public TileWave wave;
	public int id = -1;
	private int waveX;
	private int waveY;
	private int waveZ;
	private int ticks;

	@Override
	public void func_145845_h()
	{
		if(field_145850_b.field_72995_K)
		{
			return;
		}
		// A broken spawner leaves the reference invalid. It is dropped, and linking is tried again
		// on every update until a spawner is found.
		if(wave == null || wave.func_145837_r())
		{
			wave = null;
			link();
			if(wave == null)
			{
				return;
			}
		}
		// Every 20th tick, one second. The id check keeps an index past the spawner's array from
		// being read.
		if(++ticks % 20 == 0 && id < wave.capturePointHealth.length)
		{
			double x = field_145851_c + 0.5D, y = field_145848_d + 0.5D, z = field_145849_e + 0.5D;
			for(Object o : field_145850_b.func_72872_a(EntityWW2Zombie.class, AxisAlignedBB.func_72330_a(x - 2, y - 2, z - 2, x + 2, y + 2, z + 2)))
			{
				EntityWW2Zombie zombie = (EntityWW2Zombie)o;
				// The box is 4 blocks wide, and the squared distance of 4.0 trims it to a 2-block
				// sphere. Each zombie inside takes one point, and health stops at 0.
				if(zombie.func_70089_S() && zombie.func_70092_e(x, y, z) <= 4.0D && wave.capturePointHealth[id] > 0)
				{
					wave.capturePointHealth[id]--;
				}
			}
		}
	}

	/**
	 * Finds the spawner: the saved one once linked, else the nearest within 32 blocks. A saved
	 * spawner that holds no health for the id (one placed anew) gives the point the next index.
	 */
	private void link()
	{
		// A point linked before goes back to its saved spawner position, not the nearest spawner.
		if(id >= 0)
		{
			TileEntity tile = field_145850_b.func_147438_o(waveX, waveY, waveZ);
			if(tile instanceof TileWave)
			{
				wave = (TileWave)tile;
				if(id >= wave.capturePointHealth.length) id = wave.addCapturePoint();
				wave.points.add(this);
			}
			// No spawner at the saved position: wave stays null and the next update tries again.
			return;
		}
		// func_145835_a gives a squared distance, so it is compared with 32 squared, 1024.
		double best = 32.0D * 32.0D;
		for(Object o : field_145850_b.field_147482_g)
		{
			if(o instanceof TileWave && !((TileWave)o).func_145837_r())
			{
				double dist = ((TileWave)o).func_145835_a(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D);
				// With <=, a tie goes to the later spawner in the list.
				if(dist <= best)
				{
					best = dist;
					wave = (TileWave)o;
				}
			}
		}
		if(wave != null)
		{
			id = wave.addCapturePoint();
			waveX = wave.field_145851_c;
			waveY = wave.field_145848_d;
			waveZ = wave.field_145849_e;
			wave.points.add(this);
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		id = tag.func_74762_e("id");
		waveX = tag.func_74762_e("waveX");
		waveY = tag.func_74762_e("waveY");
		waveZ = tag.func_74762_e("waveZ");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("id", id);
		tag.func_74768_a("waveX", waveX);
		tag.func_74768_a("waveY", waveY);
		tag.func_74768_a("waveZ", waveZ);
	}
}
