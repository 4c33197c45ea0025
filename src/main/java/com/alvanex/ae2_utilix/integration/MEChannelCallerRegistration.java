/*
 * Builds and registers the channel caller block, its item and its tile entity, and subscribes the
 * channel network and memory card handlers to the Forge event bus. When The One Probe is loaded,
 * it also asks that mod to call the probe integration class. The created block is kept in a static
 * field so the client model step can find it, which means registerModels must run after register
 * or it does nothing.
 */
package com.alvanex.ae2_utilix.integration;

import com.alvanex.ae2_utilix.block.BlockMEChannelCaller;
import com.alvanex.ae2_utilix.block.TileMEChannelCaller;
import com.alvanex.ae2_utilix.item.ItemMEChannelCaller;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.registry.GameRegistry;

public final class MEChannelCallerRegistration {

    @Nullable
    private static BlockMEChannelCaller block;

    private MEChannelCallerRegistration() {}

    @Nullable
    public static BlockMEChannelCaller block() {
        return block;
    }

    public static void register() {
        final BlockMEChannelCaller caller = new BlockMEChannelCaller();
        caller.setRegistryName("ae2_utilix", "me_channel_caller");
        caller.func_149663_c("ae2_utilix.me_channel_caller");

        final ItemMEChannelCaller item = new ItemMEChannelCaller(caller);
        item.setRegistryName("ae2_utilix", "me_channel_caller");

        registerBlockAndItem(caller, item);
        GameRegistry.registerTileEntity(TileMEChannelCaller.class, "ae2_utilix:me_channel_caller");
        // Classes rather than instances are registered, so only their static subscriber methods
        // receive events.
        MinecraftForge.EVENT_BUS.register(MEChannelCallerNetwork.class);
        MinecraftForge.EVENT_BUS.register(MEChannelCallerMemoryCardHandler.class);
        block = caller;

        if (Loader.isModLoaded("theoneprobe")) {
            // Passing the class by name keeps this code from loading it directly. The probe mod
            // creates it and applies it to its API.
            FMLInterModComms.sendFunctionMessage("theoneprobe", "getTheOneProbe",
                    "com.alvanex.ae2_utilix.integration.MEChannelCallerTOPIntegration");
        }
    }

    public static void registerModels() {
        MEChannelCallerClientModels.register(block);
    }

    private static void registerBlockAndItem(final Block blockToRegister, final Item item) {
        GameRegistry.findRegistry(Block.class).register(blockToRegister);
        GameRegistry.findRegistry(Item.class).register(item);
    }
}
