// Stand-in for AE2S
package ae2.tile.misc;
import ae2.api.upgrades.*;
import ae2.core.definitions.AEBlocks;
import ae2.helpers.InterfaceLogic;
import ae2.tile.grid.AENetworkedTile;

public class TileInterface extends AENetworkedTile implements IUpgradeableObject {
	private InterfaceLogic logic = new InterfaceLogic(getMainNode(), AEBlocks.INTERFACE.item());
	public IUpgradeInventory getUpgrades() { return logic.getUpgrades(); }
}
