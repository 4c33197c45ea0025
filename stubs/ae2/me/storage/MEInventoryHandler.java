// Stand-in for AE2S
package ae2.me.storage;
import ae2.api.config.*;
import ae2.api.networking.security.IActionSource;
import ae2.api.stacks.*;
import ae2.api.storage.MEStorage;
import ae2.util.prioritylist.IPartitionList;
import net.minecraft.util.text.ITextComponent;

public class MEInventoryHandler implements MEStorage {
	private MEStorage delegate;
	private AccessRestriction access = AccessRestriction.READ_WRITE;
	private IncludeExclude whitelist = IncludeExclude.WHITELIST;
	private IPartitionList partitionList;
	private boolean voidOverflow, filterOnExtraction, filterAvailableContents;
	public MEInventoryHandler(MEStorage inventory) { delegate = inventory; }
	protected MEStorage getDelegate() { return delegate; }
	protected void setDelegate(MEStorage delegate) { this.delegate = delegate; }
	public ITextComponent getDescription() { return delegate.getDescription(); }
	public void setAccessRestriction(AccessRestriction access) { this.access = access; }
	public void setWhitelist(IncludeExclude whitelist) { this.whitelist = whitelist; }
	public void setPartitionList(IPartitionList list) { this.partitionList = list; }
	public void setReadPartitionFiltering(boolean filtering) {}
	public void setVoidOverflow(boolean voidOverflow) { this.voidOverflow = voidOverflow; }
	public void setSticky(boolean sticky) {}
	public void setExtractFiltering(boolean filterOnExtraction, boolean filterAvailableContents) {
		this.filterOnExtraction = filterOnExtraction;
		this.filterAvailableContents = filterAvailableContents;
	}
	private boolean passesFilter(AEKey what) {
		return partitionList == null || partitionList.isEmpty() || partitionList.isListed(what) == (whitelist == IncludeExclude.WHITELIST);
	}
	public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
		if (!access.isAllowWriting() || !passesFilter(what)) return 0;
		long inserted = delegate.insert(what, amount, mode, source);
		return voidOverflow ? amount : inserted;
	}
	public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
		if (!access.isAllowReading() || filterOnExtraction && !passesFilter(what)) return 0;
		return delegate.extract(what, amount, mode, source);
	}
	public void getAvailableStacks(KeyCounter out) {
		if (!access.isAllowReading()) return;
		KeyCounter all = new KeyCounter();
		delegate.getAvailableStacks(all);
		for (AEKey key : all.keySet()) if (!filterAvailableContents || passesFilter(key)) out.add(key, all.get(key));
	}
}
