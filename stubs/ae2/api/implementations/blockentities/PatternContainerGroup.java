// Stand-in for AE2S
package ae2.api.implementations.blockentities;
import java.util.List;
import ae2.api.stacks.AEItemKey;
import net.minecraft.util.text.ITextComponent;

public record PatternContainerGroup(AEItemKey icon, ITextComponent name, List<ITextComponent> tooltip) {}
