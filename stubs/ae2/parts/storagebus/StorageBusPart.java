// Stand-in for AE2S
package ae2.parts.storagebus;
import ae2.api.AECapabilities;
import ae2.api.config.Settings;
import ae2.api.networking.IGridNode;
import ae2.api.networking.ticking.*;
import ae2.api.parts.*;
import ae2.api.storage.*;
import ae2.me.storage.*;
import ae2.parts.automation.UpgradeablePart;
import ae2.util.prioritylist.IPartitionList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class StorageBusPart extends UpgradeablePart {
	protected StorageBusInventory handler = createHandler();
	public StorageBusPart(IPartItem<?> partItem) { super(partItem); }
	protected StorageBusInventory createHandler() { return new StorageBusInventory(NullInventory.of()); }
	protected void updateTarget(boolean forceFullUpdate) {
		MEStorage target = NullInventory.of();
		TileEntity self = getTileEntity();
		EnumFacing side = getSide();
		if (self != null && side != null && self.func_145831_w() != null) {
			TileEntity facing = self.func_145831_w().func_175625_s(self.func_174877_v().func_177972_a(side));
			if (facing != null && facing.hasCapability(AECapabilities.ME_STORAGE, side.func_176734_d())) {
				target = facing.getCapability(AECapabilities.ME_STORAGE, side.func_176734_d());
			}
		}
		if (forceFullUpdate || handler.getDelegate() != target) {
			handler.setDelegate(target);
			handler.setAccessRestriction(getConfigManager().getSetting(Settings.ACCESS));
			handler.setPartitionList(createFilter());
			handler.configurationChanged();
			remountStorage();
		}
	}
	public void mountInventories(IStorageMounts mounts) {
		if (getMainNode().isOnline() && !(getInternalHandler() instanceof NullInventory)) mounts.mount(handler, getPriority());
	}
	public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) { updateTarget(false); return handler.onTick(); }
	public void onNeighborChanged(IBlockAccess level, BlockPos pos, BlockPos neighbor) {
		if (getSide() != null && pos.func_177972_a(getSide()).equals(neighbor)) updateTarget(false);
	}
	public MEStorage getInternalHandler() { return handler.getDelegate(); }
	protected void remountStorage() {}
	protected IPartitionList createFilter() {
		// An isEmpty() of true makes an empty filter; AE2 builds it from configured slots.
		return () -> true;
	}
	protected boolean isExtractableOnly() { return false; }
	/**
	 * Always 0; AE2 returns the priority the player set.
	 */
	public int getPriority() { return 0; }
	public IPartModel getStaticModels() { return null; }
	protected static class StorageBusInventory extends MEInventoryHandler implements MEStorageMonitor {
		public StorageBusInventory(MEStorage inventory) { super(inventory); }
		protected MEStorage getDelegate() { return super.getDelegate(); }
		protected void setDelegate(MEStorage delegate) { super.setDelegate(delegate); }
		public void configurationChanged() {}
		public TickRateModulation onTick() { return TickRateModulation.SLOWER; }
	}
}
