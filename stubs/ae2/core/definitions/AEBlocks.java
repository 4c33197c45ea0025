// Stand-in for AE2S
package ae2.core.definitions;
import ae2.block.crafting.PatternProviderBlock;
import ae2.block.misc.InterfaceBlock;

public final class AEBlocks {
	public static BlockDefinition<PatternProviderBlock> PATTERN_PROVIDER = new BlockDefinition<>("pattern_provider", new PatternProviderBlock());
	public static BlockDefinition<InterfaceBlock> INTERFACE = new BlockDefinition<>("interface", new InterfaceBlock());
}
