// Stand-in for FML's cpw.mods.fml.common.IFMLSidedHandler: only what the ww2 mod calls.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.server.MinecraftServer;

public interface IFMLSidedHandler
{
	Side getSide();

	MinecraftServer getServer();
}
