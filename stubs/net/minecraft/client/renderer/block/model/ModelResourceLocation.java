// Stand-in for Minecraft
package net.minecraft.client.renderer.block.model;
import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
	private String variant;
	/**
	 * The variant keeps its case here; Minecraft lowercases it.
	 */
	public ModelResourceLocation(String name, String variant) { super(name); this.variant = variant; }
	public String toString() { return super.toString() + "#" + variant; }
}
