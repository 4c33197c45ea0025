// Stand-in for Minecraft
package net.minecraft.client.renderer.texture;
import net.minecraft.util.ResourceLocation;

public class TextureMap {
	public static ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	private TextureAtlasSprite missing = new TextureAtlasSprite();
	/**
	 * Every name gets one sprite; Minecraft looks names up.
	 */
	public TextureAtlasSprite func_110572_b(String name) { return missing; }
}
