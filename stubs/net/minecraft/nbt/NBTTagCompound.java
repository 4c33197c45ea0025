// Stand-in for Minecraft
package net.minecraft.nbt;
import java.util.*;

public class NBTTagCompound extends NBTBase {
	private Map<String, Object> values = new LinkedHashMap<>();
	private <T> T get(String key, Class<T> type, T fallback) { Object v = values.get(key); return type.isInstance(v) ? type.cast(v) : fallback; }
	public void func_74768_a(String key, int v) { values.put(key, v); }
	/**
	 * Reads only values stored as Integer, whereas Minecraft converts any stored number.
	 */
	public int func_74762_e(String key) { return get(key, Integer.class, 0); }
	public void func_74757_a(String key, boolean v) { values.put(key, v); }
	public boolean func_74767_n(String key) { return get(key, Boolean.class, false); }
	public void func_74772_a(String key, long v) { values.put(key, v); }
	public long func_74763_f(String key) { return get(key, Long.class, 0L); }
	public void func_74778_a(String key, String v) { values.put(key, v); }
	public String func_74779_i(String key) { return get(key, String.class, ""); }
	public void func_74773_a(String key, byte[] v) { values.put(key, v); }
	public byte[] func_74770_j(String key) { return get(key, byte[].class, new byte[0]); }
	public void func_74782_a(String key, NBTBase v) { values.put(key, v); }
	public NBTTagCompound func_74775_l(String key) { return get(key, NBTTagCompound.class, new NBTTagCompound()); }
	/**
	 * The element type is ignored, whereas Minecraft returns an empty list when the types do not
	 * match.
	 */
	public NBTTagList func_150295_c(String key, int type) {
		return get(key, NBTTagList.class, new NBTTagList());
	}
	public boolean func_74764_b(String key) { return values.containsKey(key); }
	public void func_186854_a(String key, UUID id) { func_74772_a(key + "Most", id.getMostSignificantBits()); func_74772_a(key + "Least", id.getLeastSignificantBits()); }
	public UUID func_186857_a(String key) { return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least")); }
	public boolean func_186855_b(String key) { return values.get(key + "Most") instanceof Long && values.get(key + "Least") instanceof Long; }
	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		values.forEach((k, v) -> copy.values.put(k, v instanceof NBTBase n ? n.func_74737_b() : v));
		return copy;
	}
	public boolean equals(Object o) { return o instanceof NBTTagCompound c && values.equals(c.values); }
	public int hashCode() { return values.hashCode(); }
}
