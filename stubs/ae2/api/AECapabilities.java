// Stand-in for AE2S
package ae2.api;
import ae2.api.storage.MEStorage;
import net.minecraftforge.common.capabilities.Capability;

public final class AECapabilities {
	public static Capability<MEStorage> ME_STORAGE = new Capability<>();
}
