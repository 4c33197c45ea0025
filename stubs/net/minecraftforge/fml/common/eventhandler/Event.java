// Stand-in for Forge
package net.minecraftforge.fml.common.eventhandler;
public class Event {
	private boolean canceled;
	public boolean isCanceled() { return canceled; }
	/**
	 * Accepts any event; Forge throws if uncancelable.
	 */
	public void setCanceled(boolean cancel) { canceled = cancel; }
}
