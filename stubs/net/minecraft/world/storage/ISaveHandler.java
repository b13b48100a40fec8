// Stand-in for Minecraft's net.minecraft.world.storage.ISaveHandler: the world's save folder.
package net.minecraft.world.storage;

import java.io.File;

public interface ISaveHandler
{
	File func_75765_b();
}
