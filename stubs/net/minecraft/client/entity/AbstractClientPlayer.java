// Stand-in for Minecraft's net.minecraft.client.entity.AbstractClientPlayer: skin locations only (nothing is downloaded).
package net.minecraft.client.entity;

import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer
{
	public static final ResourceLocation field_110314_b = new ResourceLocation("textures/entity/steve.png");
	private ResourceLocation field_110312_d;

	public AbstractClientPlayer(World world, String name)
	{
		super(world, name);
		this.field_110312_d = func_110311_f(name);
	}

	public static ThreadDownloadImageData func_110304_a(ResourceLocation location, String name)
	{
		// Never registered with a texture manager here, unlike Minecraft, which reuses and loads
		// it there.
		return new ThreadDownloadImageData(null, "http://skins.minecraft.net/MinecraftSkins/" + name + ".png", field_110314_b, null);
	}

	public static ResourceLocation func_110311_f(String name)
	{
		return new ResourceLocation("skins/" + name);
	}
}
