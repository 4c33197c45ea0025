/*
 * Runs crystal growth recipes on the server tick. serverTick finds the recipe that matches the
 * three input slots and the tank, and counts progress toward a time cut down by speed cards. When
 * that time is reached and every output fits, it consumes inputs and fluid for a batch sized by
 * parallel cards and fills the output slots. Progress, its maximum and the recipe index go through
 * setProgress, which saves them and pushes them to the client for the GUI. Pipes reach the inputs
 * only to insert and the outputs only to extract, while the container works on the raw handlers.
 */
package com.alvanex.ae2_utilix.block;

import ae2.api.upgrades.IUpgradeInventory;
import ae2.api.upgrades.IUpgradeableObject;
import ae2.api.upgrades.UpgradeInventories;
import ae2.core.definitions.AEItems;
import ae2.tile.ServerTickingTile;
import ae2.tile.grid.AENetworkedTile;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.recipe.CrystalGrowthRecipe;
import com.alvanex.ae2_utilix.recipe.CrystalGrowthRecipes;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/** Grows crystals: runs the recipe matching its inputs and fluid, sped up by speed cards and batched by parallel cards. */
public class TileCrystalGrowthChamber extends AENetworkedTile implements ServerTickingTile, IUpgradeableObject {
	public static final int INPUT_SLOTS = 3;
	public static final int OUTPUT_SLOTS = 3;
	public static final int UPGRADE_SLOTS = 10;

	/**
	 * Every slot change marks the tile for saving.
	 */
	private final ItemStackHandler inputs = slots(INPUT_SLOTS);
	private final ItemStackHandler outputs = slots(OUTPUT_SLOTS);
	/**
	 * Holds up to 16000 mB of fluid. Changes also push an update because the GUI draws the fluid
	 * level.
	 */
	private final FluidTank tank = new FluidTank(16000) {
		@Override
		protected void onContentsChanged() {
			saveChanges();
			markForUpdate();
		}
	};
	private final IUpgradeInventory upgrades = UpgradeInventories.forMachine(
			Item.func_150898_a(AlvaNex.BLOCK_CRYSTAL_GROWTH_CHAMBER), UPGRADE_SLOTS, this::saveChanges);
	private final IItemHandler automation = new Automation();
	private int progress;
	private int maxProgress;
	private boolean enabled = true;
	/**
	 * A value of -1 means no recipe; any other value indexes CrystalGrowthRecipes.getRecipes(),
	 * and the client uses it to show the product.
	 */
	private int recipeIndex = -1;

	private ItemStackHandler slots(int size) {
		return new ItemStackHandler(size) {
			@Override
			protected void onContentsChanged(int slot) {
				saveChanges();
			}
		};
	}

	@Override
	public void serverTick() {
		// A null recipe here covers three cases: the machine is disabled, its grid node is
		// inactive, or nothing matches. Each one resets progress.
		CrystalGrowthRecipe recipe = enabled && getMainNode().isActive() ? CrystalGrowthRecipes.find(inputs, tank.getFluid()) : null;
		if (recipe == null) {
			setProgress(0, 0, -1);
			return;
		}
		// Batch size is capped by what the inputs allow. For example, with 3 parallel cards and
		// inputs for only 2 runs, min(4, 2) gives 2.
		int batch = Math.min(1 + upgrades.getInstalledUpgrades(AEItems.PARALLEL_CARD.item()), recipe.timesAvailable(inputs, tank.getFluid()));
		// For example, a 200-tick recipe with 3 speed cards takes 200 / 4 = 50 ticks. Math.max
		// keeps the time at least 1, so a 2-tick recipe with 4 cards gives 1, not 0.
		int time = Math.max(1, recipe.getTime() / (1 + upgrades.getInstalledUpgrades(AEItems.SPEED_CARD.item())));
		int index = CrystalGrowthRecipes.getRecipes().indexOf(recipe);
		// A different recipe restarts progress. After a reload or an idle spell recipeIndex is -1,
		// so progress loaded from NBT is kept.
		if (index != recipeIndex && recipeIndex >= 0) {
			progress = 0;
		}
		// Progress rises one step per tick and then holds at time, so full output slots stall the
		// machine without losing progress.
		if (progress < time) {
			setProgress(progress + 1, time, index);
		}
		// The simulated insert comes first, so inputs and fluid are consumed only when every
		// output of the batch fits.
		if (progress >= time && insertOutputs(recipe, batch, true)) {
			for (ItemStack input : recipe.getInputs()) {
				take(input, input.func_190916_E() * batch);
			}
			if (recipe.getFluid() != null) {
				tank.drain(recipe.getFluid().amount * batch, true);
			}
			insertOutputs(recipe, batch, false);
			// Only progress goes back to 0; the time and recipe index stay for the next cycle.
			setProgress(0, time, index);
		}
	}

