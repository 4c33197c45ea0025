// Stand-in for Minecraft
package net.minecraft.world.storage;
import java.util.*;

public class MapStorage {
	private Map<String, WorldSavedData> loaded = new HashMap<>();
	/**
	 * Reads nothing from disk, unlike Minecraft.
	 */
	public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) { WorldSavedData d = loaded.get(name); return type.isInstance(d) ? d : null; }
	public void func_75745_a(String name, WorldSavedData data) { loaded.put(name, data); }
}
