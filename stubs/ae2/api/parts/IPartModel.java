// Stand-in for AE2S
package ae2.api.parts;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public interface IPartModel {
	List<ResourceLocation> getModels();
}
