// Stand-in for AE2S
package ae2.helpers.patternprovider;
import java.util.EnumSet;
import ae2.api.stacks.AEItemKey;
import ae2.api.upgrades.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

public interface PatternProviderLogicHost extends IUpgradeableObject {
	PatternProviderLogic getLogic();
	EnumSet<EnumFacing> getTargets();
	TileEntity getTileEntity();
	void saveChanges();
	boolean hasCustomName();
	AEItemKey getTerminalIcon();
	default IUpgradeInventory getUpgrades() { return getLogic().getUpgrades(); }
}
