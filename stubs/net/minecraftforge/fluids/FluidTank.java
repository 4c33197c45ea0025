// Stand-in for Forge
package net.minecraftforge.fluids;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
	protected FluidStack fluid;
	protected int capacity;
	public FluidTank(int capacity) { this.capacity = capacity; }
	public FluidStack getFluid() { return fluid; }
	public int getFluidAmount() { return fluid == null ? 0 : fluid.amount; }
	public int getCapacity() { return capacity; }
	public void setFluid(FluidStack fluid) { this.fluid = fluid; }
	protected void onContentsChanged() {}
	public int fill(FluidStack resource, boolean doFill) {
		if (resource == null || resource.amount <= 0 || fluid != null && !fluid.isFluidEqual(resource)) return 0;
		int filled = Math.min(capacity - getFluidAmount(), resource.amount);
		if (doFill && filled > 0) {
			// Built from the fluid type alone, so any NBT tag is dropped; Forge copies the
			// resource with its tag.
			if (fluid == null) fluid = new FluidStack(resource.getFluid(), filled); else fluid.amount += filled;
			onContentsChanged();
		}
		return filled;
	}
	public FluidStack drain(int maxDrain, boolean doDrain) {
		if (fluid == null || maxDrain <= 0) return null;
		// Also drops the tag, where Forge's drained stack keeps it.
		FluidStack drained = new FluidStack(fluid.getFluid(), Math.min(maxDrain, fluid.amount));
		if (doDrain) {
			fluid.amount -= drained.amount;
			if (fluid.amount <= 0) fluid = null;
			onContentsChanged();
		}
		return drained;
	}
	public FluidTank readFromNBT(NBTTagCompound nbt) { fluid = nbt.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(nbt); return this; }
	public NBTTagCompound writeToNBT(NBTTagCompound nbt) { if (fluid == null) nbt.func_74778_a("Empty", ""); else fluid.writeToNBT(nbt); return nbt; }
}
