// Stand-in for Minecraft
package net.minecraft.block.properties;
import java.util.*;

public class PropertyBool implements IProperty<Boolean> {
	private String name;
	protected PropertyBool(String name) { this.name = name; }
	public static PropertyBool func_177716_a(String name) { return new PropertyBool(name); }
	public String func_177701_a() { return name; }
	public Collection<Boolean> func_177700_c() { return List.of(true, false); }
}
