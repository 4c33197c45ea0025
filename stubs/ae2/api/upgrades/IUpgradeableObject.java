// Stand-in for AE2S
package ae2.api.upgrades;
import net.minecraft.item.Item;

public interface IUpgradeableObject {
	IUpgradeInventory getUpgrades();
	default boolean isUpgradedWith(Item card) { return getUpgrades().isInstalled(card); }
}
