// Stand-in for Minecraft's net.minecraft.world.World: blocks and metadata in a map over a flat ground, tile entities, entities, ray traces.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IBlockAccess
{
	public List field_72996_f = new ArrayList();
	public List field_147482_g = new ArrayList();
	public List field_73010_i = new ArrayList();
	public List field_73007_j = new ArrayList();
	public Random field_73012_v = new Random();
	public final WorldProvider field_73011_w;
	protected final ISaveHandler field_73019_z;
	protected WorldInfo field_72986_A;
	public boolean field_72995_K;
	protected GameRules gameRules = new GameRules();
	/** Stand-in flat ground: with no block set, y below this is ground (bedrock, dirt, grass on top). */
	public int groundLevel = 4;
	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
	private final Map<Integer, Entity> entitiesById = new HashMap<Integer, Entity>();
	private ChunkCoordinates spawnPoint;

	public World(ISaveHandler saveHandler, String worldName, WorldProvider provider)
	{
		this.field_73019_z = saveHandler;
		this.field_72986_A = new WorldInfo(worldName);
		this.field_73011_w = provider;
		provider.field_76579_a = this;
	}

	private static long key(int x, int y, int z)
	{
		return ((long)x & 0x3FFFFFFL) << 38 | ((long)z & 0x3FFFFFFL) << 12 | ((long)y & 0xFFFL);
	}

	// ---- blocks ----

	public Block func_147439_a(int x, int y, int z)
	{
		Block b = blocks.get(key(x, y, z));
		if (b != null)
		{
			return b;
		}
		if (y < 0 || y >= groundLevel)
		{
			return Blocks.field_150350_a;
		}
		return y == 0 ? Blocks.field_150357_h : (y == groundLevel - 1 ? Blocks.field_150349_c : Blocks.field_150346_d);
	}

	public int func_72805_g(int x, int y, int z)
	{
		Integer m = metadata.get(key(x, y, z));
		return m == null ? 0 : m;
	}

	public boolean func_147437_c(int x, int y, int z)
	{
		return func_147439_a(x, y, z).isAir(this, x, y, z);
	}

	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		if (y < 0 || y >= 256)
		{
			return false;
		}
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		if (old != block)
		{
			old.func_149749_a(this, x, y, z, old, oldMeta);
		}
		long k = key(x, y, z);
		blocks.put(k, block);
		if (meta == 0)
		{
			metadata.remove(k);
		}
		else
		{
			metadata.put(k, meta);
		}
		if (block.hasTileEntity(meta))
		{
			TileEntity te = func_147438_o(x, y, z);
			if (te == null || old != block)
			{
				te = block.createTileEntity(this, meta);
				if (te != null)
				{
					func_147455_a(x, y, z, te);
				}
			}
		}
		if (old != block)
		{
			block.func_149726_b(this, x, y, z);
		}
		if ((flags & 1) != 0)
		{
			func_147444_c(x, y, z, old);
		}
		return true;
	}

	public boolean func_147449_b(int x, int y, int z, Block block)
	{
		return func_147465_d(x, y, z, block, 0, 3);
	}

	public boolean func_147468_f(int x, int y, int z)
	{
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		long k = key(x, y, z);
		if (!blocks.containsKey(k))
		{
			blocks.put(k, func_147439_a(x, y, z));
		}
		metadata.put(k, meta);
		TileEntity te = func_147438_o(x, y, z);
		if (te != null)
		{
			te.func_145836_u();
		}
		return true;
	}

	public void func_147444_c(int x, int y, int z, Block block)
	{
		func_147459_d(x, y, z, block);
	}

	public void func_147459_d(int x, int y, int z, Block block)
	{
		func_147460_e(x - 1, y, z, block);
		func_147460_e(x + 1, y, z, block);
		func_147460_e(x, y - 1, z, block);
		func_147460_e(x, y + 1, z, block);
		func_147460_e(x, y, z - 1, block);
		func_147460_e(x, y, z + 1, block);
	}

	public void func_147460_e(int x, int y, int z, Block neighbor)
	{
		Block block = blocks.get(key(x, y, z));
		if (block != null)
		{
			block.func_149695_a(this, x, y, z, neighbor);
		}
	}

	// ---- tile entities ----

	public TileEntity func_147438_o(int x, int y, int z)
	{
		TileEntity te = tileEntities.get(key(x, y, z));
		return te != null && te.func_145837_r() ? null : te;
	}

	public void func_147455_a(int x, int y, int z, TileEntity te)
	{
		if (te == null || te.func_145837_r())
		{
			return;
		}
		te.func_145834_a(this);
		te.field_145851_c = x;
		te.field_145848_d = y;
		te.field_145849_e = z;
		TileEntity old = tileEntities.put(key(x, y, z), te);
		if (old != null && old != te)
		{
			old.func_145843_s();
			field_147482_g.remove(old);
		}
		te.func_145829_t();
		if (!field_147482_g.contains(te))
		{
			field_147482_g.add(te);
		}
	}

	public void func_147475_p(int x, int y, int z)
	{
		TileEntity te = tileEntities.remove(key(x, y, z));
		if (te != null)
		{
			te.func_145843_s();
			field_147482_g.remove(te);
		}
	}

	// ---- entities ----

	/** Forge fires EntityJoinWorldEvent first (a canceled event keeps a non-player out); then the entity is added. */
	public boolean func_72838_d(Entity entity)
	{
		entity.func_70029_a(this);
		boolean player = entity instanceof EntityPlayer;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !player)
		{
			return false;
		}
		if (player && !field_73010_i.contains(entity))
		{
			field_73010_i.add(entity);
		}
		if (!field_72996_f.contains(entity))
		{
			field_72996_f.add(entity);
		}
		entitiesById.put(entity.func_145782_y(), entity);
		func_72923_a(entity);
		return true;
	}

	protected void func_72923_a(Entity entity)
	{
	}

	protected void func_72847_b(Entity entity)
	{
	}

	public void func_72973_f(Entity entity)
	{
		entity.func_70106_y();
		if (entity instanceof EntityPlayer)
		{
			field_73010_i.remove(entity);
		}
		field_72996_f.remove(entity);
		if (entitiesById.get(entity.func_145782_y()) == entity)
		{
			entitiesById.remove(entity.func_145782_y());
		}
		func_72847_b(entity);
	}

	public Entity func_73045_a(int id)
	{
		return entitiesById.get(id);
	}

	public List func_72839_b(Entity except, AxisAlignedBB box)
	{
		return func_94576_a(except, box, null);
	}

	public List func_94576_a(Entity except, AxisAlignedBB box, IEntitySelector selector)
	{
		List list = new ArrayList();
		for (Object o : field_72996_f)
		{
			Entity e = (Entity)o;
			if (e != except && !e.field_70128_L && e.field_70121_D.func_72326_a(box) && (selector == null || selector.func_82704_a(e)))
			{
				list.add(e);
			}
		}
		return list;
	}

	public List func_72872_a(Class type, AxisAlignedBB box)
	{
		return func_82733_a(type, box, null);
	}

	public List func_82733_a(Class type, AxisAlignedBB box, IEntitySelector selector)
	{
		List list = new ArrayList();
		for (Object o : field_72996_f)
		{
			Entity e = (Entity)o;
			if (type.isInstance(e) && !e.field_70128_L && e.field_70121_D.func_72326_a(box) && (selector == null || selector.func_82704_a(e)))
			{
				list.add(e);
			}
		}
		return list;
	}

	public EntityPlayer func_72856_b(Entity entity, double distance)
	{
		return func_72846_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, distance);
	}

	public EntityPlayer func_72846_b(double x, double y, double z, double distance)
	{
		EntityPlayer best = null;
		double bestDist = -1.0D;
		for (Object o : field_73010_i)
		{
			EntityPlayer p = (EntityPlayer)o;
			if (!p.field_71075_bZ.field_75102_a && p.func_70089_S())
			{
				double d = p.func_70092_e(x, y, z);
				if ((distance < 0.0D || d < distance * distance) && (bestDist == -1.0D || d < bestDist))
				{
					bestDist = d;
					best = p;
				}
			}
		}
		return best;
	}

	public List func_72945_a(Entity entity, AxisAlignedBB box)
	{
		List list = new ArrayList();
		int x1 = MathHelper.func_76128_c(box.field_72340_a);
		int x2 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
		int y1 = MathHelper.func_76128_c(box.field_72338_b - 1.0D);
		int y2 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
		int z1 = MathHelper.func_76128_c(box.field_72339_c);
		int z2 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
		for (int x = x1; x < x2; ++x)
		{
			for (int z = z1; z < z2; ++z)
			{
				for (int y = y1; y < y2; ++y)
				{
					func_147439_a(x, y, z).func_149743_a(this, x, y, z, box, list, entity);
				}
			}
		}
		for (Object o : func_72839_b(entity, box.func_72314_b(0.25D, 0.25D, 0.25D)))
		{
			Entity e = (Entity)o;
			AxisAlignedBB b = e.func_70046_E();
			if (b != null && b.func_72326_a(box))
			{
				list.add(b);
			}
			b = entity == null ? null : entity.func_70114_g(e);
			if (b != null && b.func_72326_a(box))
			{
				list.add(b);
			}
		}
		return list;
	}

	public boolean func_72875_a(AxisAlignedBB box, Material material)
	{
		int x1 = MathHelper.func_76128_c(box.field_72340_a);
		int x2 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
		int y1 = MathHelper.func_76128_c(box.field_72338_b);
		int y2 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
		int z1 = MathHelper.func_76128_c(box.field_72339_c);
		int z2 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
		for (int x = x1; x < x2; ++x)
		{
			for (int y = y1; y < y2; ++y)
			{
				for (int z = z1; z < z2; ++z)
				{
					if (func_147439_a(x, y, z).func_149688_o() == material)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	// ---- ray traces ----

	public MovingObjectPosition func_72933_a(Vec3 start, Vec3 end)
	{
		return func_147447_a(start, end, false, false, false);
	}

	public MovingObjectPosition func_72901_a(Vec3 start, Vec3 end, boolean liquids)
	{
		return func_147447_a(start, end, liquids, false, false);
	}

	/** Steps block by block along the ray; the first block that stops rays and is hit by its box is returned, else null. */
	public MovingObjectPosition func_147447_a(Vec3 start, Vec3 end, boolean liquids, boolean ignoreNoBox, boolean returnLastMiss)
	{
		if (Double.isNaN(start.field_72450_a) || Double.isNaN(start.field_72448_b) || Double.isNaN(start.field_72449_c) || Double.isNaN(end.field_72450_a) || Double.isNaN(end.field_72448_b) || Double.isNaN(end.field_72449_c))
		{
			return null;
		}
		double dx = end.field_72450_a - start.field_72450_a;
		double dy = end.field_72448_b - start.field_72448_b;
		double dz = end.field_72449_c - start.field_72449_c;
		int x = MathHelper.func_76128_c(start.field_72450_a);
		int y = MathHelper.func_76128_c(start.field_72448_b);
		int z = MathHelper.func_76128_c(start.field_72449_c);
		int ex = MathHelper.func_76128_c(end.field_72450_a);
		int ey = MathHelper.func_76128_c(end.field_72448_b);
		int ez = MathHelper.func_76128_c(end.field_72449_c);
		int sx = dx > 0 ? 1 : (dx < 0 ? -1 : 0);
		int sy = dy > 0 ? 1 : (dy < 0 ? -1 : 0);
		int sz = dz > 0 ? 1 : (dz < 0 ? -1 : 0);
		double tdx = sx == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
		double tdy = sy == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
		double tdz = sz == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
		double tmx = sx == 0 ? Double.MAX_VALUE : ((sx > 0 ? x + 1 - start.field_72450_a : start.field_72450_a - x) * tdx);
		double tmy = sy == 0 ? Double.MAX_VALUE : ((sy > 0 ? y + 1 - start.field_72448_b : start.field_72448_b - y) * tdy);
		double tmz = sz == 0 ? Double.MAX_VALUE : ((sz > 0 ? z + 1 - start.field_72449_c : start.field_72449_c - z) * tdz);
		MovingObjectPosition lastMiss = null;
		for (int steps = 0; steps < 2000; ++steps)
		{
			Block block = func_147439_a(x, y, z);
			int meta = func_72805_g(x, y, z);
			if ((!ignoreNoBox || block.func_149668_a(this, x, y, z) != null) && block.func_149678_a(meta, liquids))
			{
				MovingObjectPosition hit = block.func_149731_a(this, x, y, z, start, end);
				if (hit != null)
				{
					return hit;
				}
			}
			else if (returnLastMiss)
			{
				lastMiss = new MovingObjectPosition(x, y, z, 0, start, false);
			}
			if (x == ex && y == ey && z == ez)
			{
				break;
			}
			if (tmx < tmy && tmx < tmz)
			{
				if (tmx > 1.0D)
				{
					break;
				}
				x += sx;
				tmx += tdx;
			}
			else if (tmy < tmz)
			{
				if (tmy > 1.0D)
				{
					break;
				}
				y += sy;
				tmy += tdy;
			}
			else
			{
				if (tmz > 1.0D)
				{
					break;
				}
				z += sz;
				tmz += tdz;
			}
		}
		return returnLastMiss ? lastMiss : null;
	}

	public float func_72842_a(Vec3 from, AxisAlignedBB box)
	{
		double sx = 1.0D / ((box.field_72336_d - box.field_72340_a) * 2.0D + 1.0D);
		double sy = 1.0D / ((box.field_72337_e - box.field_72338_b) * 2.0D + 1.0D);
		double sz = 1.0D / ((box.field_72334_f - box.field_72339_c) * 2.0D + 1.0D);
		int seen = 0;
		int total = 0;
		for (float fx = 0.0F; fx <= 1.0F; fx = (float)((double)fx + sx))
		{
			for (float fy = 0.0F; fy <= 1.0F; fy = (float)((double)fy + sy))
			{
				for (float fz = 0.0F; fz <= 1.0F; fz = (float)((double)fz + sz))
				{
					double px = box.field_72340_a + (box.field_72336_d - box.field_72340_a) * (double)fx;
					double py = box.field_72338_b + (box.field_72337_e - box.field_72338_b) * (double)fy;
					double pz = box.field_72339_c + (box.field_72334_f - box.field_72339_c) * (double)fz;
					if (func_72933_a(Vec3.func_72443_a(px, py, pz), from) == null)
					{
						++seen;
					}
					++total;
				}
			}
		}
		return total == 0 ? 0.0F : (float)seen / (float)total;
	}

	// ---- sounds and effects: nothing is played or shown ----

	public void func_72956_a(Entity entity, String sound, float volume, float pitch)
	{
	}

	public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delayed)
	{
	}

	public void func_72926_e(int type, int x, int y, int z, int data)
	{
	}

	public void func_72960_a(Entity entity, byte state)
	{
		entity.func_70103_a(state);
	}

	// ---- explosions ----

	public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean breakBlocks)
	{
		return func_72885_a(exploder, x, y, z, size, false, breakBlocks);
	}

	public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean breakBlocks)
	{
		Explosion explosion = new Explosion(this, exploder, x, y, z, size);
		explosion.field_77286_a = flaming;
		explosion.field_82755_b = breakBlocks;
		explosion.func_77278_a();
		explosion.func_77279_a(true);
		return explosion;
	}

	// ---- time, spawn, info ----

	public ChunkCoordinates func_72861_E()
	{
		return spawnPoint == null ? new ChunkCoordinates(0, groundLevel, 0) : new ChunkCoordinates(spawnPoint);
	}

	public ISaveHandler func_72860_G()
	{
		return field_73019_z;
	}

	public GameRules func_82736_K()
	{
		return gameRules;
	}

	// ---- ticking ----

	public void func_72835_b()
	{
		field_72986_A.func_82572_b(field_72986_A.func_82573_f() + 1L);
		if (func_82736_K().func_82766_b("doDaylightCycle"))
		{
			field_72986_A.func_76068_b(field_72986_A.func_76073_f() + 1L);
		}
	}

	/** Updates every entity (riders through their mount), removes dead ones, then ticks tile entities. */
	public void func_72939_s()
	{
		for (Object o : new ArrayList(field_73007_j))
		{
			Entity e = (Entity)o;
			++e.field_70173_aa;
			e.func_70071_h_();
			if (e.field_70128_L)
			{
				field_73007_j.remove(e);
			}
		}
		for (Object o : new ArrayList(field_72996_f))
		{
			Entity e = (Entity)o;
			if (e.field_70154_o != null)
			{
				if (!e.field_70154_o.field_70128_L && e.field_70154_o.field_70153_n == e)
				{
					continue;
				}
				e.field_70154_o.field_70153_n = null;
				e.field_70154_o = null;
			}
			if (!e.field_70128_L)
			{
				func_72870_g(e);
			}
		}
		for (Object o : new ArrayList(field_72996_f))
		{
			Entity e = (Entity)o;
			if (e.field_70128_L)
			{
				field_72996_f.remove(e);
				if (e instanceof EntityPlayer)
				{
					field_73010_i.remove(e);
				}
				if (entitiesById.get(e.func_145782_y()) == e)
				{
					entitiesById.remove(e.func_145782_y());
				}
				func_72847_b(e);
			}
		}
		for (Object o : new ArrayList(field_147482_g))
		{
			TileEntity te = (TileEntity)o;
			if (!te.func_145837_r() && te.func_145830_o())
			{
				te.func_145845_h();
			}
			if (te.func_145837_r())
			{
				field_147482_g.remove(te);
				long k = key(te.field_145851_c, te.field_145848_d, te.field_145849_e);
				if (tileEntities.get(k) == te)
				{
					tileEntities.remove(k);
				}
			}
		}
	}

	public void func_72870_g(Entity entity)
	{
		func_72866_a(entity, true);
	}

	public void func_72866_a(Entity entity, boolean force)
	{
		entity.field_70142_S = entity.field_70165_t;
		entity.field_70137_T = entity.field_70163_u;
		entity.field_70136_U = entity.field_70161_v;
		entity.field_70126_B = entity.field_70177_z;
		entity.field_70127_C = entity.field_70125_A;
		if (entity.field_70154_o != null)
		{
			entity.func_70098_U();
		}
		else
		{
			entity.func_70071_h_();
		}
		if (entity.field_70153_n != null)
		{
			if (!entity.field_70153_n.field_70128_L && entity.field_70153_n.field_70154_o == entity)
			{
				func_72870_g(entity.field_70153_n);
			}
			else
			{
				entity.field_70153_n.field_70154_o = null;
				entity.field_70153_n = null;
			}
		}
	}
}
