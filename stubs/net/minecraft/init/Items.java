// Stand-in for Minecraft
package net.minecraft.init;
import net.minecraft.item.Item;

public class Items {
	public static Item field_190931_a = new Item().setRegistryName("minecraft", "air");
	public static Item field_151137_ax = new Item().func_77655_b("redstone").setRegistryName("minecraft", "redstone");
	public static Item field_151128_bU = new Item().func_77655_b("netherquartz").setRegistryName("minecraft", "quartz");
}
