// Stand-in for Minecraft
package net.minecraft.block.state;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
	private IBlockState base;
	public BlockStateContainer(Block block, IProperty<?>... properties) {
		Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (IProperty<?> p : properties) values.put(p, p.func_177700_c().iterator().next());
		base = new StateImplementation(block, values);
	}
	public IBlockState func_177621_b() { return base; }
	record StateImplementation(Block block, Map<IProperty<?>, Comparable<?>> values) implements IBlockState {
		public Collection<IProperty<?>> func_177227_a() { return values.keySet(); }
		/**
		 * Here an unknown property reads as null, and any property or value is accepted when set;
		 * Minecraft throws in both cases.
		 */
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) { return (T) values.get(property); }
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			Map<IProperty<?>, Comparable<?>> next = new LinkedHashMap<>(values);
			next.put(property, value);
			return new StateImplementation(block, next);
		}
		public Block func_177230_c() { return block; }
	}
}
