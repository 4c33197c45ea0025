// Stand-in for Minecraft
package net.minecraft.inventory;
import net.minecraft.item.ItemStack;

public class Slot {
	public IInventory field_75224_c;
	private int index;
	/**
	 * Position x and y are ignored, unlike Minecraft.
	 */
	public Slot(IInventory inventory, int index, int x, int y) { field_75224_c = inventory; this.index = index; }
	public ItemStack func_75211_c() { return field_75224_c.func_70301_a(index); }
	public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }
	public void func_75215_d(ItemStack stack) { field_75224_c.func_70299_a(index, stack); }
	public boolean func_75214_a(ItemStack stack) { return true; }
}
