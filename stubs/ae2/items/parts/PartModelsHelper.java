// Stand-in for AE2S
package ae2.items.parts;
import java.lang.reflect.Field;
import java.util.*;
import ae2.api.parts.IPartModel;
import net.minecraft.util.ResourceLocation;

public class PartModelsHelper {
	public static List<ResourceLocation> createModels(Class<?> type) {
		List<ResourceLocation> models = new ArrayList<>();
		for (Field f : type.getFields()) {
			if (!f.isAnnotationPresent(PartModels.class)) continue;
			try {
				for (ResourceLocation m : ((IPartModel) f.get(null)).getModels()) if (!models.contains(m)) models.add(m);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return models;
	}
}
