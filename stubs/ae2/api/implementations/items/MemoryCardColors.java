// Stand-in for AE2S
package ae2.api.implementations.items;
import ae2.api.util.AEColor;

public record MemoryCardColors(AEColor... colors) {
	public static MemoryCardColors repeatedPairs(AEColor a, AEColor b, AEColor c, AEColor d) { return new MemoryCardColors(a, a, b, b, c, c, d, d); }
}
