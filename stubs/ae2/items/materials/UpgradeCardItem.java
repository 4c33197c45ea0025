// Stand-in for AE2S
package ae2.items.materials;
import net.minecraft.item.Item;

public class UpgradeCardItem extends Item {}
