// Stand-in for Minecraft
package net.minecraft.util;
import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
	private List<E> delegate;
	private E fill;
	private NonNullList(List<E> delegate, E fill) { this.delegate = delegate; this.fill = fill; }
	/**
	 * Accepts null fill and allows add, unlike Minecraft's fixed-size, null-checked list.
	 */
	public static <E> NonNullList<E> func_191197_a(int size, E fill) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill)), fill); }
	public E get(int i) { return delegate.get(i); }
	public E set(int i, E e) { return delegate.set(i, java.util.Objects.requireNonNull(e)); }
	public void add(int i, E e) { delegate.add(i, java.util.Objects.requireNonNull(e)); }
	public int size() { return delegate.size(); }
	public void clear() { if (fill == null) delegate.clear(); else Collections.fill(delegate, fill); }
}
