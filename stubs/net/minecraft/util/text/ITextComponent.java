// Stand-in for Minecraft
package net.minecraft.util.text;
public interface ITextComponent {
	String func_150261_e();
	ITextComponent func_150259_f();
	ITextComponent func_150257_a(ITextComponent sibling);
	String func_150254_d();
}
