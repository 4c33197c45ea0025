// Stand-in for Minecraft
package net.minecraft.util.text;
public class TextComponentString extends TextComponentBase {
	private String text;
	public TextComponentString(String text) { this.text = text; }
	public String func_150261_e() { return text; }
	public ITextComponent func_150259_f() {
		TextComponentString copy = new TextComponentString(text);
		field_150264_a.forEach(s -> copy.func_150257_a(s.func_150259_f()));
		return copy;
	}
}
