/*
 * Keeps, for each upgrade type id, the machine stacks that accept it and their card limits, in
 * insertion order. registerItem skips null machines and stacks rejected by the func_190926_b
 * check, and a repeated key replaces its limit. getSupported returns the stored map itself, or an
 * empty map for an unknown id.
 */
package com.alvanex.ae2_utilix.upgrade;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public final class ModUpgradeRegistry {
	private static final Map<String, Map<ItemStack, Integer>> SUPPORTED = new LinkedHashMap<>();

	private ModUpgradeRegistry() {
	}

	public static void registerItem(String upgradeTypeId, ItemStack machine, int maxSupported) {
		if (machine == null || machine.func_190926_b()) {
			return;
		}
		SUPPORTED.computeIfAbsent(upgradeTypeId, key -> new LinkedHashMap<>()).put(machine, maxSupported);
	}

	public static Map<ItemStack, Integer> getSupported(String upgradeTypeId) {
		Map<ItemStack, Integer> supported = SUPPORTED.get(upgradeTypeId);
		return supported == null ? Collections.emptyMap() : supported;
	}
}
