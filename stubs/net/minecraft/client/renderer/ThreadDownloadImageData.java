// Stand-in for Minecraft's net.minecraft.client.renderer.ThreadDownloadImageData: records the URL, downloads nothing.
package net.minecraft.client.renderer;

import java.io.File;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.util.ResourceLocation;

public class ThreadDownloadImageData extends AbstractTexture
{
	public final String url;

	public ThreadDownloadImageData(File cacheFile, String url, ResourceLocation fallback, Object imageBuffer)
	{
		this.url = url;
	}
}
