/*
 * An upgrade card item whose constructor sets its registry name, translation key and creative tab.
 * It reports a fixed type id and allows one installed copy. matchesType accepts only non-empty
 * stacks of this same item instance.
 */
package com.alvanex.ae2_utilix.item;

import ae2.items.materials.UpgradeCardItem;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.upgrade.IAE2UtilixUpgradeModule;

import net.minecraft.item.ItemStack;

public class ItemProductReturnCard extends UpgradeCardItem implements IAE2UtilixUpgradeModule {
	public ItemProductReturnCard() {
		setRegistryName("ae2_utilix", "product_return_card");
		func_77655_b("ae2_utilix.product_return_card");
		func_77637_a(AlvaNex.AE2_UTILIX_TAB);
	}

	@Override
	public String getUpgradeTypeId() {
		return "alvanex:product_return_card";
	}

	@Override
	public int getMaxInstalled() {
		return 1;
	}

	@Override
	public boolean matchesType(ItemStack stack) {
		return !stack.func_190926_b() && stack.func_77973_b() == this;
	}
}
