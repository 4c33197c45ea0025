// Stand-in for Forge
package net.minecraftforge.fml.common.registry;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.*;

public class GameRegistry {
	private static IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(b -> {});
	private static IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(i -> { if (i instanceof ItemBlock ib) Item.field_179220_a.put(ib.func_179223_d(), ib); });
	private static Map<Class<?>, IForgeRegistry<?>> REGISTRIES = Map.of(Block.class, BLOCKS, Item.class, ITEMS);
	/**
	 * Only the block and item registries exist here, so other types give null.
	 */
	public static <K extends IForgeRegistryEntry<K>> IForgeRegistry<K> findRegistry(Class<K> type) { return (IForgeRegistry<K>) REGISTRIES.get(type); }
	public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation key) {
		TileEntity.field_190562_f.put(key, type);
	}
	@Deprecated
	public static void registerTileEntity(Class<? extends TileEntity> type, String key) { registerTileEntity(type, new ResourceLocation(key)); }
}
