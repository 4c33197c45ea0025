// Stand-in for Forge
package net.minecraftforge.fluids;
import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {
	private Fluid fluid;
	public int amount;
	public FluidStack(Fluid fluid, int amount) { this.fluid = fluid; this.amount = amount; }
	public Fluid getFluid() { return fluid; }
	/**
	 * Ignores NBT tags, which Forge also compares.
	 */
	public boolean isFluidEqual(FluidStack other) { return other != null && other.fluid == fluid; }
	public NBTTagCompound writeToNBT(NBTTagCompound nbt) { nbt.func_74778_a("FluidName", fluid.getName()); nbt.func_74768_a("Amount", amount); return nbt; }
	public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
		Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
		return fluid == null ? null : new FluidStack(fluid, nbt.func_74762_e("Amount"));
	}
}
