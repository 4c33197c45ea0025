// Stand-in for AE2S
package ae2.parts.automation;
import ae2.api.parts.IPartItem;
import ae2.api.upgrades.*;
import ae2.api.util.IConfigManager;
import ae2.core.definitions.ItemDefinition;
import ae2.parts.AEBasePart;
import net.minecraft.item.Item;

public abstract class UpgradeablePart extends AEBasePart implements IUpgradeableObject {
	private IUpgradeInventory upgrades;
	private IConfigManager config = new IConfigManager();
	/**
	 * Always 4 slots; AE2 asks the overridable getUpgradeSlots().
	 */
	public UpgradeablePart(IPartItem<?> partItem) { super(partItem); upgrades = UpgradeInventories.forMachine((Item) partItem, 4, this::upgradesChanged); }
	protected void upgradesChanged() {}
	protected boolean isUpgradedWith(ItemDefinition<?> card) { return upgrades.isInstalled(card.item()); }
	public IConfigManager getConfigManager() { return config; }
	public IUpgradeInventory getUpgrades() { return upgrades; }
}
