// Stand-in for AE2S
package ae2.tile.crafting;
import java.util.EnumSet;
import ae2.api.stacks.AEItemKey;
import ae2.core.definitions.AEBlocks;
import ae2.helpers.patternprovider.*;
import ae2.tile.grid.AENetworkedTile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

public class TilePatternProvider extends AENetworkedTile implements PatternProviderLogicHost {
	private PatternProviderLogic logic = new PatternProviderLogic(getMainNode(), this);
	public PatternProviderLogic getLogic() { return logic; }
	/**
	 * Always all six sides; AE2 uses one side when directional.
	 */
	public EnumSet<EnumFacing> getTargets() { return EnumSet.allOf(EnumFacing.class); }
	public TileEntity getTileEntity() { return this; }
	public boolean hasCustomName() { return false; }
	public AEItemKey getTerminalIcon() { return AEItemKey.of(AEBlocks.PATTERN_PROVIDER.item()); }
	public void loadTag(NBTTagCompound data) { super.loadTag(data); logic.getUpgrades().readFromNBT(data, "upgrades"); }
	public void saveAdditional(NBTTagCompound data) { super.saveAdditional(data); logic.getUpgrades().writeToNBT(data, "upgrades"); }
}
