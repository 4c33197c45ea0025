// Stand-in for AE2S
package ae2.parts;
import ae2.api.networking.*;
import ae2.api.networking.security.IActionHost;
import ae2.api.parts.*;
import ae2.me.ManagedGridNode;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

public abstract class AEBasePart implements IActionHost {
	private ManagedGridNode mainNode = new ManagedGridNode(this);
	private IPartHost host;
	private TileEntity tile;
	private EnumFacing side;
	/**
	 * The part item is dropped; AE2 keeps it for getPartItem().
	 */
	public AEBasePart(IPartItem<?> partItem) {}
	public void setPartHostInfo(EnumFacing side, IPartHost host, TileEntity tile) { this.side = side; this.host = host; this.tile = tile; }
	public void addToWorld() { mainNode.create(); }
	public final IPartHost getHost() { return host; }
	public final EnumFacing getSide() { return side; }
	public final TileEntity getTileEntity() { return tile; }
	public final boolean isClientSide() { return tile == null || tile.func_145831_w() == null || tile.func_145831_w().field_72995_K; }
	public final IManagedGridNode getMainNode() { return mainNode; }
	public boolean isActive() { return mainNode.isActive(); }
	public boolean isPowered() { return mainNode.isOnline(); }
}
