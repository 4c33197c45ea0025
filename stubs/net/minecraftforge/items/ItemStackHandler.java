// Stand-in for Forge
package net.minecraftforge.items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.*;
import net.minecraft.util.NonNullList;

public class ItemStackHandler implements IItemHandlerModifiable {
	protected NonNullList<ItemStack> stacks;
	public ItemStackHandler(int size) { stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a); }
	public int getSlots() { return stacks.size(); }
	public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
	public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); onContentsChanged(slot); }
	public int getSlotLimit(int slot) { return 64; }
	public boolean isItemValid(int slot, ItemStack stack) { return true; }
	protected void onContentsChanged(int slot) {}
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack there = stacks.get(slot);
		if (stack.func_190926_b() || !isItemValid(slot, stack) || !there.func_190926_b() && !(ItemStack.func_179545_c(there, stack) && ItemStack.func_77970_a(there, stack))) return stack;
		ItemStack rest = stack.func_77946_l();
		ItemStack in = rest.func_77979_a(Math.max(0, Math.min(getSlotLimit(slot), stack.func_77976_d()) - there.func_190916_E()));
		if (!simulate && !in.func_190926_b()) { in.func_190917_f(there.func_190916_E()); setStackInSlot(slot, in); }
		return rest;
	}
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack left = stacks.get(slot).func_77946_l();
		// Not capped at the item's max stack size, unlike Forge.
		ItemStack out = left.func_77979_a(amount);
		if (!simulate && !out.func_190926_b()) setStackInSlot(slot, left);
		return out;
	}
	/**
	 * Writes no Size entry, while Forge stores the slot count and resizes to it on load.
	 */
	public NBTTagCompound serializeNBT() {
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < stacks.size(); i++) {
			if (stacks.get(i).func_190926_b()) continue;
			NBTTagCompound item = stacks.get(i).func_77955_b(new NBTTagCompound());
			item.func_74768_a("Slot", i);
			items.func_74742_a(item);
		}
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("Items", items);
		return nbt;
	}
	public void deserializeNBT(NBTTagCompound nbt) {
		stacks.clear();
		NBTTagList items = nbt.func_150295_c("Items", 10);
		for (int i = 0; i < items.func_74745_c(); i++) {
			NBTTagCompound item = items.func_150305_b(i);
			// A slot index outside the handler throws here, while Forge skips such entries.
			stacks.set(item.func_74762_e("Slot"), new ItemStack(item));
		}
	}
}
