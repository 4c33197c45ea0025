// Stand-in for The One Probe
package mcjty.theoneprobe.apiimpl;
import java.util.*;
import mcjty.theoneprobe.api.*;
import net.minecraft.util.text.ITextComponent;

public class TheOneProbeImp implements ITheOneProbe {
	public List<IProbeInfoProvider> providers = new ArrayList<>();
	public void registerProvider(IProbeInfoProvider provider) { providers.add(provider); }
	public static class ProbeInfo implements IProbeInfo {
		public List<ITextComponent> lines = new ArrayList<>();
		public IProbeInfo text(ITextComponent text) { lines.add(text); return this; }
	}
}
