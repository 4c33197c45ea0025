// Stand-in for Minecraft
package net.minecraft.client.renderer;
import net.minecraft.util.math.AxisAlignedBB;

public class RenderGlobal {
	/**
	 * Draws nothing here; Minecraft draws the box outline.
	 */
	public static void func_189697_a(AxisAlignedBB box, float r, float g, float b, float a) {}
}
