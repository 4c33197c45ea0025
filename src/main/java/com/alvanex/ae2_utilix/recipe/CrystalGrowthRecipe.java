/*
 * One crystal growth recipe: item inputs, an optional fluid, outputs and a time. timesAvailable
 * divides what is on hand by each per-craft need and keeps the smallest result. It uses count to
 * total the matching items across every slot.
 */
package com.alvanex.ae2_utilix.recipe;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.IItemHandler;

public class CrystalGrowthRecipe {
	private final List<ItemStack> inputs;
	@Nullable
	private final FluidStack fluid;
	private final List<ItemStack> outputs;
	private final int time;

	public CrystalGrowthRecipe(List<ItemStack> inputs, @Nullable FluidStack fluid, List<ItemStack> outputs, int time) {
		this.inputs = inputs;
		this.fluid = fluid;
		this.outputs = outputs;
		this.time = time;
	}

	public List<ItemStack> getInputs() {
		return inputs;
	}

	@Nullable
	public FluidStack getFluid() {
		return fluid;
	}

	public List<ItemStack> getOutputs() {
		return outputs;
	}

	public int getTime() {
		return time;
	}

	/** How many times over the slots and the fluid hold this recipe's inputs (0: not at all). */
	public int timesAvailable(IItemHandler slots, @Nullable FluidStack available) {
		int times = Integer.MAX_VALUE;
		if (fluid != null) {
			// Floor division: 2500 mB of matching fluid against 1000 mB per craft gives 2, while
			// another fluid or none gives 0.
			times = available != null && available.isFluidEqual(fluid) ? available.amount / fluid.amount : 0;
		}
		for (ItemStack input : inputs) {
			// Items match by item and damage, not by NBT: 5 on hand against 2 per craft gives 2.
			times = Math.min(times, count(slots, input) / input.func_190916_E());
		}
		return times;
	}

	static int count(IItemHandler slots, ItemStack like) {
		int count = 0;
		for (int i = 0; i < slots.getSlots(); i++) {
			ItemStack stack = slots.getStackInSlot(i);
			if (ItemStack.func_179545_c(stack, like)) {
				count += stack.func_190916_E();
			}
		}
		return count;
	}
}
