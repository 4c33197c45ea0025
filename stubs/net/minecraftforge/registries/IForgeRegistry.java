// Stand-in for Forge
package net.minecraftforge.registries;
import java.util.*;
import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends IForgeRegistryEntry<V>> {
	private Map<ResourceLocation, V> entries = new LinkedHashMap<>();
	private java.util.function.Consumer<V> onAdd;
	public IForgeRegistry(java.util.function.Consumer<V> onAdd) { this.onAdd = onAdd; }
	public void register(V value) {
		if (value.getRegistryName() == null || entries.putIfAbsent(value.getRegistryName(), value) != null)
			throw new IllegalArgumentException("Missing or duplicate registry name: " + value.getRegistryName());
		onAdd.accept(value);
	}
	/**
	 * An unknown name gives null, while Forge's block and item registries return their default
	 * entry.
	 */
	public V getValue(ResourceLocation name) { return entries.get(name); }
	public Collection<V> getValuesCollection() { return entries.values(); }
}
