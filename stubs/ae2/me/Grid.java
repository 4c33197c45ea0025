// Stand-in for AE2S
package ae2.me;
import java.util.*;
import ae2.api.config.Actionable;
import ae2.api.networking.IGrid;
import ae2.api.networking.energy.IEnergyService;
import ae2.api.networking.storage.IStorageService;
import ae2.api.networking.ticking.ITickManager;
import ae2.api.networking.security.IActionSource;
import ae2.api.stacks.*;
import ae2.api.storage.MEStorageMonitor;
import net.minecraft.util.text.*;

public class Grid implements IGrid {
	private static long lastKey;
	private static Map<Long, Grid> BY_KEY = new HashMap<>();
	public long key = ++lastKey;
	private Storage storage = new Storage();
	public Grid() { BY_KEY.put(key, this); }
	public static Grid byKey(long key) { return BY_KEY.get(key); }
	public ITickManager getTickManager() { return node -> true; }
	public IStorageService getStorageService() { return () -> storage; }
	public IEnergyService getEnergyService() { return new IEnergyService() {}; }
	private static final class Storage implements MEStorageMonitor {
		private Map<AEKey, Long> stored = new LinkedHashMap<>();
		public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
			if (mode == Actionable.MODULATE) stored.merge(what, amount, Long::sum);
			return amount;
		}
		public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
			long taken = Math.min(amount, stored.getOrDefault(what, 0L));
			if (mode == Actionable.MODULATE && taken > 0) stored.merge(what, -taken, (a, b) -> a + b == 0 ? null : a + b);
			return taken;
		}
		public void getAvailableStacks(KeyCounter out) { stored.forEach(out::add); }
		public ITextComponent getDescription() { return new TextComponentString("ME network"); }
	}
}
