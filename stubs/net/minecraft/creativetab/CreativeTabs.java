// Stand-in for Minecraft
package net.minecraft.creativetab;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
	private String label;
	public CreativeTabs(String label) { this.label = label; }
	public abstract ItemStack func_78016_d();
}
