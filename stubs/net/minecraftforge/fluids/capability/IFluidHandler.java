// Stand-in for Forge
package net.minecraftforge.fluids.capability;
import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
	int fill(FluidStack resource, boolean doFill);
	FluidStack drain(int maxDrain, boolean doDrain);
}
