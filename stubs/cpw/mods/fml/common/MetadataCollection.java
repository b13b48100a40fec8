// Stand-in for FML's cpw.mods.fml.common.MetadataCollection: mod metadata read from an mcmod.info stream (none is parsed here).
package cpw.mods.fml.common;

import java.io.InputStream;

public class MetadataCollection
{
	public static MetadataCollection from(InputStream stream, String sourceName)
	{
		return new MetadataCollection();
	}

	public ModMetadata getMetadataForId(String modId, java.util.Map<String, Object> extraData)
	{
		ModMetadata meta = new ModMetadata();
		meta.modId = modId;
		if (extraData != null)
		{
			meta.name = (String)extraData.get("name");
			meta.version = (String)extraData.get("version");
		}
		return meta;
	}
}
