/*
 * Reads and writes the mod's game rules, which are held as static fields of WWIIDataHandler. Two
 * or more arguments set a rule: the name is checked against the rule list, then the value is
 * parsed as a game name, a boolean or an integer. Each successful set saves the file and
 * broadcasts a new handler to all clients. With fewer arguments a player is told the current value
 * of one rule.
 */
package ww2.command;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import ww2.WWII;
import ww2.handlers.WWIIDataHandler;

public class CommandWWIIGameRules extends CommandBase {
	/**
	 * The set path checks these names with a case-sensitive contains, so "gametype" is rejected
	 * there. The read path uses only equalsIgnoreCase, so it accepts it.
	 */
	private String[] tabCompleteNames = new String[] { "allyBotCount", "allyLifePool", "arcadeMode", "armsRaceAmount", "attackingSide", "axisBotCount", "axisLifePool", "bleeding", "countBotDeaths", "explosionBreak", "gameType", "genericBotCount", "giveMoney", "nametags", "placeFlames", "realisticZombies", "oldwest", "tdmmenu", "teamDamage", "ffaKills", "fullWeight" };
	/**
	 * Matched ignoring case, but stored as typed: "tdm" is saved as "tdm".
	 */
	private String[] tabCompleteGames = new String[] { "none", "ArmsRace", "Assault", "Escort", "Engagement", "FFA", "TDM", "Wave", "ZombieWave", "ZombieSurv"};

	@Override
	public String func_71517_b() {
		return "ww2Gamerule";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/ww2Gamerule <Name> <Value>";
	}

	public boolean isBoolean(String str)
	{
		// Only true or false in any case count; "1" or "yes" fall through to the integer test.
		return str.equalsIgnoreCase("true") || str.equalsIgnoreCase("false");
	}

