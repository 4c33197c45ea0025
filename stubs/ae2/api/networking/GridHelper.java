// Stand-in for AE2S
package ae2.api.networking;
import ae2.me.GridNode;

public final class GridHelper {
	public static IGridConnection createConnection(IGridNode a, IGridNode b) {
		return ((GridNode) a).connect((GridNode) b);
	}
}
