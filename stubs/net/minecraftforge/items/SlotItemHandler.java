// Stand-in for Forge
package net.minecraftforge.items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
	private IItemHandler handler;
	private int index;
	public SlotItemHandler(IItemHandler handler, int index, int x, int y) { super(null, index, x, y); this.handler = handler; this.index = index; }
	public ItemStack func_75211_c() { return handler.getStackInSlot(index); }
	/**
	 * Skips the slot-changed call that Forge makes afterwards.
	 */
	public void func_75215_d(ItemStack stack) { ((IItemHandlerModifiable) handler).setStackInSlot(index, stack); }
}
