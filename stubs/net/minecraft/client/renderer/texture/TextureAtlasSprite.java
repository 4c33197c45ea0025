// Stand-in for Minecraft
package net.minecraft.client.renderer.texture;
public class TextureAtlasSprite {
	/**
	 * Fixed whole-texture bounds; Minecraft gives the sprite's atlas region.
	 */
	public float func_94209_e() { return 0f; }
	public float func_94212_f() { return 1f; }
	public float func_94206_g() { return 0f; }
	public float func_94210_h() { return 1f; }
}
