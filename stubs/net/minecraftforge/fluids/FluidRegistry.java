// Stand-in for Forge
package net.minecraftforge.fluids;
import net.minecraft.util.ResourceLocation;

public class FluidRegistry {
	public static Fluid WATER = new Fluid("water", new ResourceLocation("blocks/water_still"), new ResourceLocation("blocks/water_flow"));
	/**
	 * Only water is known here.
	 */
	public static Fluid getFluid(String name) { return WATER.getName().equals(name) ? WATER : null; }
}
