// Stand-in for Forge's net.minecraftforge.client.model.AdvancedModelLoader: loads .obj models (group names only).
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.WavefrontObject;

public class AdvancedModelLoader
{
	public static IModelCustom loadModel(ResourceLocation resource)
	{
		// Every resource loads as .obj; Forge throws for an extension with no loader.
		return new WavefrontObject(resource);
	}
}
