/*
 * Client-side proxy that adds client-only setup to the shared lifecycle. preInit runs the common
 * registration first and then puts the highlight renderer on the Forge event bus; init and
 * postInit only delegate. getClientGuiElement builds the screen for the same tile that the
 * server-side handler wraps in a container. The static registerModels handler, registered through
 * the client-side subscriber annotation, binds item models and the chamber's special renderer only
 * for features whose config flag is on.
 */
package com.alvanex.ae2_utilix.proxy;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.block.TileCrystalGrowthChamber;
import com.alvanex.ae2_utilix.client.HighlightRenderer;
import com.alvanex.ae2_utilix.client.RenderCrystalGrowthChamber;
import com.alvanex.ae2_utilix.config.AlvaNexConfig;
import com.alvanex.ae2_utilix.gui.GuiCrystalGrowthChamber;
import com.alvanex.ae2_utilix.integration.MEChannelCallerRegistration;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "ae2_utilix", value = Side.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
        // Registering the class rather than an instance means only its static @SubscribeEvent
        // methods receive events.
        MinecraftForge.EVENT_BUS.register(HighlightRenderer.class);
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // Only the growth chamber ID (0) is handled, so any other id opens nothing.
        if (id != GUI_CRYSTAL_GROWTH_CHAMBER) return null;
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        // If the tile at x,y,z is missing or of another type, the check fails and null is
        // returned, so no screen opens.
        if (te instanceof TileCrystalGrowthChamber) {
            return new GuiCrystalGrowthChamber(player.field_71071_by, (TileCrystalGrowthChamber) te);
        }
        return null;
    }

    /**
     * This method is static because the class-level annotation registers the class itself, not a
     * proxy instance.
     */
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // Each config flag gates its own binding, so a disabled feature gets no model.
        if (AlvaNexConfig.registerProductReturnCard) {
            registerItemModel(AlvaNex.PRODUCT_RETURN_CARD, "product_return_card");
        }
        if (AlvaNexConfig.registerPhaseCard) {
            registerItemModel(AlvaNex.PHASE_CARD, "phase_card");
        }
        if (AlvaNexConfig.registerMatterDecomposer) {
            registerItemModel(AlvaNex.MATTER_DECOMPOSER, "matter_decomposer");
        }
        if (AlvaNexConfig.registerCouplingStaff) {
            registerItemModel(AlvaNex.COUPLING_STAFF, "coupling_staff");
        }
        if (AlvaNexConfig.registerMEChannelCaller) {
            MEChannelCallerRegistration.registerModels();
        }
        if (AlvaNexConfig.registerBlockStorageBus) {
            registerItemModel(AlvaNex.BLOCK_STORAGE_BUS, "block_storage_bus");
        }
        if (AlvaNexConfig.registerCrystalGrowthChamber) {
            // The tile renderer is bound here too, so it depends on the same flag as the chamber's
            // item model.
            ClientRegistry.bindTileEntitySpecialRenderer(TileCrystalGrowthChamber.class, new RenderCrystalGrowthChamber());
            Item item = Item.func_150898_a(AlvaNex.BLOCK_CRYSTAL_GROWTH_CHAMBER);
            // The item looked up from the block can be null, and then the model binding is
            // skipped.
            if (item != null) {
                ModelLoader.setCustomModelResourceLocation(item, 0,
                        new ModelResourceLocation("ae2_utilix:crystal_growth_chamber", "inventory"));
            }
        }
        if (AlvaNexConfig.registerPhaseInterface) {
            Item item = Item.func_150898_a(AlvaNex.BLOCK_PHASE_PATTERN_PROVIDER);
            if (item != null) {
                ModelLoader.setCustomModelResourceLocation(item, 0,
                        new ModelResourceLocation("ae2_utilix:phased_pattern_provider", "inventory"));
            }
        }
    }

    /**
     * Binds metadata 0 only, to "ae2_utilix:" + path with the "inventory" variant; for example
     * "phase_card" gives ae2_utilix:phase_card#inventory.
     */
    private static void registerItemModel(Item item, String path) {
        ModelLoader.setCustomModelResourceLocation(item, 0,
                new ModelResourceLocation("ae2_utilix:" + path, "inventory"));
    }
}
