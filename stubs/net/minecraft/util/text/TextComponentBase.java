// Stand-in for Minecraft
package net.minecraft.util.text;
import java.util.*;

public abstract class TextComponentBase implements ITextComponent {
	protected List<ITextComponent> field_150264_a = new ArrayList<>();
	public ITextComponent func_150257_a(ITextComponent sibling) { field_150264_a.add(sibling); return this; }
	/**
	 * Joins the plain text only, while Minecraft's version also inserts style formatting codes.
	 */
	public String func_150254_d() {
		StringBuilder text = new StringBuilder(func_150261_e());
		for (ITextComponent sibling : field_150264_a) text.append(sibling.func_150254_d());
		return text.toString();
	}
	public String toString() { return func_150254_d(); }
}
