// Stand-in for Minecraft
package net.minecraft.block.properties;
import java.util.*;

public class PropertyBool implements IProperty<Boolean> {
	/**
	 * The name is ignored here, whereas Minecraft's PropertyBool keeps it as the property's name.
	 */
	public static PropertyBool func_177716_a(String name) { return new PropertyBool(); }
	public Collection<Boolean> func_177700_c() { return List.of(true, false); }
}
