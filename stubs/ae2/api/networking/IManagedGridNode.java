// Stand-in for AE2S
package ae2.api.networking;
import java.util.function.BiConsumer;

public interface IManagedGridNode {
	IGridNode getNode();
	boolean isOnline();
	boolean isActive();
	default void ifPresent(BiConsumer<IGrid, IGridNode> action) { IGridNode n = getNode(); if (n != null && n.grid() != null) action.accept(n.grid(), n); }
}
