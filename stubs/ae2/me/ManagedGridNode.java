// Stand-in for AE2S
package ae2.me;
import ae2.api.networking.*;

public class ManagedGridNode implements IManagedGridNode {
	private Object owner;
	private GridNode node;
	public ManagedGridNode(Object owner) { this.owner = owner; }
	public void create() { if (node == null) node = new GridNode(owner); }
	public void destroy() { if (node != null) { new java.util.ArrayList<>(node.connections).forEach(GridNode.Connection::destroy); node = null; } }
	public IGridNode getNode() { return node; }
	public boolean isOnline() { return node != null && node.isOnline(); }
	public boolean isActive() { return node != null && node.isActive(); }
}
