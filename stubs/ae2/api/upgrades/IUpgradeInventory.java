// Stand-in for AE2S
package ae2.api.upgrades;
import ae2.api.inventories.InternalInventory;
import net.minecraft.item.Item;

public interface IUpgradeInventory extends InternalInventory {
	int getInstalledUpgrades(Item card);
	default boolean isInstalled(Item card) { return getInstalledUpgrades(card) > 0; }
}
