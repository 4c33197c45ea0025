// Stand-in for AE2S
package ae2.api.upgrades;

public interface IUpgradeableObject {
	IUpgradeInventory getUpgrades();
}
