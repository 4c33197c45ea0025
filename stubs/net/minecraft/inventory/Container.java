// Stand-in for Minecraft: a shift-click merges nothing here
package net.minecraft.inventory;
import java.util.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public List<Slot> field_75151_b = new ArrayList<>();
	protected Slot func_75146_a(Slot slot) { field_75151_b.add(slot); return slot; }
	public abstract boolean func_75145_c(EntityPlayer player);
	public ItemStack func_82846_b(EntityPlayer player, int index) { return ItemStack.field_190927_a; }
	/**
	 * Always false here; Minecraft moves items into the range.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) { return false; }
}
