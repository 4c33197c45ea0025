// Stand-in for Minecraft
package net.minecraft.item;
import java.util.Objects;
import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
	public static ItemStack field_190927_a = new ItemStack((Item) null);
	private Item item;
	private int count;
	private int damage;
	private NBTTagCompound tag;
	public ItemStack(Block block) { this(Item.func_150898_a(block)); }
	public ItemStack(Block block, int count, int meta) { this(Item.func_150898_a(block), count, meta); }
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this(item, count, 0); }
	public ItemStack(Item item, int count, int meta) { this.item = item; this.count = count; this.damage = Math.max(0, meta); }
	public ItemStack(NBTTagCompound nbt) {
		this(Item.func_111206_d(nbt.func_74779_i("id")), nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
		if (nbt.func_74764_b("tag")) tag = nbt.func_74775_l("tag");
	}
	public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }
	public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
	public int func_190916_E() { return func_190926_b() ? 0 : count; }
	public void func_190920_e(int c) { count = c; }
	public void func_190917_f(int n) { count += n; }
	public void func_190918_g(int n) { count -= n; }
	public int func_77960_j() { return damage; }
	public int func_77952_i() { return damage; }
	public int func_77976_d() { return func_190926_b() ? 64 : item.getItemStackLimit(this); }
	public boolean func_77942_o() { return !func_190926_b() && tag != null; }
	public NBTTagCompound func_77978_p() { return tag; }
	public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }
	public ItemStack func_77946_l() {
		if (func_190926_b()) return field_190927_a;
		ItemStack copy = new ItemStack(item, count, damage);
		copy.tag = tag == null ? null : tag.func_74737_b();
		return copy;
	}
	public ItemStack func_77979_a(int amount) {
		int taken = Math.min(amount, count);
		ItemStack split = func_77946_l();
		split.func_190920_e(taken);
		func_190918_g(taken);
		return split;
	}
	public String func_77977_a() { return func_77973_b().func_77667_c(this); }
	public String func_82833_r() { return func_77973_b().func_77653_i(this); }
	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		nbt.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
		// Count and damage are stored as ints, whereas Minecraft writes a byte and a short.
		nbt.func_74768_a("Count", count);
		nbt.func_74768_a("Damage", damage);
		if (tag != null) nbt.func_74782_a("tag", tag.func_74737_b());
		return nbt;
	}
	/**
	 * Two empty stacks compare equal here, whereas Minecraft returns false unless they are the
	 * same object.
	 */
	public static boolean func_179545_c(ItemStack a, ItemStack b) { return a.func_77973_b() == b.func_77973_b() && a.damage == b.damage; }
	public static boolean func_77970_a(ItemStack a, ItemStack b) { return Objects.equals(a.func_77942_o() ? a.tag : null, b.func_77942_o() ? b.tag : null); }
	public String toString() { return count + "x" + func_77973_b().getRegistryName() + "@" + damage; }
}
