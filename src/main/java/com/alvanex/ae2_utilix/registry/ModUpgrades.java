/*
 * Links upgrade cards to the machines that accept them, in AE2's Upgrades table and, through
 * addMachine and the phased provider entry, also in ModUpgradeRegistry. register() gates each link
 * on the config flags that create the card and the machine. It then links the product return and
 * phase cards to the phased provider and to AE2 pattern providers, adds the magnet card links, and
 * finally sets up the crystal growth chamber's speed and parallel cards. AE2 blocks and parts
 * whose item is null are skipped.
 */
package com.alvanex.ae2_utilix.registry;

import ae2.api.upgrades.Upgrades;
import ae2.core.definitions.AEBlocks;
import ae2.core.definitions.AEItems;
import ae2.core.definitions.AEParts;
import ae2.core.localization.GuiText;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.config.AlvaNexConfig;
import com.alvanex.ae2_utilix.upgrade.IAE2UtilixUpgradeModule;
import com.alvanex.ae2_utilix.upgrade.ModUpgradeRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class ModUpgrades {
	private ModUpgrades() {
	}

	public static void register() {
		AlvaNex.LOGGER.info("Registering AE2S Utilix upgrade card associations");

		// Both flags are needed because the card and the phased provider are each registered only
		// under their own flag; the limit of 1 allows a single card per machine.
		if (AlvaNexConfig.registerProductReturnCard && AlvaNexConfig.registerPhaseInterface) {
			addMachine(AlvaNex.PRODUCT_RETURN_CARD, Item.func_150898_a(AlvaNex.BLOCK_PHASE_PATTERN_PROVIDER), 1);
		}
		if (AlvaNexConfig.registerPhaseCard && AlvaNexConfig.registerPhaseInterface) {
			addMachine(AlvaNex.PHASE_CARD, Item.func_150898_a(AlvaNex.BLOCK_PHASE_PATTERN_PROVIDER), 1);
		}

		// The AE2 pattern provider block and part are linked separately, each only if its item
		// exists, and both are grouped under the crafting interface translation key.
		if (AlvaNexConfig.registerProductReturnCard && AEBlocks.PATTERN_PROVIDER.item() != null) {
			Upgrades.add(AlvaNex.PRODUCT_RETURN_CARD, AEBlocks.PATTERN_PROVIDER.item(), 1, GuiText.CraftingInterface.getTranslationKey());
		}
		if (AlvaNexConfig.registerProductReturnCard && AEParts.PATTERN_PROVIDER.item() != null) {
			Upgrades.add(AlvaNex.PRODUCT_RETURN_CARD, AEParts.PATTERN_PROVIDER.item(), 1, GuiText.CraftingInterface.getTranslationKey());
		}
		if (AlvaNexConfig.registerPhaseCard && AEBlocks.PATTERN_PROVIDER.item() != null) {
			Upgrades.add(AlvaNex.PHASE_CARD, AEBlocks.PATTERN_PROVIDER.item(), 1, GuiText.CraftingInterface.getTranslationKey());
		}
		if (AlvaNexConfig.registerPhaseCard && AEParts.PATTERN_PROVIDER.item() != null) {
			Upgrades.add(AlvaNex.PHASE_CARD, AEParts.PATTERN_PROVIDER.item(), 1, GuiText.CraftingInterface.getTranslationKey());
		}
		// The phased provider also takes one AE2 magnet card and is listed under the phase card id
		// in the local registry with a limit of 1.
		if (AlvaNexConfig.registerPhaseInterface) {
			Upgrades.add(AEItems.MAGNET_CARD.item(), Item.func_150898_a(AlvaNex.BLOCK_PHASE_PATTERN_PROVIDER), 1);
			ModUpgradeRegistry.registerItem("alvanex:phase_card", new ItemStack(Item.func_150898_a(AlvaNex.BLOCK_PHASE_PATTERN_PROVIDER)), 1);
		}

		registerMagnetCard();
		registerCrystalGrowthChamberCards();
	}

	/**
	 * Returns early when the chamber is disabled or has no item; otherwise it allows up to 5 speed
	 * and 5 parallel cards and logs the limits AE2 reports back.
	 */
	private static void registerCrystalGrowthChamberCards() {
		if (!AlvaNexConfig.registerCrystalGrowthChamber) {
			return;
		}
		Item chamber = Item.func_150898_a(AlvaNex.BLOCK_CRYSTAL_GROWTH_CHAMBER);
		if (chamber == null) {
			return;
		}
		Upgrades.add(AEItems.SPEED_CARD.item(), chamber, 5);
		Upgrades.add(AEItems.PARALLEL_CARD.item(), chamber, 5);
		AlvaNex.LOGGER.info("Upgrade cards supported by {}: speed={}, parallel={}",
			chamber.getRegistryName(),
			Upgrades.getMaxInstallable(AEItems.SPEED_CARD.item(), chamber),
			Upgrades.getMaxInstallable(AEItems.PARALLEL_CARD.item(), chamber));
	}

	/**
	 * Records the link in both tables with the same limit; a card that implements
	 * IAE2UtilixUpgradeModule supplies its own type id, and any other card is filed under
	 * alvanex:phase_card.
	 */
	private static void addMachine(Item card, Item machine, int maxInstalled) {
		Upgrades.add(card, machine, maxInstalled);
		ModUpgradeRegistry.registerItem(
			card instanceof IAE2UtilixUpgradeModule module
				? module.getUpgradeTypeId()
				: "alvanex:phase_card",
			new ItemStack(machine),
			maxInstalled
		);
	}

	private static void addAe2InterfaceAndProvider(Item card) {
		String interfaceGroup = GuiText.Interface.getTranslationKey();
		String providerGroup = GuiText.CraftingInterface.getTranslationKey();
		if (AEBlocks.INTERFACE.item() != null) {
			Upgrades.add(card, AEBlocks.INTERFACE.item(), 1, interfaceGroup);
		}
		if (AEParts.INTERFACE.item() != null) {
			Upgrades.add(card, AEParts.INTERFACE.item(), 1, interfaceGroup);
		}
		if (AEBlocks.PATTERN_PROVIDER.item() != null) {
			Upgrades.add(card, AEBlocks.PATTERN_PROVIDER.item(), 1, providerGroup);
		}
		if (AEParts.PATTERN_PROVIDER.item() != null) {
			Upgrades.add(card, AEParts.PATTERN_PROVIDER.item(), 1, providerGroup);
		}
	}

	/**
	 * Allows one magnet card in AE2 interfaces and pattern providers, in block and part form, each
	 * only if its item exists.
	 */
	private static void registerMagnetCard() {
		if (AEBlocks.INTERFACE.item() != null) {
			Upgrades.add(AEItems.MAGNET_CARD.item(), AEBlocks.INTERFACE.item(), 1);
		}
		if (AEParts.INTERFACE.item() != null) {
			Upgrades.add(AEItems.MAGNET_CARD.item(), AEParts.INTERFACE.item(), 1);
		}
		if (AEBlocks.PATTERN_PROVIDER.item() != null) {
			Upgrades.add(AEItems.MAGNET_CARD.item(), AEBlocks.PATTERN_PROVIDER.item(), 1);
		}
		if (AEParts.PATTERN_PROVIDER.item() != null) {
			Upgrades.add(AEItems.MAGNET_CARD.item(), AEParts.PATTERN_PROVIDER.item(), 1);
		}
	}
}
