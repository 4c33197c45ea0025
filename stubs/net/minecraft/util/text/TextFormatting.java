// Stand-in for Minecraft
package net.minecraft.util.text;
public enum TextFormatting {
	GRAY('7');
	private char code;
	TextFormatting(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
}
