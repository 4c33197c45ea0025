// Stand-in for AE2S
package ae2.core.localization;
import net.minecraft.util.text.translation.I18n;

public enum GuiText {
	PressShiftForFullList, CraftingInterface, Interface;
	public String getTranslationKey() { return "gui.ae2." + name(); }
	public String getLocal() { return I18n.func_74838_a(getTranslationKey()); }
}
