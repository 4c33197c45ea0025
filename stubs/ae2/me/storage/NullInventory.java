// Stand-in for AE2S
package ae2.me.storage;
import ae2.api.storage.MEStorage;
import net.minecraft.util.text.*;

public class NullInventory implements MEStorage {
	private static NullInventory INSTANCE = new NullInventory();
	public static MEStorage of() { return INSTANCE; }
	public ITextComponent getDescription() { return new TextComponentString("null"); }
}
