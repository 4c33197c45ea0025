// Stand-in for AE2S
package ae2.block;
import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class AEBaseBlockItem extends ItemBlock {
	public AEBaseBlockItem(Block block) { super(block); }
}
