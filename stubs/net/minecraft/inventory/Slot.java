// Stand-in for Minecraft
package net.minecraft.inventory;
import net.minecraft.item.ItemStack;

public class Slot {
	public IInventory field_75224_c;
	private int index;
	public Slot(IInventory inventory, int index, int x, int y) { field_75224_c = inventory; this.index = index; }
	public ItemStack func_75211_c() { return field_75224_c.func_70301_a(index); }
	public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }
	public void func_75215_d(ItemStack stack) { field_75224_c.func_70299_a(index, stack); func_75218_e(); }
	public void func_75218_e() { field_75224_c.func_70296_d(); }
	public boolean func_75214_a(ItemStack stack) { return true; }
	public int func_178170_b(ItemStack stack) { return Math.min(field_75224_c.func_70297_j_(), stack.func_77976_d()); }
}
