// Stand-in for AE2S
package ae2.core.definitions;
import net.minecraft.item.*;

public class ItemDefinition<T extends Item> {
	private T item;
	public ItemDefinition(String id, T item) { this.item = item; item.setRegistryName("ae2", id); item.func_77655_b("ae2." + id); }
	public T item() { return item; }
	public final boolean is(ItemStack stack) { return !stack.func_190926_b() && stack.func_77973_b() == item; }
}
