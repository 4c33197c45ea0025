// Stand-in for AE2S: no partition list or access restriction is set here
package ae2.me.storage;
import ae2.api.config.*;
import ae2.api.networking.security.IActionSource;
import ae2.api.stacks.*;
import ae2.api.storage.MEStorage;
import ae2.util.prioritylist.IPartitionList;
import net.minecraft.util.text.ITextComponent;

public class MEInventoryHandler implements MEStorage {
	private MEStorage delegate;
	private boolean voidOverflow;
	public MEInventoryHandler(MEStorage inventory) { delegate = inventory; }
	protected MEStorage getDelegate() { return delegate; }
	protected void setDelegate(MEStorage delegate) { this.delegate = delegate; }
	public ITextComponent getDescription() { return delegate.getDescription(); }
	public void setAccessRestriction(AccessRestriction access) {}
	public void setWhitelist(IncludeExclude whitelist) {}
	public void setPartitionList(IPartitionList list) {}
	public void setReadPartitionFiltering(boolean filtering) {}
	public void setVoidOverflow(boolean voidOverflow) { this.voidOverflow = voidOverflow; }
	public void setSticky(boolean sticky) {}
	/**
	 * Extract filtering flags are ignored; AE2 would then limit extraction and listing by
	 * partition.
	 */
	public void setExtractFiltering(boolean filterOnExtraction, boolean filterAvailableContents) {}
	public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
		long inserted = delegate.insert(what, amount, mode, source);
		return voidOverflow ? amount : inserted;
	}
	public long extract(AEKey what, long amount, Actionable mode, IActionSource source) { return delegate.extract(what, amount, mode, source); }
	public void getAvailableStacks(KeyCounter out) { delegate.getAvailableStacks(out); }
}
