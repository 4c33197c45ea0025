// Stand-in for The One Probe
package mcjty.theoneprobe.api;
import net.minecraft.util.text.ITextComponent;

public interface IProbeInfo {
	IProbeInfo text(ITextComponent text);
}
