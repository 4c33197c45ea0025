// Stand-in for AE2S
package ae2.tile.grid;
import ae2.api.networking.*;
import ae2.api.networking.security.IActionHost;
import ae2.me.ManagedGridNode;
import ae2.me.helpers.IGridConnectedTile;
import ae2.tile.AEBaseTile;

public class AENetworkedTile extends AEBaseTile implements IGridConnectedTile, IActionHost {
	private ManagedGridNode mainNode = new ManagedGridNode(this);
	public final IManagedGridNode getMainNode() { return mainNode; }
	public void onReady() { super.onReady(); mainNode.create(); }
	public void onChunkUnloaded() { super.onChunkUnloaded(); mainNode.destroy(); }
	public void setRemoved() { super.setRemoved(); mainNode.destroy(); }
}
