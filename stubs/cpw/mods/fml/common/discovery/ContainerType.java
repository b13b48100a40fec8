// Stand-in for FML's cpw.mods.fml.common.discovery.ContainerType: a mod source folder or jar.
package cpw.mods.fml.common.discovery;

public enum ContainerType
{
	JAR, DIR
}
