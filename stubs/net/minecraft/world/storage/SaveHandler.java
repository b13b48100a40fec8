// Stand-in for Minecraft's net.minecraft.world.storage.SaveHandler: a world folder under the saves folder, with a playerdata folder.
package net.minecraft.world.storage;

import java.io.File;

public class SaveHandler implements ISaveHandler
{
	private final File field_75770_b;
	private final File field_75771_c;
	private final String field_75767_f;

	public SaveHandler(File savesDir, String worldName)
	{
		this.field_75770_b = new File(savesDir, worldName);
		this.field_75770_b.mkdirs();
		this.field_75771_c = new File(field_75770_b, "playerdata");
		this.field_75771_c.mkdirs();
		// Unlike Minecraft, no session.lock file is written.
		this.field_75767_f = worldName;
	}

	public File func_75765_b()
	{
		return field_75770_b;
	}

	/** Stand-in helper: the folder where player NBT files are kept. */
	public File getPlayerDataDirectory()
	{
		return field_75771_c;
	}
}
