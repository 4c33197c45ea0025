// Stand-in for Forge
package net.minecraftforge.fluids;
import net.minecraft.util.ResourceLocation;

public class Fluid {
	protected String fluidName;
	protected ResourceLocation still;
	/**
	 * The flowing texture is dropped, while Forge's Fluid keeps it.
	 */
	public Fluid(String name, ResourceLocation still, ResourceLocation flowing) { fluidName = name; this.still = still; }
	public String getName() { return fluidName; }
	public ResourceLocation getStill(FluidStack stack) { return still; }
	public int getColor(FluidStack stack) { return 0xFFFFFFFF; }
	public String getLocalizedName(FluidStack stack) { return net.minecraft.util.text.translation.I18n.func_74838_a("fluid." + fluidName); }
}
