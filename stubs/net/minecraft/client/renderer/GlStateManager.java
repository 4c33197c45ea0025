// Stand-in for Minecraft
package net.minecraft.client.renderer;
/**
 * Every method here is empty, whereas Minecraft's versions change OpenGL state.
 */
public class GlStateManager {
	public enum SourceFactor { SRC_ALPHA, ONE }
	public enum DestFactor { ONE_MINUS_SRC_ALPHA, ZERO }
	public static void func_179147_l() {}
	public static void func_179084_k() {}
	public static void func_187428_a(SourceFactor a, DestFactor b, SourceFactor c, DestFactor d) {}
	public static void func_179090_x() {}
	public static void func_179098_w() {}
	public static void func_179132_a(boolean mask) {}
	public static void func_187441_d(float width) {}
	public static void func_179094_E() {}
	public static void func_179121_F() {}
	public static void func_179137_b(double x, double y, double z) {}
	public static void func_179109_b(float x, float y, float z) {}
	public static void func_179152_a(float x, float y, float z) {}
	public static void func_179114_b(float angle, float x, float y, float z) {}
	public static void func_179131_c(float r, float g, float b, float a) {}
}
