/*
 * Holds the settings Forge binds from the mod's config file. One switch per feature governs
 * registration, and three settings control rendering of a floating item.
 */
package com.alvanex.ae2_utilix.config;

import net.minecraftforge.common.config.Config;

@Config(modid = "ae2_utilix")
public class AlvaNexConfig {
	public static boolean registerProductReturnCard = true;
	public static boolean registerPhaseCard = true;
	public static boolean registerMatterDecomposer = true;
	public static boolean registerCouplingStaff = true;
	public static boolean registerMEChannelCaller = true;
	public static boolean registerBlockStorageBus = true;
	public static boolean registerCrystalGrowthChamber = true;
	public static boolean registerPhaseInterface = true;

	public static boolean renderFloatingItem = true;
	public static boolean renderFloatingItemModel = true;
	/**
	 * Forge keeps this value within 0 to 1.
	 */
	@Config.RangeDouble(min = 0, max = 1)
	public static float floatingParticleDensity = 0.3f;
}
