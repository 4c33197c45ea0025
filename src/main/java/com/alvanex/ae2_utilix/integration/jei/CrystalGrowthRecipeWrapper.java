/*
 * Passes a CrystalGrowthRecipe's item inputs, optional fluid and item outputs to JEI, where
 * CrystalGrowthRecipeCategory lays them out.
 */
package com.alvanex.ae2_utilix.integration.jei;

import com.alvanex.ae2_utilix.recipe.CrystalGrowthRecipe;

import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class CrystalGrowthRecipeWrapper implements IRecipeWrapper {
	private final CrystalGrowthRecipe recipe;

	public CrystalGrowthRecipeWrapper(CrystalGrowthRecipe recipe) {
		this.recipe = recipe;
	}

	@Override
	public void getIngredients(IIngredients ingredients) {
		ingredients.setInputs(ItemStack.class, recipe.getInputs());
		// The fluid list is set only for recipes that have one, which is how the category knows to
		// skip its fluid slot.
		if (recipe.getFluid() != null) {
			ingredients.setInputs(FluidStack.class, List.of(recipe.getFluid()));
		}
		ingredients.setOutputs(ItemStack.class, recipe.getOutputs());
	}
}
