// Stand-in for Minecraft
package net.minecraft.block.material;
public class Material {
	public static Material field_151579_a = new Material(false);
	public static Material field_151576_e = new Material(true);
	public static Material field_151573_f = new Material(true);
	private boolean solid;
	public Material(boolean solid) { this.solid = solid; }
	public boolean func_76220_a() { return solid; }
}
