/*
 * Registers the mod's items, blocks with their block items, and tile entities with Forge, each
 * feature only when its AlvaNexConfig flag is set. register() walks the flags in a fixed order,
 * and registerRecipes does nothing.
 */
package com.alvanex.ae2_utilix.registry;

import ae2.block.AEBaseBlock;
import ae2.block.AEBaseBlockItem;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.block.TileCrystalGrowthChamber;
import com.alvanex.ae2_utilix.block.TilePhasedPatternProvider;
import com.alvanex.ae2_utilix.config.AlvaNexConfig;
import com.alvanex.ae2_utilix.integration.MEChannelCallerRegistration;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public final class ModRegistry {
	private ModRegistry() {
	}

	/**
	 * A feature whose flag is off is skipped entirely, so any other code that uses the same
	 * AlvaNex constant must check the same flag, as ModUpgrades does.
	 */
	public static void register() {
		if (AlvaNexConfig.registerMatterDecomposer) {
			registerItem(AlvaNex.MATTER_DECOMPOSER);
		}
		if (AlvaNexConfig.registerProductReturnCard) {
			registerItem(AlvaNex.PRODUCT_RETURN_CARD);
		}
		if (AlvaNexConfig.registerPhaseCard) {
			registerItem(AlvaNex.PHASE_CARD);
		}
		if (AlvaNexConfig.registerPhaseInterface) {
			registerBlock(AlvaNex.BLOCK_PHASE_PATTERN_PROVIDER, "phased_pattern_provider");
			registerTile("phased_pattern_provider", TilePhasedPatternProvider.class);
		}
		if (AlvaNexConfig.registerCouplingStaff) {
			registerItem(AlvaNex.COUPLING_STAFF);
		}
		if (AlvaNexConfig.registerCrystalGrowthChamber) {
			registerBlock(AlvaNex.BLOCK_CRYSTAL_GROWTH_CHAMBER, "crystal_growth_chamber");
			registerTile("crystal_growth_chamber", TileCrystalGrowthChamber.class);
		}
		if (AlvaNexConfig.registerBlockStorageBus) {
			registerItem(AlvaNex.BLOCK_STORAGE_BUS);
		}
		if (AlvaNexConfig.registerMEChannelCaller) {
			MEChannelCallerRegistration.register();
		}
	}

	public static void registerRecipes() {
	}

	private static void registerItem(Item item) {
		GameRegistry.findRegistry(Item.class).register(item);
	}

	/**
	 * The block and its item share one registry name and one key under the ae2_utilix namespace,
	 * e.g. path crystal_growth_chamber gives ae2_utilix:crystal_growth_chamber and
	 * ae2_utilix.crystal_growth_chamber; the block is registered before its item is built from it.
	 */
	private static void registerBlock(Block block, String path) {
		block.setRegistryName("ae2_utilix", path);
		block.func_149663_c("ae2_utilix." + path);
		block.func_149647_a(AlvaNex.AE2_UTILIX_TAB);
		GameRegistry.findRegistry(Block.class).register(block);

		// AE2 blocks get AE2's own block item class, and any other block gets a plain ItemBlock.
		Item blockItem = block instanceof AEBaseBlock
			? new AEBaseBlockItem(block)
			: new ItemBlock(block);
		blockItem.setRegistryName("ae2_utilix", path);
		blockItem.func_77655_b("ae2_utilix." + path);
		blockItem.func_77637_a(AlvaNex.AE2_UTILIX_TAB);
		registerItem(blockItem);
	}

	private static void registerTile(String path, Class<? extends TileEntity> tileClass) {
		// The tile id reuses the block's path, so a block and its tile stay paired by name.
		GameRegistry.registerTileEntity(tileClass, new ResourceLocation("ae2_utilix", path));
	}
}
