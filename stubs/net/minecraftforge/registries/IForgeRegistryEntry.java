// Stand-in for Forge
package net.minecraftforge.registries;
import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
	ResourceLocation getRegistryName();
	class Impl<T> implements IForgeRegistryEntry<T> {
		private ResourceLocation registryName;
		/**
		 * Setting a name again overwrites it, while Forge throws once a name is set.
		 */
		public final T setRegistryName(ResourceLocation name) { registryName = name; return (T) this; }
		public final T setRegistryName(String domain, String path) { return setRegistryName(new ResourceLocation(domain, path)); }
		public final ResourceLocation getRegistryName() { return registryName; }
	}
}