	private void setProgress(int nextProgress, int nextMax, int nextRecipe) {
		// Returning early means saves and client updates happen only when one of the three values
		// actually changes.
		if (progress == nextProgress && maxProgress == nextMax && recipeIndex == nextRecipe) {
			return;
		}
		progress = nextProgress;
		maxProgress = nextMax;
		recipeIndex = nextRecipe;
		saveChanges();
		markForUpdate();
	}

	// Puts the outputs of a batch into the output slots, or tells whether they would all fit
	private boolean insertOutputs(CrystalGrowthRecipe recipe, int batch, boolean simulate) {
		ItemStackHandler target = outputs;
		if (simulate) {
			// A copy of the output slots is filled for real, so each output in a recipe takes up
			// space that the later outputs then see, and the real slots stay untouched.
			target = new ItemStackHandler(OUTPUT_SLOTS);
			for (int i = 0; i < OUTPUT_SLOTS; i++) {
				target.setStackInSlot(i, outputs.getStackInSlot(i).func_77946_l());
			}
		}
		for (ItemStack output : recipe.getOutputs()) {
			ItemStack rest = output.func_77946_l();
			// The count is scaled by the batch size; an output of 2 with a batch of 3 needs 6.
			rest.func_190920_e(output.func_190916_E() * batch);
			for (int i = 0; i < OUTPUT_SLOTS && !rest.func_190926_b(); i++) {
				rest = target.insertItem(i, rest, false);
			}
			if (!rest.func_190926_b()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Removes amount items like the given stack from the input slots in order, stopping once
	 * enough are taken.
	 */
	private void take(ItemStack like, int amount) {
		for (int i = 0; i < INPUT_SLOTS && amount > 0; i++) {
			if (ItemStack.func_179545_c(inputs.getStackInSlot(i), like)) {
				// extractItem may return fewer than asked. For example, if 5 are needed and slot 0
				// holds 3, amount drops to 2 and the next matching slot is tried.
				amount -= inputs.extractItem(i, amount, false).func_190916_E();
			}
		}
	}

	/**
	 * The flag is saved as Disabled and pushed to the client so the GUI's on/off label follows it.
	 */
	public void toggle() {
		enabled = !enabled;
		saveChanges();
		markForUpdate();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public ItemStackHandler getInputInv() {
		return inputs;
	}

	public IItemHandler getOutputInv() {
		return outputs;
	}

	public FluidTank getTank() {
		return tank;
	}

	@Override
	public IUpgradeInventory getUpgrades() {
		return upgrades;
	}

	public int getProgress() {
		return progress;
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	// The current recipe's first output, as the client knows it
	public ItemStack getClientDisplayStack() {
		// This relies on recipeIndex received from the stream and gives an empty stack while no
		// recipe runs.
		return recipeIndex < 0 ? ItemStack.field_190927_a : CrystalGrowthRecipes.getRecipes().get(recipeIndex).getOutputs().get(0);
	}

	@Override
	public void addAdditionalDrops(List<ItemStack> drops) {
		// Every slot of the inputs, outputs and upgrades is added, including empty stacks.
		for (IItemHandler inventory : List.of(inputs, outputs, upgrades.toItemHandler())) {
			for (int i = 0; i < inventory.getSlots(); i++) {
				drops.add(inventory.getStackInSlot(i));
			}
		}
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		// The same item and fluid handlers are offered on every face.
		return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY
				|| capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY
				|| super.hasCapability(capability, facing);
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
			return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(automation);
		}
		if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
			return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(tank);
		}
		return super.getCapability(capability, facing);
	}

	@Override
	public void loadTag(NBTTagCompound data) {
		super.loadTag(data);
		// The keys must match saveAdditional. maxProgress and recipeIndex are not stored;
		// serverTick works them out again.
		inputs.deserializeNBT(data.func_74775_l("Inputs"));
		outputs.deserializeNBT(data.func_74775_l("Outputs"));
		tank.readFromNBT(data.func_74775_l("Tank"));
		upgrades.readFromNBT(data, "Upgrades");
		progress = data.func_74762_e("Progress");
		// The flag is stored inverted, so a missing key, which reads as false, leaves the machine
		// enabled.
		enabled = !data.func_74767_n("Disabled");
	}

	@Override
	public void saveAdditional(NBTTagCompound data) {
		super.saveAdditional(data);
		data.func_74782_a("Inputs", inputs.serializeNBT());
		data.func_74782_a("Outputs", outputs.serializeNBT());
		data.func_74782_a("Tank", tank.writeToNBT(new NBTTagCompound()));
		upgrades.writeToNBT(data, "Upgrades");
		data.func_74768_a("Progress", progress);
		data.func_74757_a("Disabled", !enabled);
	}

	@Override
	protected void writeToStream(ByteBuf data) {
		super.writeToStream(data);
		data.writeInt(progress);
		data.writeInt(maxProgress);
		data.writeBoolean(enabled);
		data.writeByte(recipeIndex);
		// The fluid travels as its registry name. The reader empties the tank when that name
		// resolves to no registered fluid.
		ByteBufUtils.writeUTF8String(data, tank.getFluid() == null ? "" : tank.getFluid().getFluid().getName());
		data.writeInt(tank.getFluidAmount());
	}

	@Override
	protected boolean readFromStream(ByteBuf data) {
		super.readFromStream(data);
		progress = data.readInt();
		maxProgress = data.readInt();
		enabled = data.readBoolean();
		// readByte sign-extends, so a recipeIndex of -1 comes back as -1.
		recipeIndex = data.readByte();
		Fluid fluid = FluidRegistry.getFluid(ByteBufUtils.readUTF8String(data));
		int amount = data.readInt();
		tank.setFluid(fluid == null ? null : new FluidStack(fluid, amount));
		return true;
	}

	// What pipes and pattern providers see: the input slots take, the output slots give
	private final class Automation implements IItemHandler {
		@Override
		public int getSlots() {
			return INPUT_SLOTS + OUTPUT_SLOTS;
		}

		@Override
		public ItemStack getStackInSlot(int slot) {
			return slot < INPUT_SLOTS ? inputs.getStackInSlot(slot) : outputs.getStackInSlot(slot - INPUT_SLOTS);
		}

		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
			// The output slots refuse insertion by handing back the whole stack.
			return slot < INPUT_SLOTS ? inputs.insertItem(slot, stack, simulate) : stack;
		}

		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate) {
			// The input slots refuse extraction, so automation cannot pull ingredients back out.
			return slot < INPUT_SLOTS ? ItemStack.field_190927_a : outputs.extractItem(slot - INPUT_SLOTS, amount, simulate);
		}

		@Override
		public int getSlotLimit(int slot) {
			return 64;
		}
	}
}
