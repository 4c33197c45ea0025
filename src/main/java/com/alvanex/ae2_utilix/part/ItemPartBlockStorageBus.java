/*
 * Defines the item for the block storage bus part: it sets the item's registry name, translation
 * key and creative tab, registers the part's models, and gives the superclass a factory that
 * builds a part from the item.
 */
package com.alvanex.ae2_utilix.part;

import ae2.api.parts.IPartItem;
import ae2.api.parts.PartModels;
import ae2.items.parts.PartItem;
import ae2.items.parts.PartModelsHelper;

import com.alvanex.ae2_utilix.AlvaNex;

public class ItemPartBlockStorageBus extends PartItem<PartBlockStorageBus> {
    public ItemPartBlockStorageBus() {
        super(PartBlockStorageBus.class, ItemPartBlockStorageBus::create);
        setRegistryName("ae2_utilix", "block_storage_bus");
        func_77655_b("ae2_utilix.block_storage_bus");
        func_77637_a(AlvaNex.AE2_UTILIX_TAB);

        // Models come from the part class itself, so the off, on and has-channel models declared
        // there are registered whenever this item is constructed.
        PartModels.registerModels(PartModelsHelper.createModels(PartBlockStorageBus.class));
    }

    /**
     * Factory passed to the superclass; each call yields a fresh part bound to the given item.
     */
    private static PartBlockStorageBus create(IPartItem<PartBlockStorageBus> partItem) {
        return new PartBlockStorageBus(partItem);
    }
}
