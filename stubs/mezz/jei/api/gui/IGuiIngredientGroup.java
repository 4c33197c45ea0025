// Stand-in for JEI
package mezz.jei.api.gui;
import java.util.*;

public class IGuiIngredientGroup<T> {
	public Map<Integer, Boolean> inputSlots = new LinkedHashMap<>();
	public Map<Integer, List<T>> contents = new LinkedHashMap<>();
	public void set(int slotIndex, List<T> ingredients) { contents.put(slotIndex, ingredients); }
}
