// Stand-in for AE2S
package ae2.core.definitions;
import ae2.items.parts.PartItem;
import ae2.parts.crafting.PatternProviderPart;
import ae2.parts.misc.InterfacePart;

public final class AEParts {
	public static ItemDefinition<PartItem<PatternProviderPart>> PATTERN_PROVIDER = new ItemDefinition<>("cable_pattern_provider", new PartItem<>(PatternProviderPart.class, PatternProviderPart::new));
	public static ItemDefinition<PartItem<InterfacePart>> INTERFACE = new ItemDefinition<>("cable_interface", new PartItem<>(InterfacePart.class, InterfacePart::new));
}
