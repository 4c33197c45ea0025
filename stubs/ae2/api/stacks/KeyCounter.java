// Stand-in for AE2S
package ae2.api.stacks;
import java.util.*;

public final class KeyCounter {
	private Map<AEKey, Long> amounts = new LinkedHashMap<>();
	public void add(AEKey key, long amount) { amounts.merge(key, amount, Long::sum); }
	public long get(AEKey key) { return amounts.getOrDefault(key, 0L); }
	public java.util.Set<AEKey> keySet() { return amounts.keySet(); }
}
