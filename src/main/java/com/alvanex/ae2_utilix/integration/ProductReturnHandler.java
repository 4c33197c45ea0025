/*
 * Moves items that match an expected stack out of a neighbouring tile entity and into an ME grid's
 * storage, and returns how many items moved (0 when none). returnProduct checks its inputs, the
 * card, the grid, the side and the loaded block, then tries the given faces in order. For each
 * face that has an item handler it calls extractOne, which finds a matching slot, simulates the
 * extraction, inserts through the grid's energy service and then really extracts only what the
 * network accepted. The first face that moves anything ends the search.
 */
package com.alvanex.ae2_utilix.integration;

import ae2.api.config.Actionable;
import ae2.api.networking.IGrid;
import ae2.api.networking.IGridNode;
import ae2.api.networking.security.IActionHost;
import ae2.api.networking.security.IActionSource;
import ae2.api.stacks.AEItemKey;
import ae2.api.storage.MEStorage;
import ae2.api.storage.MEStorageMonitor;
import ae2.api.storage.StorageHelper;
import ae2.me.helpers.MachineSource;

import com.alvanex.ae2_utilix.item.ItemProductReturnCard;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

public final class ProductReturnHandler {
    private ProductReturnHandler() {
    }

    public static long returnProduct(IGridNode gridNode, ItemStack card, ItemStack expected, World level, BlockPos targetPos, List<EnumFacing> faces) {
        if (gridNode == null || expected.func_190926_b() || level == null || targetPos == null) {
            return 0L;
        }
        if (card.func_190926_b() || !(card.func_77973_b() instanceof ItemProductReturnCard)) {
            return 0L;
        }
        IGrid grid = gridNode.grid();
        if (grid == null) {
            return 0L;
        }
        // Does nothing on a client world or when the target block is not loaded.
        if (level.field_72995_K || !level.func_175667_e(targetPos)) {
            return 0L;
        }
        TileEntity target = level.func_175625_s(targetPos);
        if (target == null) {
            return 0L;
        }
        MEStorageMonitor inventory = grid.getStorageService().getInventory();
        // Insertions are credited to the node owner as a MachineSource when it is an action host,
        // and otherwise to an empty source.
        IActionSource actionSource = gridNode.getOwner() instanceof IActionHost actionHost ? new MachineSource(actionHost) : IActionSource.empty();
        // Faces after the first one that moves items are not touched, so the order of the list
        // decides which side is drained.
        for (EnumFacing face : faces) {
            IItemHandler handler = getItemHandler(target, face);
            if (handler == null) {
                continue;
            }
            long moved = extractOne(handler, expected, inventory, grid, actionSource);
            if (moved > 0L) {
                return moved;
            }
        }
        return 0L;
    }

    /**
     * Handles at most one slot per call, because it returns after the first slot that yields a
     * real extraction; slots that fail a check are skipped.
     */
    private static long extractOne(IItemHandler handler, ItemStack expected, MEStorage storage, IGrid grid, IActionSource source) {
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (stack.func_190926_b() || !matches(stack, expected)) {
                continue;
            }
            // Simulating the full slot count first caps the insert at what the handler will give
            // up; for example, a slot holding 64 whose handler allows 16 offers only 16 to the
            // network.
            ItemStack simulated = handler.extractItem(slot, stack.func_190916_E(), true);
            if (simulated.func_190926_b()) {
                continue;
            }
            AEItemKey key = AEItemKey.of(simulated);
            if (key == null) {
                continue;
            }
            // MODULATE really inserts and draws grid power, so the result can be below the
            // simulated count, e.g. 10 of 16 when storage is nearly full.
            long inserted = StorageHelper.poweredInsert(grid.getEnergyService(), storage, key, simulated.func_190916_E(), source, Actionable.MODULATE);
            if (inserted <= 0L) {
                continue;
            }
            // Only remove from the target what the network actually accepted
            ItemStack extracted = handler.extractItem(slot, (int) inserted, false);
            if (!extracted.func_190926_b()) {
                return extracted.func_190916_E();
            }
        }
        return 0L;
    }

    /**
     * Compares item, metadata and NBT tags but ignores the stack size.
     */
    private static boolean matches(ItemStack candidate, ItemStack expected) {
        if (candidate.func_77973_b() != expected.func_77973_b()) {
            return false;
        }
        if (candidate.func_77952_i() != expected.func_77952_i()) {
            return false;
        }
        return ItemStack.func_77970_a(candidate, expected);
    }

    /**
     * Returns null when the face has no item handler; if hasCapability says no or yields null,
     * getCapability is still asked once more.
     */
    @Nullable
    private static IItemHandler getItemHandler(TileEntity target, @Nullable EnumFacing face) {
        Capability<IItemHandler> capability = CapabilityItemHandler.ITEM_HANDLER_CAPABILITY;
        if (target.hasCapability(capability, face)) {
            IItemHandler handler = target.getCapability(capability, face);
            if (handler != null) {
                return handler;
            }
        }
        return target.getCapability(capability, face);
    }
}
