// Stand-in for AE2S
package ae2.parts.crafting;
import ae2.api.parts.IPartItem;
import ae2.parts.automation.UpgradeablePart;

public class PatternProviderPart extends UpgradeablePart {
	public PatternProviderPart(IPartItem<?> partItem) { super(partItem); }
}
