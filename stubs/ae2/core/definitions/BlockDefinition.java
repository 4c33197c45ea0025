// Stand-in for AE2S
package ae2.core.definitions;
import ae2.block.AEBaseBlockItem;
import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class BlockDefinition<T extends Block> {
	private T block;
	private ItemBlock item;
	public BlockDefinition(String id, T block) {
		this.block = block;
		block.setRegistryName("ae2", id).func_149663_c("ae2." + id);
		item = new AEBaseBlockItem(block);
		item.setRegistryName("ae2", id);
		net.minecraft.item.Item.field_179220_a.put(block, item);
	}
	public T block() { return block; }
	public ItemBlock item() { return item; }
}
