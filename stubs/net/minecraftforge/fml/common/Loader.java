// Stand-in for Forge
package net.minecraftforge.fml.common;
import java.util.*;

public class Loader {
	public static Set<String> MODS = new LinkedHashSet<>();
	public static boolean isModLoaded(String modid) { return MODS.contains(modid); }
}
