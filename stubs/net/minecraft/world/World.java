// Stand-in for Minecraft's net.minecraft.world.World: blocks and metadata in a map over flat grass ground, tile entities, entities, ray traces; one world for both sides, so marking a block for update sends nothing.
package net.minecraft.world;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IBlockAccess
{
	public List field_72996_f = new ArrayList();
	public List field_147482_g = new ArrayList();
	public List field_73010_i = new ArrayList();
	public Random field_73012_v = new Random();
	public final WorldProvider field_73011_w;
	protected final ISaveHandler field_73019_z;
	public boolean field_72995_K;
	/** Stand-in flat ground: with no block set, every y from 0 below this is grass. */
	public int groundLevel = 4;
	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
	private final Map<Integer, Entity> entitiesById = new HashMap<Integer, Entity>();

	public World(ISaveHandler saveHandler, String worldName, WorldProvider provider)
	{
		this.field_73019_z = saveHandler;
		this.field_73011_w = provider;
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
		return y >= 0 && y < groundLevel ? Blocks.field_150349_c : Blocks.field_150350_a;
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

	/** Sets the block with metadata 0; a changed block loses its tile entity and gets a new one if it has one. */
	public boolean func_147449_b(int x, int y, int z, Block block)
	{
		long k = key(x, y, z);
		Block old = func_147439_a(x, y, z);
		blocks.put(k, block);
		metadata.remove(k);
		if (old != block)
		{
			func_147475_p(x, y, z);
			if (block.hasTileEntity(0))
			{
				TileEntity te = block.createTileEntity(this, 0);
				if (te != null)
				{
					func_147455_a(x, y, z, te);
				}
			}
		}
		// Always true, with no neighbour told; Minecraft returns false outside heights 0 to 255.
		return true;
	}

	public boolean func_147468_f(int x, int y, int z)
	{
		return func_147449_b(x, y, z, Blocks.field_150350_a);
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		long k = key(x, y, z);
		if (!blocks.containsKey(k))
		{
			blocks.put(k, func_147439_a(x, y, z));
		}
		metadata.put(k, meta);
		// Flags are ignored and no neighbour or client is told.
		return true;
	}

	// ---- tile entities ----

	/** The host sends the block and its tile's description packet to the clients near it; the one shared world has no client copy to hand it to. */
	public void func_147471_g(int x, int y, int z)
	{
	}

	public TileEntity func_147438_o(int x, int y, int z)
	{
		TileEntity te = tileEntities.get(key(x, y, z));
		return te != null && te.func_145837_r() ? null : te;
	}

	public void func_147455_a(int x, int y, int z, TileEntity te)
	{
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
		// The client's copy is this entity: it reads what the server's spawn sends it.
		if (!field_72995_K && entity instanceof IEntityAdditionalSpawnData)
		{
			ByteBuf buf = Unpooled.buffer();
			((IEntityAdditionalSpawnData)entity).writeSpawnData(buf);
			((IEntityAdditionalSpawnData)entity).readSpawnData(buf);
		}
		return true;
	}

	public void func_72973_f(Entity entity)
	{
		// Minecraft only marks a non-player dead here and unloads it on the next entity update;
		// this forgets it at once.
		entity.func_70106_y();
		forget(entity);
	}

	private void forget(Entity entity)
	{
		field_73010_i.remove(entity);
		field_72996_f.remove(entity);
		if (entitiesById.get(entity.func_145782_y()) == entity)
		{
			entitiesById.remove(entity.func_145782_y());
		}
	}

	public Entity func_73045_a(int id)
	{
		return entitiesById.get(id);
	}

	public List func_72839_b(Entity except, AxisAlignedBB box)
	{
		return func_72872_a(Entity.class, box, except);
	}

	public List func_72872_a(Class type, AxisAlignedBB box)
	{
		return func_72872_a(type, box, null);
	}

	private List func_72872_a(Class type, AxisAlignedBB box, Entity except)
	{
		List list = new ArrayList();
		for (Object o : field_72996_f)
		{
			Entity e = (Entity)o;
			if (e != except && type.isInstance(e) && !e.field_70128_L && e.field_70121_D.func_72326_a(box))
			{
				list.add(e);
			}
		}
		return list;
	}

	/** The collision boxes of the blocks the box touches. */
	public List func_72945_a(Entity entity, AxisAlignedBB box)
	{
		// Only block boxes; Minecraft also adds those of entities near the box.
		List list = new ArrayList();
		int x1 = MathHelper.func_76128_c(box.field_72340_a), x2 = MathHelper.func_76128_c(box.field_72336_d);
		int y1 = MathHelper.func_76128_c(box.field_72338_b) - 1, y2 = MathHelper.func_76128_c(box.field_72337_e);
		int z1 = MathHelper.func_76128_c(box.field_72339_c), z2 = MathHelper.func_76128_c(box.field_72334_f);
		for (int x = x1; x <= x2; ++x)
		{
			for (int y = y1; y <= y2; ++y)
			{
				for (int z = z1; z <= z2; ++z)
				{
					AxisAlignedBB b = func_147439_a(x, y, z).func_149668_a(this, x, y, z);
					if (b != null && b.func_72326_a(box))
					{
						list.add(b);
					}
				}
			}
		}
		return list;
	}

	// ---- ray traces ----

	public MovingObjectPosition func_72933_a(Vec3 start, Vec3 end)
	{
		return func_72901_a(start, end, false);
	}

	/** Steps block by block along the ray; the first non-air block (liquids only if asked) whose box the ray hits, else null. */
	public MovingObjectPosition func_72901_a(Vec3 start, Vec3 end, boolean liquids)
	{
		double dx = end.field_72450_a - start.field_72450_a;
		double dy = end.field_72448_b - start.field_72448_b;
		double dz = end.field_72449_c - start.field_72449_c;
		double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (Double.isNaN(length))
		{
			return null;
		}
		// Eight samples per block length, so a ray clipping only a block's corner can miss it,
		// where Minecraft's block walk hits it.
		int steps = (int)Math.ceil(length * 8.0D) + 1;
		long last = Long.MIN_VALUE;
		for (int i = 0; i <= steps; ++i)
		{
			double t = (double)i / steps;
			int x = MathHelper.func_76128_c(start.field_72450_a + dx * t);
			int y = MathHelper.func_76128_c(start.field_72448_b + dy * t);
			int z = MathHelper.func_76128_c(start.field_72449_c + dz * t);
			long k = key(x, y, z);
			if (k == last)
			{
				continue;
			}
			last = k;
			Block block = func_147439_a(x, y, z);
			if (!block.isAir(this, x, y, z) && (liquids || !block.func_149688_o().func_76224_d()))
			{
				MovingObjectPosition hit = block.func_149731_a(this, x, y, z, start, end);
				if (hit != null)
				{
					return hit;
				}
			}
		}
		return null;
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

	// ---- explosions ----

	public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean breakBlocks)
	{
		Explosion explosion = new Explosion(this, exploder, x, y, z, size);
		explosion.func_77278_a();
		if (breakBlocks)
		{
			explosion.func_77279_a(true);
		}
		return explosion;
	}

	// ---- spawn and saving ----

	public ChunkCoordinates func_72861_E()
	{
		// Fixed; Minecraft reads the spawn point from the saved world info.
		return new ChunkCoordinates(0, groundLevel, 0);
	}

	public ISaveHandler func_72860_G()
	{
		return field_73019_z;
	}

	// ---- ticking ----

	/** Updates every entity not riding (riders through their mount, which lets go of a dead one), removes dead ones, then ticks tile entities. */
	public void func_72939_s()
	{
		for (Object o : new ArrayList(field_72996_f))
		{
			Entity e = (Entity)o;
			if (!e.field_70128_L && (e.field_70154_o == null || e.field_70154_o.field_70128_L))
			{
				e.field_70154_o = null;
				e.func_70071_h_();
				if (e.field_70153_n != null && e.field_70153_n.field_70154_o == e && !e.field_70153_n.field_70128_L)
				{
					e.field_70153_n.func_70098_U();
				}
				else if (e.field_70153_n != null)
				{
					// A dead rider, or one on another mount, no longer rides this one.
					e.field_70153_n = null;
				}
			}
		}
		for (Object o : new ArrayList(field_72996_f))
		{
			Entity e = (Entity)o;
			if (e.field_70128_L)
			{
				forget(e);
			}
		}
		for (Object o : new ArrayList(field_147482_g))
		{
			TileEntity te = (TileEntity)o;
			if (!te.func_145837_r())
			{
				te.func_145845_h();
			}
		}
	}
}
