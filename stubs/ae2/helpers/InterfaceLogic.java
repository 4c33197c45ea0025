// Stand-in for AE2S
package ae2.helpers;
import ae2.api.networking.*;
import ae2.api.upgrades.*;
import net.minecraft.item.Item;

public class InterfaceLogic {
	protected IManagedGridNode mainNode;
	private IUpgradeInventory upgrades;
	public InterfaceLogic(IManagedGridNode mainNode, Item machine) {
		this.mainNode = mainNode;
		this.upgrades = UpgradeInventories.forMachine(machine, 1, () -> {});
	}
	public IUpgradeInventory getUpgrades() { return upgrades; }
}
