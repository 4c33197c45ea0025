// Stand-in for AE2S
package ae2.parts;
import java.util.List;
import ae2.api.parts.IPartModel;
import net.minecraft.util.ResourceLocation;

public class PartModel implements IPartModel {
	private List<ResourceLocation> models;
	public PartModel(ResourceLocation... models) { this.models = List.of(models); }
	public List<ResourceLocation> getModels() { return models; }
}
