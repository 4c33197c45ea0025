/*
 * Lets an upgrade card name its type id, install limit and matching stacks.
 */
package com.alvanex.ae2_utilix.upgrade;

import net.minecraft.item.ItemStack;

public interface IAE2UtilixUpgradeModule {
	String getUpgradeTypeId();

	int getMaxInstalled();

	boolean matchesType(ItemStack stack);
}
