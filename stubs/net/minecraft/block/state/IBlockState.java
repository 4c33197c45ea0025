// Stand-in for Minecraft
package net.minecraft.block.state;
import java.util.Collection;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

public interface IBlockState {
	Collection<IProperty<?>> func_177227_a();
	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);
	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
	Block func_177230_c();
	default Material func_185904_a() { return func_177230_c().field_149764_J; }
	default boolean func_185915_l() { return func_185904_a().func_76220_a(); }
}
