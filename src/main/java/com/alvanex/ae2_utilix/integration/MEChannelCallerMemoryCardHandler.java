/*
 * Handles right-clicks on the server, sending a memory card used on a channel caller tile to that
 * tile and cancelling the event so the click gets no further handling.
 */
package com.alvanex.ae2_utilix.integration;

import ae2.api.implementations.items.IMemoryCard;

import com.alvanex.ae2_utilix.block.TileMEChannelCaller;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class MEChannelCallerMemoryCardHandler {

    private MEChannelCallerMemoryCardHandler() {}

    /**
     * High priority makes this run before normal-priority subscribers to the same event.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onRightClickBlock(final PlayerInteractEvent.RightClickBlock event) {
        // Client worlds are skipped, so the tile's memory card handling runs only on the server.
        if (event == null || event.getWorld().field_72995_K) {
            return;
        }

        final ItemStack held = event.getEntityPlayer().func_184586_b(event.getHand());
        if (held.func_190926_b() || !(held.func_77973_b() instanceof IMemoryCard)) {
            return;
        }

        final TileEntity tile = event.getWorld().func_175625_s(event.getPos());
        if (!(tile instanceof TileMEChannelCaller caller)) {
            return;
        }

        caller.handleMemoryCard(event.getEntityPlayer(), held);
        event.setCanceled(true);
    }
}
