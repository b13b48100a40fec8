// Stand-in for FML's cpw.mods.fml.common.event.FMLPostInitializationEvent.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLStateEvent
{
}
