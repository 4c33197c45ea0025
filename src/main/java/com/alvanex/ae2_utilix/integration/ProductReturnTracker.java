/*
 * Remembers the item outputs of pushed patterns and, on later ticks, pulls them back into the
 * network through ProductReturnHandler while a product return card is present. remember merges
 * outputs into the expected list by item, metadata and tag, and resets the retry back-off. tick
 * waits out the current delay, then tries the expected stacks against each target position until
 * one stack moves items, shrinks that stack and stops. Successful ticks reset the delay to one
 * tick, while failures lengthen it up to MAX_RETRY_DELAY. Removing the card clears every
 * expectation.
 */
package com.alvanex.ae2_utilix.integration;

import ae2.api.crafting.IPatternDetails;
import ae2.api.networking.IGridNode;
import ae2.api.stacks.AEItemKey;
import ae2.api.stacks.GenericStack;
import ae2.api.upgrades.IUpgradeInventory;

import com.alvanex.ae2_utilix.item.ItemProductReturnCard;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

public final class ProductReturnTracker {
    private static final int MAX_RETRY_DELAY = 20;

    /**
     * Each entry's count is the amount still to return; equal item, metadata and tag share one
     * entry.
     */
    private final List<ItemStack> expected = new ArrayList<>();
    /**
     * Ticks counted since the last attempt, compared against retryDelay, the current gap between
     * attempts.
     */
    private int retryTicker;
    private int retryDelay = 1;

    public void remember(IPatternDetails pattern) {
        if (pattern == null) {
            return;
        }
        for (GenericStack output : pattern.getOutputs()) {
            // Non-item outputs are skipped.
            if (output == null || !(output.what() instanceof AEItemKey)) {
                continue;
            }
            ItemStack stack = ((AEItemKey) output.what()).toStack();
            boolean merged = false;
            for (ItemStack existing : expected) {
                if (ItemStack.func_179545_c(existing, stack) && ItemStack.func_77970_a(existing, stack)) {
                    // The increase is clamped so the count stays at most Integer.MAX_VALUE; with a
                    // count of 2147483600 and an amount of 100 it grows by 47.
                    existing.func_190917_f((int) Math.min(Integer.MAX_VALUE - existing.func_190916_E(), output.amount()));
                    merged = true;
                    break;
                }
            }
            if (!merged) {
                // A new entry gets at least 1, even when the output amount is 0.
                stack.func_190920_e((int) Math.min(Integer.MAX_VALUE, Math.max(1L, output.amount())));
                expected.add(stack);
            }
        }
        // A new pattern resets the back-off so the next tick attempts at once.
        retryTicker = 0;
        retryDelay = 1;
    }

    public static boolean hasReturnCard(IUpgradeInventory upgrades) {
        if (upgrades == null) {
            return false;
        }
        for (int i = 0; i < upgrades.size(); i++) {
            ItemStack stack = upgrades.getStackInSlot(i);
            if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemProductReturnCard) {
                return true;
            }
        }
        return false;
    }

    public boolean tick(IGridNode gridNode, ItemStack card, World level, @Nullable BlockPos... targetPositions) {
        if (!hasCard(card)) {
            expected.clear();
            return false;
        }
        if (expected.isEmpty() || gridNode == null || level == null) {
            return false;
        }
        // With retryDelay 1 the ticker goes from 0 to 1, which is not below 1, so every tick
        // attempts.
        if (++retryTicker < retryDelay) {
            return false;
        }
        retryTicker = 0;
        boolean didWork = false;
        for (ItemStack expectedStack : expected) {
            long moved = 0L;
            // Positions are tried in order until one moves items.
            for (int i = 0; moved <= 0L && i < targetPositions.length; i++) {
                moved = ProductReturnHandler.returnProduct(gridNode, card, expectedStack, level, targetPositions[i], allFaces());
            }
            if (moved <= 0L) {
                continue;
            }
            expectedStack.func_190918_g((int) Math.min(Integer.MAX_VALUE, moved));
            didWork = true;
            if (expectedStack.func_190916_E() <= 0) {
                // Removing inside the for-each is followed right away by break, so iteration never
                // resumes over the changed list.
                expected.remove(expectedStack);
            }
            // Only one expected stack is served per attempt.
            break;
        }
        if (didWork) {
            retryDelay = 1;
        } else {
            // Back off gradually while nothing could be returned
            retryDelay = Math.min(MAX_RETRY_DELAY, Math.max(retryDelay + 1, (int) (retryDelay * 1.15F)));
        }
        return didWork;
    }

    public boolean isEmpty() {
        return expected.isEmpty();
    }

    /**
     * Always the opposite of isEmpty.
     */
    public boolean isWaiting() {
        return !expected.isEmpty();
    }

    private static boolean hasCard(ItemStack card) {
        return !card.func_190926_b() && card.func_77973_b() instanceof ItemProductReturnCard;
    }

    /**
     * Builds a new six-face list on each call.
     */
    private static List<EnumFacing> allFaces() {
        List<EnumFacing> faces = new ArrayList<>(6);
        for (EnumFacing face : EnumFacing.values()) {
            faces.add(face);
        }
        return faces;
    }
}
