// Stand-in for Minecraft
package net.minecraft.util.text;
import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentBase {
	private String key;
	private Object[] args;
	public TextComponentTranslation(String key, Object... args) { this.key = key; this.args = args; }
	public String func_150268_i() { return key; }
	public String func_150261_e() { return I18n.func_74837_a(key, args); }
	/**
	 * Siblings are not copied here, unlike Minecraft's copy.
	 */
	public ITextComponent func_150259_f() { return new TextComponentTranslation(key, args); }
}
