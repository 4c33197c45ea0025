// Stand-in for AE2S
package ae2.api.networking;
public interface IGridNode {
	Object getOwner();
	IGrid grid();
	boolean isActive();
	default boolean isOnline() { return isActive(); }
	int getMaxChannels();
}
