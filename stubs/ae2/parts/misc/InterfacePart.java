// Stand-in for AE2S
package ae2.parts.misc;
import ae2.api.parts.IPartItem;
import ae2.parts.automation.UpgradeablePart;

public class InterfacePart extends UpgradeablePart {
	public InterfacePart(IPartItem<?> partItem) { super(partItem); }
}
