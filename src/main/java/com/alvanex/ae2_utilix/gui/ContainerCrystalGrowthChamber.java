/*
 * Builds the chamber container. It lays out 3 input, 3 output and the upgrade slots, then the
 * player's 27 main and 9 hotbar slots, and moves shift-clicked stacks between the two groups. The
 * transfer logic depends on that slot order, with machineSlots marking where the machine's slots
 * end.
 */
package com.alvanex.ae2_utilix.gui;

import com.alvanex.ae2_utilix.block.TileCrystalGrowthChamber;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ContainerCrystalGrowthChamber extends Container {
	private final TileCrystalGrowthChamber tile;
	private final int machineSlots;

	public ContainerCrystalGrowthChamber(InventoryPlayer playerInventory, TileCrystalGrowthChamber tile) {
		this.tile = tile;
		for (int i = 0; i < TileCrystalGrowthChamber.INPUT_SLOTS; i++) {
			func_75146_a(new SlotItemHandler(tile.getInputInv(), i, 26, 17 + i * 18));
		}
		for (int i = 0; i < TileCrystalGrowthChamber.OUTPUT_SLOTS; i++) {
			// The output slots reject any stack the player tries to place.
			func_75146_a(new SlotItemHandler(tile.getOutputInv(), i, 116, 17 + i * 18) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return false;
				}
			});
		}
		IItemHandler upgrades = tile.getUpgrades().toItemHandler();
		for (int i = 0; i < upgrades.getSlots(); i++) {
			// The upgrade slots form columns of 5. For example, i = 7 lands in column 1, row 2, at
			// (205, 44).
			func_75146_a(new SlotItemHandler(upgrades, i, 187 + i / 5 * 18, 8 + i % 5 * 18));
		}
		// This must be read after the machine slots are added and before the player slots; with 10
		// upgrade slots it equals 16.
		machineSlots = field_75151_b.size();
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				// Indices 9 to 35 are the player's main inventory, and 0 to 8, added next, are the
				// hotbar.
				func_75146_a(new Slot(playerInventory, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		// The container stays open while the tile is still at its position and the player is
		// within 8 blocks, a squared distance of 64.
		return tile.func_145831_w().func_175625_s(tile.func_174877_v()) == tile && player.func_174831_c(tile.func_174877_v()) <= 64.0;
	}

	// Machine slots go to the player; the player's stacks go to the upgrade slots, else the inputs
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		Slot slot = field_75151_b.get(index);
		if (!slot.func_75216_d()) {
			return ItemStack.field_190927_a;
		}
		ItemStack stack = slot.func_75211_c();
		ItemStack before = stack.func_77946_l();
		int inputEnd = TileCrystalGrowthChamber.INPUT_SLOTS;
		int upgradeStart = inputEnd + TileCrystalGrowthChamber.OUTPUT_SLOTS;
		// Machine stacks fill player slots starting from the end. Player stacks go to the upgrade
		// slots 6 to 15 first, then to inputs 0 to 2, and never to the outputs 3 to 5.
		boolean moved = index < machineSlots
				? func_75135_a(stack, machineSlots, field_75151_b.size(), true)
				: func_75135_a(stack, upgradeStart, machineSlots, false) || func_75135_a(stack, 0, inputEnd, false);
		if (!moved) {
			return ItemStack.field_190927_a;
		}
		// The merge shrinks stack in place, so the slot gets back whatever is left, or empty.
		slot.func_75215_d(stack.func_190926_b() ? ItemStack.field_190927_a : stack);
		return before;
	}
}
