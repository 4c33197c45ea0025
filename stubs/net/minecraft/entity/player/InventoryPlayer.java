// Stand-in for Minecraft
package net.minecraft.entity.player;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
	public NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	public int field_70461_c;
	public InventoryPlayer(EntityPlayer player) {}
	public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }
	/**
	 * The whole stack goes into the first empty slot, whereas Minecraft first merges it into
	 * matching stacks.
	 */
	public boolean func_70441_a(ItemStack stack) {
		for (int i = 0; i < field_70462_a.size(); i++) {
			if (field_70462_a.get(i).func_190926_b()) { field_70462_a.set(i, stack.func_77979_a(stack.func_190916_E())); return true; }
		}
		return false;
	}
	private NonNullList<ItemStack> listFor(int index) { return index < 36 ? field_70462_a : field_184439_c; }
	public ItemStack func_70301_a(int index) { return listFor(index).get(index % 36); }
	public void func_70299_a(int index, ItemStack stack) { listFor(index).set(index % 36, stack); }
}
