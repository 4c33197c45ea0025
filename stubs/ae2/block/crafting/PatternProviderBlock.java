// Stand-in for AE2S
package ae2.block.crafting;
import ae2.block.AEBaseTileBlock;
import ae2.tile.crafting.TilePatternProvider;
import net.minecraft.block.material.Material;

public class PatternProviderBlock extends AEBaseTileBlock<TilePatternProvider> {
	public PatternProviderBlock() { super(Material.field_151573_f); setTileEntity(TilePatternProvider.class); }
}
