// Stand-in for AE2S
package ae2.api.storage;
import ae2.api.config.Actionable;
import ae2.api.networking.security.IActionSource;
import ae2.api.stacks.*;
import net.minecraft.util.text.ITextComponent;

public interface MEStorage {
	default long insert(AEKey what, long amount, Actionable mode, IActionSource source) { return 0; }
	default long extract(AEKey what, long amount, Actionable mode, IActionSource source) { return 0; }
	default void getAvailableStacks(KeyCounter out) {}
	default KeyCounter getAvailableStacks() { KeyCounter out = new KeyCounter(); getAvailableStacks(out); return out; }
	ITextComponent getDescription();
}
