/*
 * Registers client-only inventory models for the caller block's item, mapping metadata 0 to the
 * caller model and the listener metadata to the listener model.
 */
package com.alvanex.ae2_utilix.integration;

import com.alvanex.ae2_utilix.block.BlockMEChannelCaller;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class MEChannelCallerClientModels {

    private MEChannelCallerClientModels() {}

    /**
     * A null block, or a block with no item form, leaves the models unregistered. Both variants
     * share one item and differ only by metadata.
     */
    public static void register(@Nullable final BlockMEChannelCaller callerBlock) {
        if (callerBlock == null) {
            return;
        }

        final Item caller = Item.func_150898_a(callerBlock);
        if (caller == null) {
            return;
        }

        ModelLoader.setCustomModelResourceLocation(caller, 0,
                new ModelResourceLocation("ae2_utilix:me_channel_caller", "inventory"));
        ModelLoader.setCustomModelResourceLocation(caller, BlockMEChannelCaller.LISTENER_META,
                new ModelResourceLocation("ae2_utilix:me_channel_listener", "inventory"));
    }
}
