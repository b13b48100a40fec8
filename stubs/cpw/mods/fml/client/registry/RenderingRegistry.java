// Stand-in for FML's cpw.mods.fml.client.registry.RenderingRegistry: entity and block renderers by class and id.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry
{
	private static final RenderingRegistry INSTANCE = new RenderingRegistry();
	private int nextRenderId = 42;
	private final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

	public static RenderingRegistry instance()
	{
		return INSTANCE;
	}

	public static int getNextAvailableRenderId()
	{
		return INSTANCE.nextRenderId++;
	}

	/**
	 * FML queues the renderer until the render manager loads renderers; this stub puts it into
	 * that map at once.
	 */
	public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render renderer)
	{
		RenderManager.field_78727_a.field_78729_o.put(entityClass, renderer);
		renderer.func_76976_a(RenderManager.field_78727_a);
	}

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
	{
		INSTANCE.blockRenderers.put(handler.getRenderId(), handler);
	}

	public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler)
	{
		INSTANCE.blockRenderers.put(renderId, handler);
	}

	public ISimpleBlockRenderingHandler getBlockHandler(int renderId)
	{
		return blockRenderers.get(renderId);
	}
}
