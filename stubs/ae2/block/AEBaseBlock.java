// Stand-in for AE2S
package ae2.block;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public abstract class AEBaseBlock extends Block {
	protected AEBaseBlock(Material material) { super(material); }
}
