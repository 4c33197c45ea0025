/*
 * Sets up the Forge mod entry point. It builds the mod's items and blocks as static constants,
 * defines a creative tab whose icon is the phase card, and passes each of the three lifecycle
 * events to a proxy chosen for the running side. The constants are created when the class loads,
 * so the proxy handlers find them already built. The pattern-provider block is a stock AE2 block
 * reconfigured to create a different tile entity.
 */
package com.alvanex.ae2_utilix;

import ae2.block.crafting.PatternProviderBlock;

import com.alvanex.ae2_utilix.block.BlockCrystalGrowthChamber;
import com.alvanex.ae2_utilix.block.TilePhasedPatternProvider;
import com.alvanex.ae2_utilix.item.ItemCouplingStaff;
import com.alvanex.ae2_utilix.item.ItemMatterDecomposer;
import com.alvanex.ae2_utilix.item.ItemPhaseCard;
import com.alvanex.ae2_utilix.item.ItemProductReturnCard;
import com.alvanex.ae2_utilix.part.ItemPartBlockStorageBus;
import com.alvanex.ae2_utilix.proxy.IProxy;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = AlvaNex.MODID, name = "AE2 Utilix", version = "1.0.0", dependencies = "required-after:ae2")
public class AlvaNex {
	public static final String MODID = "ae2_utilix";
	public static final Logger LOGGER = LogManager.getLogger(MODID);

	/**
	 * Forge injects the loaded mod object here; instance() returns it so blocks can pass it to
	 * openGui.
	 */
	@Mod.Instance(MODID)
	private static AlvaNex instance;

	/**
	 * Forge fills this with the client or server proxy class named here, so both strings must name
	 * real classes that implement IProxy.
	 */
	@SidedProxy(clientSide = "com.alvanex.ae2_utilix.proxy.ClientProxy", serverSide = "com.alvanex.ae2_utilix.proxy.CommonProxy")
	public static IProxy proxy;

	/**
	 * The icon getter reads PHASE_CARD when it is called, not when the tab is built, so declaring
	 * the card below the tab is fine.
	 */
	public static final CreativeTabs AE2_UTILIX_TAB = new CreativeTabs(MODID) {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(AlvaNex.PHASE_CARD);
		}
	};

	/**
	 * These constants must stay below AE2_UTILIX_TAB because the item constructors read that tab,
	 * and a static field declared later would still be null when they run.
	 */
	public static final Item PRODUCT_RETURN_CARD = new ItemProductReturnCard();
	public static final Item PHASE_CARD = new ItemPhaseCard();
	public static final Item MATTER_DECOMPOSER = new ItemMatterDecomposer();
	public static final Item COUPLING_STAFF = new ItemCouplingStaff();
	public static final Item BLOCK_STORAGE_BUS = new ItemPartBlockStorageBus();
	public static final Block BLOCK_CRYSTAL_GROWTH_CHAMBER = new BlockCrystalGrowthChamber();
	public static final Block BLOCK_PHASE_PATTERN_PROVIDER = phasedPatternProvider();

	public static AlvaNex instance() {
		return instance;
	}

	// AE2S's pattern provider block, creating the phased tile instead of its own
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Block phasedPatternProvider() {
		PatternProviderBlock block = new PatternProviderBlock();
		// The raw cast lets a tile class that does not fit the block's generic type be registered.
		block.setTileEntity((Class) TilePhasedPatternProvider.class);
		return block;
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		proxy.preInit(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		proxy.init(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		proxy.postInit(event);
	}
}
