// Stand-in for Minecraft's net.minecraft.client.settings.GameSettings: only the settings the ww2 mod reads or writes.
package net.minecraft.client.settings;

import java.io.File;
import net.minecraft.client.Minecraft;

public class GameSettings
{
	public float field_74341_c = 0.5F;
	public boolean field_74352_v = true;
	public int field_74320_O;
	public float field_74334_X = 70.0F;
	public int field_74362_aa;
	public KeyBinding field_74315_B = new KeyBinding("key.inventory", 18, "key.categories.inventory");
	protected Minecraft field_74317_L;

	public GameSettings(Minecraft mc, File dataDir)
	{
		this.field_74317_L = mc;
	}
}
