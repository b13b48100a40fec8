// Stand-in for FML's cpw.mods.fml.common.event.FMLPreInitializationEvent: only what the ww2 mod calls.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.ModMetadata;
import java.io.File;
import java.util.logging.Logger;

public class FMLPreInitializationEvent extends FMLStateEvent
{
	private final File configDir;
	private final File sourceFile;
	private final String modId;
	private final ModMetadata metadata = new ModMetadata();

	public FMLPreInitializationEvent(File gameDir, File sourceFile, String modId)
	{
		this.configDir = new File(gameDir, "config");
		this.sourceFile = sourceFile;
		this.modId = modId;
		this.metadata.modId = modId;
	}

	public File getModConfigurationDirectory()
	{
		return configDir;
	}

	public File getSuggestedConfigurationFile()
	{
		return new File(configDir, modId + ".cfg");
	}

	public File getSourceFile()
	{
		return sourceFile;
	}

	public Logger getModLog()
	{
		return Logger.getLogger(modId);
	}

	/**
	 * FML fills this from mcmod.info; this stub sets only the mod id.
	 */
	public ModMetadata getModMetadata()
	{
		return metadata;
	}
}
