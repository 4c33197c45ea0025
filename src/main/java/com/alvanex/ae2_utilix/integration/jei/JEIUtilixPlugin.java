/*
 * Registers the crystal growth recipe category, its recipes and its catalyst with JEI. Both hooks
 * check the same config flag, so a disabled chamber leaves neither an empty category nor recipes
 * without one. JEI calls registerCategories before register, so the category UID already exists
 * when recipes and the catalyst are attached to it.
 */
package com.alvanex.ae2_utilix.integration.jei;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.config.AlvaNexConfig;
import com.alvanex.ae2_utilix.recipe.CrystalGrowthRecipe;
import com.alvanex.ae2_utilix.recipe.CrystalGrowthRecipes;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.item.ItemStack;

@JEIPlugin
public class JEIUtilixPlugin implements IModPlugin {

    @Override
    public void registerCategories(IRecipeCategoryRegistration registry) {
        if (!AlvaNexConfig.registerCrystalGrowthChamber) return;
        registry.addRecipeCategories(new IRecipeCategory[]{
                new CrystalGrowthRecipeCategory(registry.getJeiHelpers().getGuiHelper())
        });
    }

    @Override
    public void register(IModRegistry registry) {
        if (!AlvaNexConfig.registerCrystalGrowthChamber) return;

        // Each recipe is wrapped one-to-one, and the whole list goes to JEI under the category
        // UID.
        List<CrystalGrowthRecipeWrapper> crystals = new ArrayList<>();
        for (CrystalGrowthRecipe recipe : CrystalGrowthRecipes.getRecipes()) {
            crystals.add(new CrystalGrowthRecipeWrapper(recipe));
        }
        registry.addRecipes(crystals, CrystalGrowthRecipeCategory.UID);

        // Marks the chamber block item as the catalyst, so looking up its uses lists this
        // category.
        registry.addRecipeCatalyst(
                new ItemStack(AlvaNex.BLOCK_CRYSTAL_GROWTH_CHAMBER),
                CrystalGrowthRecipeCategory.UID
        );
    }

}
