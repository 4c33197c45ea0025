/*
 * Supplies the fixed crystal growth recipe list, which is built on the first getRecipes call
 * rather than at class load. find returns the first recipe, in list order, that the given slots
 * and fluid can run at least once, or null if there is none.
 */
package com.alvanex.ae2_utilix.recipe;

import ae2.core.definitions.AEItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.IItemHandler;

public final class CrystalGrowthRecipes {
	private static List<CrystalGrowthRecipe> recipes;

	private CrystalGrowthRecipes() {
	}

	public static List<CrystalGrowthRecipe> getRecipes() {
		if (recipes == null) {
			recipes = List.of(
					new CrystalGrowthRecipe(
							List.of(new ItemStack(AEItems.CERTUS_QUARTZ_CRYSTAL_CHARGED.item()), new ItemStack(Items.field_151137_ax), new ItemStack(Items.field_151128_bU)),
							new FluidStack(FluidRegistry.WATER, 1000),
							List.of(new ItemStack(AEItems.FLUIX_CRYSTAL.item(), 2)), 200),
					new CrystalGrowthRecipe(
							List.of(new ItemStack(AEItems.CERTUS_QUARTZ_DUST.item())),
							new FluidStack(FluidRegistry.WATER, 250),
							List.of(new ItemStack(AEItems.CERTUS_QUARTZ_CRYSTAL.item())), 400));
		}
		return recipes;
	}

	@Nullable
	public static CrystalGrowthRecipe find(IItemHandler inputs, @Nullable FluidStack fluid) {
		for (CrystalGrowthRecipe recipe : getRecipes()) {
			// List order settles ties: if the slots and fluid can feed both recipes, the first one
			// listed is returned.
			if (recipe.timesAvailable(inputs, fluid) > 0) {
				return recipe;
			}
		}
		return null;
	}
}
