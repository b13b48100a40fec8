// Stand-in for Minecraft's net.minecraft.world.GameRules: named string rules.
package net.minecraft.world;

import java.util.TreeMap;

public class GameRules
{
	private final TreeMap<String, String> field_82771_a = new TreeMap<String, String>();

	public GameRules()
	{
		for (String rule : new String[] {"doFireTick", "mobGriefing", "doMobSpawning", "doMobLoot", "doTileDrops", "commandBlockOutput", "naturalRegeneration", "doDaylightCycle"})
		{
			field_82771_a.put(rule, "true");
		}
		field_82771_a.put("keepInventory", "false");
	}

	public boolean func_82766_b(String name)
	{
		return "true".equals(field_82771_a.get(name));
	}
}
