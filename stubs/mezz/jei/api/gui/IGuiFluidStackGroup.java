// Stand-in for JEI
package mezz.jei.api.gui;
import mezz.jei.api.ingredients.IIngredientRenderer;
import net.minecraftforge.fluids.FluidStack;

public class IGuiFluidStackGroup extends IGuiIngredientGroup<FluidStack> {
	/**
	 * Drops the position, size and renderer, unlike JEI.
	 */
	public void init(int slotIndex, boolean input, IIngredientRenderer<FluidStack> renderer, int x, int y, int width, int height, int xPadding, int yPadding) {
		inputSlots.put(slotIndex, input);
	}
}
