// Stand-in for AE2S
package ae2.api.stacks;
import java.util.Objects;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;

public final class AEItemKey extends AEKey {
	private Item item;
	private int meta;
	private NBTTagCompound tag;
	private AEItemKey(Item item, int meta, NBTTagCompound tag) { this.item = item; this.meta = meta; this.tag = tag; }
	public static AEItemKey of(ItemStack stack) {
		return stack.func_190926_b() ? null : new AEItemKey(stack.func_77973_b(), stack.func_77960_j(), stack.func_77942_o() ? stack.func_77978_p().func_74737_b() : null);
	}
	public static AEItemKey of(Item item) { return new AEItemKey(item, 0, null); }
	public static boolean matches(AEKey what, ItemStack stack) { return what != null && what.equals(of(stack)); }
	public ItemStack toStack() { return toStack(1); }
	public ItemStack toStack(int count) {
		ItemStack stack = new ItemStack(item, count, meta);
		if (tag != null) stack.func_77982_d(tag.func_74737_b());
		return stack;
	}
	public boolean equals(Object o) { return o instanceof AEItemKey k && k.item == item && k.meta == meta && Objects.equals(k.tag, tag); }
	public int hashCode() { return Objects.hash(item, meta, tag); }
}
