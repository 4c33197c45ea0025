// Stand-in for Minecraft
package net.minecraft.nbt;
import java.util.*;

public class NBTTagList extends NBTBase {
	private List<NBTBase> tags = new ArrayList<>();
	/**
	 * Accepts any tag type, whereas Minecraft drops tags whose type does not match the list.
	 */
	public void func_74742_a(NBTBase tag) { tags.add(tag); }
	public NBTTagCompound func_150305_b(int i) { return i >= 0 && i < tags.size() && tags.get(i) instanceof NBTTagCompound c ? c : new NBTTagCompound(); }
	public int func_74745_c() { return tags.size(); }
	public NBTTagList func_74737_b() { NBTTagList copy = new NBTTagList(); tags.forEach(t -> copy.tags.add(t.func_74737_b())); return copy; }
	public boolean equals(Object o) { return o instanceof NBTTagList l && tags.equals(l.tags); }
	public int hashCode() { return tags.hashCode(); }
}
