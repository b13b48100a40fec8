// Stand-in for LaunchWrapper's net.minecraft.launchwrapper.Launch: the blackboard FML fills in.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch
{
	/** The host runs with SRG names (as a release does), so FML's deobfuscated-environment flag is false. */
	public static Map<String, Object> blackboard = new HashMap<String, Object>();

	static
	{
		blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
	}
}
