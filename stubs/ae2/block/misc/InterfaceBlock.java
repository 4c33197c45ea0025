// Stand-in for AE2S
package ae2.block.misc;
import ae2.block.AEBaseTileBlock;
import ae2.tile.misc.TileInterface;
import net.minecraft.block.material.Material;

public class InterfaceBlock extends AEBaseTileBlock<TileInterface> {
	public InterfaceBlock() { super(Material.field_151573_f); setTileEntity(TileInterface.class); }
}
