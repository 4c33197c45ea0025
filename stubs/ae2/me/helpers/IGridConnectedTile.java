// Stand-in for AE2S
package ae2.me.helpers;
import ae2.api.networking.*;
import net.minecraft.util.EnumFacing;

public interface IGridConnectedTile {
	IManagedGridNode getMainNode();
	default IGridNode getGridNode(EnumFacing dir) { return getMainNode().getNode(); }
}
