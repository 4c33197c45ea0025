// Stand-in for AE2S
package ae2.me;
import java.util.*;
import ae2.api.networking.*;

public class GridNode implements IGridNode {
	private Object owner;
	/**
	 * Connected nodes keep separate grids here, unlike AE2, where they share one.
	 */
	private IGrid grid = new Grid();
	private boolean active = true;
	private int maxChannels = 8;
	private double idlePower = 1.0;
	public List<Connection> connections = new ArrayList<>();
	public GridNode(Object owner) { this.owner = owner; }
	public Object getOwner() { return owner; }
	public IGrid grid() { return grid; }
	public boolean isActive() { return active; }
	public void setActive(boolean active) { this.active = active; }
	public int getMaxChannels() { return maxChannels; }
	public double getIdlePowerUsage() { return idlePower; }
	public void setIdlePowerUsage(double usage) { idlePower = usage; }
	public Connection connect(GridNode other) {
		if (connections.stream().anyMatch(c -> c.a == other || c.b == other)) throw new IllegalStateException("Connection already exists");
		Connection c = new Connection(this, other);
		connections.add(c);
		other.connections.add(c);
		return c;
	}
	public static final class Connection implements IGridConnection {
		public GridNode a, b;
		public int usedChannels;
		private Connection(GridNode a, GridNode b) { this.a = a; this.b = b; }
		public void destroy() { a.connections.remove(this); b.connections.remove(this); }
		public int getUsedChannels() { return usedChannels; }
	}
}
