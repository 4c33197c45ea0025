// Stand-in for AE2S
package ae2.util.prioritylist;

public interface IPartitionList {
	boolean isEmpty();
}
