/*
 * Shared proxy lifecycle for both sides. preInit registers content and network messages, init
 * registers recipes and installs this object as the GUI handler, and postInit registers upgrades
 * once content exists. As GUI handler it builds the server-side container for the growth chamber,
 * and leaves client screens to the subclass.
 */
package com.alvanex.ae2_utilix.proxy;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.block.TileCrystalGrowthChamber;
import com.alvanex.ae2_utilix.gui.ContainerCrystalGrowthChamber;
import com.alvanex.ae2_utilix.network.NetworkHandler;
import com.alvanex.ae2_utilix.registry.ModRegistry;
import com.alvanex.ae2_utilix.registry.ModUpgrades;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class CommonProxy implements IProxy, IGuiHandler {

    /**
     * GUI id used when opening the chamber; both the server and client lookups compare against it.
     */
    public static final int GUI_CRYSTAL_GROWTH_CHAMBER = 0;

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        ModRegistry.register();
        NetworkHandler.register();
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        ModUpgrades.register();
    }

    @Override
    public void init(FMLInitializationEvent event) {
        ModRegistry.registerRecipes();
        // Passing this means on a client the ClientProxy instance is the handler, so its override
        // supplies the screen.
        NetworkRegistry.INSTANCE.registerGuiHandler(AlvaNex.instance(), this);
    }

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id != GUI_CRYSTAL_GROWTH_CHAMBER) return null;
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        if (te instanceof TileCrystalGrowthChamber) {
            return new ContainerCrystalGrowthChamber(player.field_71071_by, (TileCrystalGrowthChamber) te);
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // Returns null here; ClientProxy overrides this method to build the screen.
        return null;
    }
}
