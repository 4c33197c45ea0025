// Stand-in for Minecraft
package net.minecraft.client.gui;
public class GuiButton extends Gui {
	public int field_146127_k;
	public String field_146126_j;
	/**
	 * Position and size are ignored here; Minecraft's GuiButton keeps them.
	 */
	public GuiButton(int id, int x, int y, int w, int h, String text) { field_146127_k = id; field_146126_j = text; }
}
