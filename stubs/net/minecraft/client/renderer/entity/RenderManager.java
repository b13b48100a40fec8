// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderManager: the renderers by entity class.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

public class RenderManager
{
	public static RenderManager field_78727_a = new RenderManager();
	/**
	 * Empty here; Minecraft fills it with a renderer for each entity class.
	 */
	public Map field_78729_o = new HashMap();
}
