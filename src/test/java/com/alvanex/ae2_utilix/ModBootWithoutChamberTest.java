/*
 * Boots the mod with the crystal growth chamber turned off in config, then checks that the
 * chamber's block has no item, its tile entity class is not registered, the speed card gets no
 * tooltip lines and JEI has no categories. The phase card item must still register.
 */
package com.alvanex.ae2_utilix;

import static org.junit.jupiter.api.Assertions.*;

import ae2.api.upgrades.Upgrades;
import ae2.core.definitions.AEItems;
import com.alvanex.ae2_utilix.config.AlvaNexConfig;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.StandInLauncher;
import org.junit.jupiter.api.Test;

class ModBootWithoutChamberTest {
	@Test
	void switchedOffContentAndItsCardsAreAbsent() throws Exception {
		AlvaNexConfig.registerCrystalGrowthChamber = false;
		StandInLauncher.Booted booted = StandInLauncher.boot(AlvaNex.class);
		assertSame(Items.field_190931_a, Item.func_150898_a(AlvaNex.BLOCK_CRYSTAL_GROWTH_CHAMBER));
		assertFalse(TileEntity.field_190562_f.containsValue(com.alvanex.ae2_utilix.block.TileCrystalGrowthChamber.class));
		// The tooltip list is empty only when no machine has been linked to the speed card.
		assertTrue(Upgrades.getTooltipLinesForCard(AEItems.SPEED_CARD.item()).isEmpty());
		assertTrue(booted.jei().categories.isEmpty());
		assertNotNull(Item.func_111206_d("ae2_utilix:phase_card"));
	}
}
