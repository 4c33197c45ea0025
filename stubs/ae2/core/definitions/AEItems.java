// Stand-in for AE2S
package ae2.core.definitions;
import ae2.items.materials.UpgradeCardItem;
import net.minecraft.item.Item;

public final class AEItems {
	public static ItemDefinition<Item> MAGNET_CARD = new ItemDefinition<>("magnet_card", new UpgradeCardItem());
	public static ItemDefinition<Item> SPEED_CARD = new ItemDefinition<>("speed_card", new UpgradeCardItem());
	public static ItemDefinition<Item> PARALLEL_CARD = new ItemDefinition<>("parallel_card", new UpgradeCardItem());
	public static ItemDefinition<Item> INVERTER_CARD = new ItemDefinition<>("inverter_card", new UpgradeCardItem());
	public static ItemDefinition<Item> VOID_CARD = new ItemDefinition<>("void_card", new UpgradeCardItem());
	public static ItemDefinition<Item> STICKY_CARD = new ItemDefinition<>("sticky_card", new UpgradeCardItem());
	public static ItemDefinition<Item> CERTUS_QUARTZ_CRYSTAL = new ItemDefinition<>("certus_quartz_crystal", new Item());
	public static ItemDefinition<Item> CERTUS_QUARTZ_CRYSTAL_CHARGED = new ItemDefinition<>("charged_certus_quartz_crystal", new Item());
	public static ItemDefinition<Item> CERTUS_QUARTZ_DUST = new ItemDefinition<>("certus_quartz_dust", new Item());
	public static ItemDefinition<Item> FLUIX_CRYSTAL = new ItemDefinition<>("fluix_crystal", new Item());
}
