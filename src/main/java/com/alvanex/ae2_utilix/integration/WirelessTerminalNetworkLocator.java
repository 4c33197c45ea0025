/*
 * Finds the ME grid linked to the first wireless terminal a player carries. The search covers the
 * main inventory, then the offhand, then Baubles slots through a reflective call. It works only on
 * the server side, and returns null on a client world or when no linked terminal is found. The
 * player overload of networkOf passes the player's world to the world overload, which asks the
 * terminal item for its linked grid and turns any exception into null.
 */
package com.alvanex.ae2_utilix.integration;

import ae2.api.networking.IGrid;
import ae2.items.tools.powered.WirelessTerminalItem;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public final class WirelessTerminalNetworkLocator {
    private WirelessTerminalNetworkLocator() {
    }

    @Nullable
    public static IGrid findPlayerNetwork(@Nullable EntityPlayer player) {
        if (player == null || player.field_70170_p == null || player.field_70170_p.field_72995_K) {
            return null;
        }
        // Slots are scanned in order and the first linked terminal wins, so the slot order decides
        // which grid is returned when several terminals are carried.
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            IGrid grid = networkOf(stack, player);
            if (grid != null) {
                return grid;
            }
        }
        // The offhand is checked only after the whole main inventory.
        for (ItemStack stack : player.field_71071_by.field_184439_c) {
            IGrid grid = networkOf(stack, player);
            if (grid != null) {
                return grid;
            }
        }
        return networkOfBaubles(player);
    }

    // Looked up reflectively so Baubles stays an optional dependency
    @Nullable
    private static IGrid networkOfBaubles(EntityPlayer player) {
        try {
            // A missing class or method, or any exception from the call, leads to null through the
            // catch below.
            Class<?> integration = Class.forName("com.alvanex.ae2_utilix.integration.BaublesIntegration");
            Object result = integration.getMethod("findTerminalNetwork", EntityPlayer.class).invoke(null, player);
            // A null or non-grid result also gives null.
            return result instanceof IGrid ? (IGrid) result : null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Nullable
    public static IGrid networkOf(@Nullable ItemStack stack, @Nullable EntityPlayer player) {
        if (stack == null || stack.func_190926_b() || player == null || player.field_70170_p == null) {
            return null;
        }
        return networkOf(stack, player.field_70170_p);
    }

    @Nullable
    public static IGrid networkOf(@Nullable ItemStack stack, @Nullable World level) {
        if (stack == null || stack.func_190926_b() || level == null) {
            return null;
        }
        // Errors from the item check or from getLinkedGrid are swallowed and reported as no
        // network.
        try {
            if (!(stack.func_77973_b() instanceof WirelessTerminalItem)) {
                return null;
            }
            WirelessTerminalItem terminal = (WirelessTerminalItem) stack.func_77973_b();
            return terminal.getLinkedGrid(stack, level, null);
        } catch (Throwable ignored) {
            return null;
        }
    }
}
