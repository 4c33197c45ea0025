// Stand-in for AE2S
package ae2.api.upgrades;
import java.util.*;
import ae2.items.materials.UpgradeCardItem;
import ae2.text.TextComponentItemStack;
import net.minecraft.item.*;
import net.minecraft.util.text.*;

public final class Upgrades {
	private record Association(Item machine, int max, String group) {}
	private static Map<Item, Map<Item, Association>> BY_CARD = new LinkedHashMap<>();
	public static synchronized void add(Item card, Item machine, int maxSupported) { add(card, machine, maxSupported, null); }
	public static synchronized void add(Item card, Item machine, int maxSupported, String tooltipGroup) {
		BY_CARD.computeIfAbsent(card, c -> new LinkedHashMap<>()).put(machine, new Association(machine, maxSupported, tooltipGroup));
	}
	public static synchronized int getMaxInstallable(Item card, Item machine) {
		Association a = BY_CARD.getOrDefault(card, Map.of()).get(machine);
		return a == null ? 0 : a.max;
	}
	public static synchronized List<ITextComponent> getTooltipLinesForCard(Item card) {
		List<ITextComponent> lines = new ArrayList<>();
		Set<String> groups = new LinkedHashSet<>();
		for (Association a : BY_CARD.getOrDefault(card, Map.of()).values()) {
			if (a.group != null && !groups.add(a.group)) continue;
			ITextComponent line = a.group != null ? new TextComponentTranslation(a.group) : TextComponentItemStack.of(new ItemStack(a.machine));
			lines.add(a.max > 1 ? line.func_150257_a(new TextComponentString(" (" + a.max + ")")) : line);
		}
		return lines;
	}
	public static boolean isUpgradeCardItem(Item item) { return item instanceof UpgradeCardItem; }
}
