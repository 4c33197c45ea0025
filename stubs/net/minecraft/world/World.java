// Stand-in for Minecraft
package net.minecraft.world;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.storage.MapStorage;

public class World implements IBlockAccess {
	public boolean field_72995_K;
	public WorldProvider field_73011_w;
	public Random field_73012_v = new Random();
	private Map<BlockPos, IBlockState> states = new HashMap<>();
	private Map<BlockPos, TileEntity> tiles = new HashMap<>();
	private List<Entity> entities = new ArrayList<>();
	private MapStorage mapStorage = new MapStorage();
	private long totalTime;
	public World(boolean remote, int dimension) { field_72995_K = remote; field_73011_w = new WorldProvider(dimension); }
	public IBlockState func_180495_p(BlockPos pos) { return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }
	public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }
	/**
	 * Every position counts as loaded here, while Minecraft checks whether the chunk holding it is
	 * loaded.
	 */
	public boolean func_175667_e(BlockPos pos) { return true; }
	public Object func_152344_a(Runnable task) { task.run(); return null; }
	public long func_82737_E() { return totalTime; }
	public MapStorage func_175693_T() { return mapStorage; }
	/**
	 * The flags argument is ignored and no neighbour or client updates are sent, while Minecraft
	 * uses the flags to choose which of those to send.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		IBlockState old = func_180495_p(pos);
		Block oldBlock = old.func_177230_c();
		if (oldBlock != state.func_177230_c()) {
			oldBlock.func_180663_b(this, pos, old);
			TileEntity tile = tiles.remove(pos);
			if (tile != null) tile.func_145843_s();
		}
		if (state.func_177230_c() == Blocks.field_150350_a) states.remove(pos); else states.put(pos, state);
		if (!tiles.containsKey(pos) && state.func_177230_c().hasTileEntity(state)) func_175690_a(pos, state.func_177230_c().createTileEntity(this, state));
		return true;
	}
	public void func_175690_a(BlockPos pos, TileEntity tile) {
		tile.func_145834_a(this);
		tile.func_174878_a(pos);
		tiles.put(pos, tile);
		tile.onLoad();
	}
	public boolean func_72838_d(Entity entity) { entities.add(entity); return true; }
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
		List<T> found = new ArrayList<>();
		for (Entity e : entities) if (type.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) found.add(type.cast(e));
		return found;
	}
	public void func_72939_s() {
		totalTime++;
		entities.removeIf(e -> e.field_70128_L);
		for (TileEntity tile : new ArrayList<>(tiles.values())) if (tile instanceof ITickable t && !tile.func_145837_r()) t.func_73660_a();
	}
	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... args) {}
}
