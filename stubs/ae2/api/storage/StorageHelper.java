// Stand-in for AE2S
package ae2.api.storage;
import ae2.api.config.Actionable;
import ae2.api.networking.energy.IEnergySource;
import ae2.api.networking.security.IActionSource;
import ae2.api.stacks.AEKey;

public final class StorageHelper {
	public static long poweredInsert(IEnergySource energy, MEStorage inv, AEKey what, long amount, IActionSource src, Actionable mode) {
		return inv.insert(what, amount, mode, src);
	}
}
