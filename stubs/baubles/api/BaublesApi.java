// Stand-in for Baubles
package baubles.api;
import java.util.*;
import baubles.api.cap.IBaublesItemHandler;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.items.ItemStackHandler;

public class BaublesApi {
	private static Map<EntityPlayer, IBaublesItemHandler> HANDLERS = new WeakHashMap<>();
	private static final class BaublesContainer extends ItemStackHandler implements IBaublesItemHandler {
		BaublesContainer() { super(7); }
	}
	/**
	 * Kept per player in a weak map; Baubles reads the player's capability.
	 */
	public static IBaublesItemHandler getBaublesHandler(EntityPlayer player) { return HANDLERS.computeIfAbsent(player, p -> new BaublesContainer()); }
}
