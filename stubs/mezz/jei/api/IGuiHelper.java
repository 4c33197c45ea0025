// Stand-in for JEI
package mezz.jei.api;
import mezz.jei.api.gui.IDrawable;

public interface IGuiHelper {
	IDrawable createBlankDrawable(int width, int height);
}