	/**
	 * Out-of-range input fails too: "3000000000" is not an integer here, so it ends as Invalid
	 * value.
	 */
	public boolean isInteger(String str)
	{
		try
		{
			Integer.parseInt(str);
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] split) {
		MinecraftServer srv = MinecraftServer.func_71276_C();
		if(sender != null) {
			new WWIIDataHandler();
			// Arguments past the second are ignored.
			if(split.length >= 2) {
				String name = split[0];
				// Any sender, a player, the console or a command block, is answered.
				if(!Arrays.asList(tabCompleteNames).contains(name)) {
					sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid gamerule name"));
					return;
				}

				// gameType is tested first, so its value is matched against the game list and
				// never parsed as a boolean or integer.
				if(name.equalsIgnoreCase("gameType")) {
					boolean failed = true;
					// The loop does not stop on a match. The game names differ even ignoring case,
					// so at most one matches and the rule is saved once.
					for(int i = 0; i < tabCompleteGames.length; i++) {
						if(split[1].equalsIgnoreCase(tabCompleteGames[i])) {
							WWIIDataHandler.gameType = split[1];
							sender.func_145747_a(new ChatComponentText("WW2 Gamerule updated"));
							// Saving comes before the broadcast on every success path.
							WWIIDataHandler.writeFile(srv);
							WWII.ww2Channel.sendToAll(new WWIIDataHandler());
							failed = false;
						}
					}
					if(failed) {
						sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid game name"));
					}
				}
				else if(isBoolean(split[1])) {
					boolean value = Boolean.parseBoolean(split[1]);
					if(name.equalsIgnoreCase("nametags"))
						WWIIDataHandler.nametags = value;
					else if(name.equalsIgnoreCase("realisticZombies"))
						WWIIDataHandler.zombieReal = value;
					else if(name.equalsIgnoreCase("giveMoney"))
						WWIIDataHandler.giveMoney = value;
					else if(name.equalsIgnoreCase("placeFlames"))
						WWIIDataHandler.placeFlames = value;
					else if(name.equalsIgnoreCase("explosionBreak"))
						WWIIDataHandler.explosionBreak = value;
					else if(name.equalsIgnoreCase("countBotDeaths"))
						WWIIDataHandler.countBotDeaths = value;
					else if(name.equalsIgnoreCase("oldwest"))
						WWIIDataHandler.western = value;
					else if(name.equalsIgnoreCase("teamDamage"))
						WWIIDataHandler.teamDamage = value;
					else if(name.equalsIgnoreCase("arcadeMode"))
						WWIIDataHandler.arcadeMode = value;
					else if(name.equalsIgnoreCase("bleeding"))
						WWIIDataHandler.bleed = value;
					else if(name.equalsIgnoreCase("tdmmenu"))
						WWIIDataHandler.tdmenu = value;
					else if(name.equalsIgnoreCase("fullWeight"))
						WWIIDataHandler.fullWeight = value;
					else {
						sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid value"));
						return;
					}
					sender.func_145747_a(new ChatComponentText("WW2 Gamerule updated"));
					WWIIDataHandler.writeFile(srv);
					WWII.ww2Channel.sendToAll(new WWIIDataHandler());
				}
				else if(isInteger(split[1])) {
					int value = Integer.parseInt(split[1]);
					if(name.equalsIgnoreCase("attackingSide"))
						WWIIDataHandler.attackingSide = value;
					else if(name.equalsIgnoreCase("armsRaceAmount"))
						WWIIDataHandler.armsRaceAmount = value;
					else if(name.equalsIgnoreCase("axisBotCount"))
						WWIIDataHandler.axisBotCount = value;
					else if(name.equalsIgnoreCase("allyBotCount"))
						WWIIDataHandler.allyBotCount = value;
					else if(name.equalsIgnoreCase("axisLifePool"))
						WWIIDataHandler.axisLifePool = value;
					else if(name.equalsIgnoreCase("allyLifePool"))
						WWIIDataHandler.allyLifePool = value;
					else if(name.equalsIgnoreCase("ffaKills"))
						WWIIDataHandler.ffaKillCount = value;
					else if(name.equalsIgnoreCase("genericBotCount"))
						WWIIDataHandler.genBotCount = value;
					else {
						sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid value"));
						return;
					}
					sender.func_145747_a(new ChatComponentText("WW2 Gamerule updated"));
					WWIIDataHandler.writeFile(srv);
					WWII.ww2Channel.sendToAll(new WWIIDataHandler());
				}
				else {
					sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid value"));
					return;
				}
			}
			else {
				// Readback answers players only: console senders with one argument get no reply. A
				// player with no arguments gets the usage line.
				if(sender instanceof EntityPlayer) {
					if(split.length >= 1) {
						String name = split[0];
						// The lookup ignores case and echoes the name as typed, so "NAMETAGS"
						// shows "NAMETAGS: " and the value.
						if(name.equalsIgnoreCase("nametags"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.nametags));
						else if(name.equalsIgnoreCase("realisticZombies"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.zombieReal));
						else if(name.equalsIgnoreCase("giveMoney"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.giveMoney));
						else if(name.equalsIgnoreCase("placeFlames"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.placeFlames));
						else if(name.equalsIgnoreCase("explosionBreak"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.explosionBreak));
						else if(name.equalsIgnoreCase("gameType"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.gameType));
						else if(name.equalsIgnoreCase("arcadeMode"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.arcadeMode));
						else if(name.equalsIgnoreCase("attackingSide"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.attackingSide));
						else if(name.equalsIgnoreCase("armsRaceAmount"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.armsRaceAmount));
						else if(name.equalsIgnoreCase("axisBotCount"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.axisBotCount));
						else if(name.equalsIgnoreCase("allyBotCount"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.allyBotCount));
						else if(name.equalsIgnoreCase("axisLifePool"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.axisLifePool));
						else if(name.equalsIgnoreCase("allyLifePool"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.allyLifePool));
						else if(name.equalsIgnoreCase("bleeding"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.bleed));
						else if(name.equalsIgnoreCase("countBotDeaths"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.countBotDeaths));
						else if(name.equalsIgnoreCase("ffaKills"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.ffaKillCount));
						else if(name.equalsIgnoreCase("genericBotCount"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.genBotCount));
						else if(name.equalsIgnoreCase("oldwest"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.western));
						else if(name.equalsIgnoreCase("teamDamage"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.teamDamage));
						else if(name.equalsIgnoreCase("tdmmenu"))
							sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.tdmenu));
						else if(name.equalsIgnoreCase("fullWeight"))
						sender.func_145747_a(new ChatComponentText(name + ": " + WWIIDataHandler.fullWeight));
						else
							sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid gamerule name!"));
					}
					else
						sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Usage: /ww2Gamerule <Name> <Value>"));
				}
			}
		}
	}
	
    @Override
    public List func_71516_a(ICommandSender sender, String[] split) {
        // The first argument completes rule names. The second completes game names after gameType
        // and true/false after any other name, including integer rules. Later positions return
        // null.
        return split.length == 1 ? func_71530_a(split, tabCompleteNames) : (split.length == 2 ? (split[0].equalsIgnoreCase("gameType") ? func_71530_a(split, tabCompleteGames) : func_71530_a(split, new String[] {"true", "false"} )) : null);
    }

	@Override
	public int compareTo(Object o) {
		// The cast routes to the compareTo(ICommand) overload rather than back into this method.
		return compareTo((ICommand) o);
	}
}
