// Stand-in for Minecraft
package net.minecraft.client.renderer;
public class Tessellator {
	private static Tessellator INSTANCE = new Tessellator();
	private BufferBuilder buffer = new BufferBuilder();
	public static Tessellator func_178181_a() { return INSTANCE; }
	public BufferBuilder func_178180_c() { return buffer; }
	/**
	 * Draws nothing here; Minecraft submits the buffered vertices.
	 */
	public void func_78381_a() {}
}
