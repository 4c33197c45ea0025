// Stand-in for AE2S
package ae2.api.networking.security;
import ae2.api.networking.IGridNode;

public interface IActionHost {
	IGridNode getActionableNode();
}
