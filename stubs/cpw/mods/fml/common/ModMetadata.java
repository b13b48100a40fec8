// Stand-in for FML's cpw.mods.fml.common.ModMetadata: plain descriptive fields.
package cpw.mods.fml.common;

public class ModMetadata
{
	public String modId;
	public String name;
	public String version;
	public String description;
	public String url;
}
