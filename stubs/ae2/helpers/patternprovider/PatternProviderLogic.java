// Stand-in for AE2S
package ae2.helpers.patternprovider;
import ae2.api.networking.*;
import ae2.api.upgrades.*;
import ae2.core.definitions.AEBlocks;

public class PatternProviderLogic {
	private PatternProviderLogicHost host;
	private IManagedGridNode mainNode;
	private IUpgradeInventory upgrades;
	public PatternProviderLogic(IManagedGridNode mainNode, PatternProviderLogicHost host) {
		this.host = host;
		this.mainNode = mainNode;
		this.upgrades = UpgradeInventories.forMachine(AEBlocks.PATTERN_PROVIDER.item(), 4, host::saveChanges);
	}
	public IUpgradeInventory getUpgrades() { return upgrades; }
}
