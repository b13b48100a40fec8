// Stand-in for FML's cpw.mods.fml.common.event.FMLServerStoppingEvent.
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent extends FMLStateEvent
{
}
