// Stand-in for AE2S
package ae2.util.prioritylist;
import ae2.api.stacks.AEKey;

public interface IPartitionList {
	boolean isListed(AEKey what);
	boolean isEmpty();
}
