// Stand-in for Minecraft
package net.minecraft.client;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.*;

public class Minecraft {
	private static Minecraft INSTANCE = new Minecraft();
	public EntityPlayerSP field_71439_g;
	public GuiScreen field_71462_r;
	public FontRenderer field_71466_p = new FontRenderer();
	public static Minecraft func_71410_x() { return INSTANCE; }
	public TextureManager func_110434_K() { return new TextureManager(); }
	public TextureMap func_147117_R() { return new TextureMap(); }
	public RenderItem func_175599_af() { return new RenderItem(); }
	public boolean func_147113_T() { return false; }
	/**
	 * Runs the task at once and returns null. Minecraft returns a future and queues tasks called
	 * from off its thread.
	 */
	public Object func_152344_a(Runnable task) { task.run(); return null; }
	public void func_147108_a(GuiScreen screen) {
		field_71462_r = screen;
		if (screen != null) { screen.field_146297_k = this; screen.func_73866_w_(); }
	}
}
