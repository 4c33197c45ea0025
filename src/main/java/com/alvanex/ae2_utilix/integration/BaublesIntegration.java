/*
 * Searches a player's Baubles slots for an item that WirelessTerminalNetworkLocator.networkOf
 * turns into a grid, and returns that grid or null.
 */
package com.alvanex.ae2_utilix.integration;

import ae2.api.networking.IGrid;

import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;

public final class BaublesIntegration {

    private BaublesIntegration() {}

    @Nullable
    public static IGrid findTerminalNetwork(@Nullable final EntityPlayer player) {
        if (player == null) {
            return null;
        }

        // All Baubles access sits in this try, so any error or linkage failure when Baubles
        // classes are absent yields null instead of propagating.
        try {
            final IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
            if (baubles == null) {
                return null;
            }

            // Slots are checked in index order, so when several bauble items resolve to a network
            // the lowest slot wins. An empty handler yields null.
            for (int i = 0; i < baubles.getSlots(); i++) {
                final IGrid grid = WirelessTerminalNetworkLocator.networkOf(baubles.getStackInSlot(i), player.field_70170_p);
                if (grid != null) {
                    return grid;
                }
            }
        } catch (final Throwable ignored) {
            // Baubles API is optional. Any Baubles/AE2 compatibility failure must not interrupt normal item usage.
        }

        return null;
    }
}
