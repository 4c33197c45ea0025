// Stand-in for JEI
package mezz.jei.startup;
import java.util.*;
import mezz.jei.api.*;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.recipe.*;

public class JeiStarter implements IRecipeCategoryRegistration, IModRegistry, IJeiHelpers, IGuiHelper {
	public Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<>();
	public Map<String, List<Object>> recipes = new LinkedHashMap<>();
	public Map<String, List<Object>> catalysts = new LinkedHashMap<>();
	public void start(IModPlugin plugin) { plugin.registerCategories(this); plugin.register(this); }
	public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) { for (IRecipeCategory<?> c : recipeCategories) categories.put(c.getUid(), c); }
	public IJeiHelpers getJeiHelpers() { return this; }
	public IGuiHelper getGuiHelper() { return this; }
	public IDrawable createBlankDrawable(int width, int height) {
		// Width and height are dropped here; JEI's blank drawable reports them back.
		return new IDrawable() {};
	}
	public void addRecipes(Collection<?> added, String uid) { recipes.computeIfAbsent(uid, k -> new ArrayList<>()).addAll(added); }
	public void addRecipeCatalyst(Object catalyst, String... uids) { for (String uid : uids) catalysts.computeIfAbsent(uid, k -> new ArrayList<>()).add(catalyst); }
}
