// Stand-in for Forge
package net.minecraftforge.fluids.capability;

public interface IFluidHandler {
}
