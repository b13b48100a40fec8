// Stand-in for Forge's net.minecraftforge.client.model.AdvancedModelLoader: loads .obj models (group names only).
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.WavefrontObject;

public class AdvancedModelLoader
{
	public static IModelCustom loadModel(ResourceLocation resource) throws IllegalArgumentException, ModelFormatException
	{
		String path = resource.func_110623_a();
		if (!path.toLowerCase().endsWith(".obj"))
		{
			throw new IllegalArgumentException("No model loader for " + resource);
		}
		return new WavefrontObject(resource);
	}
}
