// Stand-in for FML's cpw.mods.fml.common.discovery.ModCandidate: a found mod source.
package cpw.mods.fml.common.discovery;

import java.io.File;

public class ModCandidate
{
	private final File classPathRoot;
	private final File modContainer;
	private final ContainerType sourceType;

	public ModCandidate(File classPathRoot, File modContainer, ContainerType sourceType)
	{
		this.classPathRoot = classPathRoot;
		this.modContainer = modContainer;
		this.sourceType = sourceType;
	}

	public File getModContainer()
	{
		return modContainer;
	}
}
