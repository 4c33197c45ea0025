// Stand-in for AE2S
package ae2.text;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;

public class TextComponentItemStack extends TextComponentString {
	private TextComponentItemStack(ItemStack stack) { super(stack.func_82833_r()); }
	public static TextComponentItemStack of(ItemStack stack) { return new TextComponentItemStack(stack); }
}
