// Stand-in for AE2S
package ae2.block;
import ae2.tile.AEBaseTile;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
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
}
