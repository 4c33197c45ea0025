// Stand-in for Minecraft
package net.minecraft.client.gui;
import java.io.IOException;
import java.util.*;
import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l = 427, field_146295_m = 240;
	protected List<GuiButton> field_146292_n = new ArrayList<>();
	/**
	 * Always false here; Minecraft checks the shift keys.
	 */
	public static boolean func_146272_n() { return false; }
	public void func_73866_w_() { field_146292_n.clear(); }
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}
	public void func_146276_q_() {}
	protected void func_146284_a(GuiButton button) throws IOException {}
}
