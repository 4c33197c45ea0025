// Stand-in for JEI
package mezz.jei.api.ingredients;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;

public interface IIngredientRenderer<T> {
	void render(Minecraft minecraft, int xPosition, int yPosition, T ingredient);
	List<String> getTooltip(Minecraft minecraft, T ingredient, ITooltipFlag tooltipFlag);
}
