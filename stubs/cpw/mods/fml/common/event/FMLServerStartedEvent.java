// Stand-in for FML's cpw.mods.fml.common.event.FMLServerStartedEvent.
package cpw.mods.fml.common.event;

public class FMLServerStartedEvent extends FMLStateEvent
{
}
