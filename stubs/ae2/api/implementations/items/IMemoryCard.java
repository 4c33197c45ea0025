// Stand-in for AE2S
package ae2.api.implementations.items;
import net.minecraft.entity.player.EntityPlayer;

public interface IMemoryCard {
	void notifyUser(EntityPlayer player, MemoryCardMessages msg);
}
