// Stand-in for AE2S
package ae2.api.parts;
import java.util.*;
import net.minecraft.util.ResourceLocation;

public final class PartModels {
	public static synchronized void registerModels(Collection<ResourceLocation> models) {}
}
