// Stand-in for FML's cpw.mods.fml.common.event.FMLStateEvent: lifecycle events with a side.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public class FMLStateEvent extends FMLEvent
{
	public Side getSide()
	{
		return FMLCommonHandler.instance().getSide();
	}
}
