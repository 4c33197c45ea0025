// Stand-in for AE2S
package ae2.me.helpers;
import ae2.api.networking.security.*;

public class MachineSource implements IActionSource {
	/**
	 * The machine is dropped here; AE2's MachineSource keeps it for machine().
	 */
	public MachineSource(IActionHost machine) {}
}
