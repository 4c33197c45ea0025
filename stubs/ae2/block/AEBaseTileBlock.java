// Stand-in for AE2S
package ae2.block;
import ae2.tile.AEBaseTile;
import java.util.*;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class AEBaseTileBlock<T extends AEBaseTile> extends AEBaseBlock implements ITileEntityProvider {
	private Class<T> tileEntityClass;
	protected AEBaseTileBlock(Material material) { super(material); }
	public void setTileEntity(Class<T> type) { tileEntityClass = type; }
	public final TileEntity func_149915_a(World world, int meta) {
		try {
			return tileEntityClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to create a new instance of " + tileEntityClass, e);
		}
	}
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		List<ItemStack> drops = new ArrayList<>();
		if (!world.field_72995_K && world.func_175625_s(pos) instanceof AEBaseTile tile) tile.addAdditionalDrops(drops);
		for (ItemStack drop : drops) if (!drop.func_190926_b()) world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drop));
		super.func_180663_b(world, pos, state);
	}
}
