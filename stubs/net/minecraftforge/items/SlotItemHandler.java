// Stand-in for Forge
package net.minecraftforge.items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
	private IItemHandler handler;
	private int index;
	public SlotItemHandler(IItemHandler handler, int index, int x, int y) { super(null, index, x, y); this.handler = handler; this.index = index; }
	public ItemStack func_75211_c() { return handler.getStackInSlot(index); }
	public void func_75215_d(ItemStack stack) { ((IItemHandlerModifiable) handler).setStackInSlot(index, stack); }
	public void func_75218_e() {}
	public boolean func_75214_a(ItemStack stack) { return !stack.func_190926_b() && handler.insertItem(index, stack, true).func_190916_E() < stack.func_190916_E(); }
	public int func_178170_b(ItemStack stack) { return Math.min(handler.getSlotLimit(index), stack.func_77976_d()); }
}
