// Stand-in for Minecraft
package net.minecraft.client.gui.inventory;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
	protected int field_146999_f = 176, field_147000_g = 166, field_147003_i, field_147009_r;
	/**
	 * The container is dropped here; Minecraft's GuiContainer keeps it.
	 */
	public GuiContainer(Container container) {}
	public void func_73866_w_() {
		super.func_73866_w_();
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}
	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
	protected void func_191948_b(int mouseX, int mouseY) {}
}
