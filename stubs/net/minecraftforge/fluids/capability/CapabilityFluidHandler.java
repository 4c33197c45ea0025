// Stand-in for Forge
package net.minecraftforge.fluids.capability;
import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler {
	public static Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = new Capability<>();
}
