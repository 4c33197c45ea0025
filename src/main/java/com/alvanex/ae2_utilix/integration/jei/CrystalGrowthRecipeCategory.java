/*
 * Lays out one crystal growth recipe for JEI on a blank 150 by 56 area. Item inputs go in a column
 * at the left, outputs in a column at x 120, and an optional fluid slot sits between them. Slot
 * indices follow the ingredient lists that CrystalGrowthRecipeWrapper fills.
 */
package com.alvanex.ae2_utilix.integration.jei;

import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiFluidStackGroup;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fluids.FluidStack;

public class CrystalGrowthRecipeCategory implements IRecipeCategory<CrystalGrowthRecipeWrapper> {
	public static final String UID = "ae2_utilix.crystal_growth";
	/**
	 * The fluid group numbers its slots separately, so 0 does not clash with item slot 0.
	 */
	private static final int FLUID_SLOT = 0;
	private final IDrawable background;

	public CrystalGrowthRecipeCategory(IGuiHelper guiHelper) {
		this.background = guiHelper.createBlankDrawable(150, 56);
	}

	@Override
	public String getUid() {
		return UID;
	}

	@Override
	public String getTitle() {
		return I18n.func_74838_a("jei.ae2_utilix.crystal_growth");
	}

	@Override
	public String getModName() {
		return "AE2 Utilix";
	}

	@Override
	public IDrawable getBackground() {
		return background;
	}

	@Override
	public void setRecipe(IRecipeLayout layout, CrystalGrowthRecipeWrapper wrapper, IIngredients ingredients) {
		IGuiItemStackGroup items = layout.getItemStacks();
		List<List<ItemStack>> inputs = ingredients.getInputs(ItemStack.class);
		List<List<ItemStack>> outputs = ingredients.getOutputs(ItemStack.class);
		for (int i = 0; i < inputs.size(); i++) {
			// Each input gets its own row, 18 pixels below the last.
			items.init(i, true, 0, i * 18);
			items.set(i, inputs.get(i));
		}
		for (int i = 0; i < outputs.size(); i++) {
			// Output indices continue after the inputs; with 3 inputs, the outputs are 3, 4 and 5.
			items.init(inputs.size() + i, false, 120, i * 18);
			items.set(inputs.size() + i, outputs.get(i));
		}
		List<List<FluidStack>> fluids = ingredients.getInputs(FluidStack.class);
		// The list is empty when the recipe has no fluid, and only its first entry is shown.
		if (!fluids.isEmpty()) {
			IGuiFluidStackGroup fluidGroup = layout.getFluidStacks();
			fluidGroup.init(FLUID_SLOT, true, new BlockTextureFluidRenderer(16, 16), 60, 18, 16, 16, 0, 0);
			fluidGroup.set(FLUID_SLOT, fluids.get(0));
		}
	}
}
