// Stand-in for FML's cpw.mods.fml.common.registry.EntityRegistry: entity classes by name and id.
package cpw.mods.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;

public class EntityRegistry
{
	private static final EntityRegistry INSTANCE = new EntityRegistry();
	private static int nextGlobalId = 300;

	public static EntityRegistry instance()
	{
		return INSTANCE;
	}

	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		EntityList.func_75618_a(entityClass, GameRegistry.activeModId + "." + entityName, 1000 + id);
	}

	public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String entityName, int id)
	{
		EntityList.func_75618_a(entityClass, entityName, id);
	}

	public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String entityName, int id, int backgroundEggColour, int foregroundEggColour)
	{
		EntityList.func_75618_a(entityClass, entityName, id);
	}

	public static int findGlobalUniqueEntityId()
	{
		// Ids here count up from 300 without any check, unlike FML, which picks the lowest unused
		// id below 256.
		return nextGlobalId++;
	}
}
