// Stand-in for AE2S
package ae2.api.networking.ticking;
import ae2.api.networking.IGridNode;

public interface ITickManager {
	boolean wakeDevice(IGridNode node);
}
