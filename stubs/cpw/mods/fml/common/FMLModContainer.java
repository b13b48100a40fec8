// Stand-in for FML's cpw.mods.fml.common.FMLModContainer: a mod's id, name, version and source.
package cpw.mods.fml.common;

import cpw.mods.fml.common.discovery.ModCandidate;
import java.io.File;
import java.util.Map;

public class FMLModContainer
{
	private final String className;
	private final ModCandidate candidate;
	private final Map<String, Object> descriptor;
	private ModMetadata modMetadata;

	public FMLModContainer(String className, ModCandidate container, Map<String, Object> modDescriptor)
	{
		this.className = className;
		this.candidate = container;
		this.descriptor = modDescriptor;
	}

	public void bindMetadata(MetadataCollection metadata)
	{
		modMetadata = metadata.getMetadataForId(getModId(), descriptor);
	}

	public String getModId()
	{
		return (String)descriptor.get("modid");
	}

	/**
	 * FML returns the bound metadata's name; this stub reads the descriptor, else the mod id.
	 */
	public String getName()
	{
		Object name = descriptor.get("name");
		return name == null ? getModId() : (String)name;
	}

	public File getSource()
	{
		return candidate.getModContainer();
	}
}
