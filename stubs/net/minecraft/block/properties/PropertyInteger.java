// Stand-in for Minecraft
package net.minecraft.block.properties;
import java.util.*;

public class PropertyInteger implements IProperty<Integer> {
	private List<Integer> values = new ArrayList<>();
	/**
	 * No bounds check here, unlike Minecraft's create.
	 */
	protected PropertyInteger(int min, int max) { for (int i = min; i <= max; i++) values.add(i); }
	public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(min, max); }
	public Collection<Integer> func_177700_c() { return values; }
}
