// Stand-in for JEI
package mezz.jei.api.gui;
import net.minecraft.item.ItemStack;

public class IGuiItemStackGroup extends IGuiIngredientGroup<ItemStack> {
	/**
	 * The position is ignored here, unlike JEI.
	 */
	public void init(int slotIndex, boolean input, int x, int y) { inputSlots.put(slotIndex, input); }
}
