// Stand-in for FML's cpw.mods.fml.common.eventhandler.Event: a cancel flag.
package cpw.mods.fml.common.eventhandler;

public class Event
{
	private boolean canceled;

	public boolean isCanceled()
	{
		return canceled;
	}

	public void setCanceled(boolean cancel)
	{
		// Any event can be canceled here; FML throws unless it is @Cancelable.
		canceled = cancel;
	}
}
