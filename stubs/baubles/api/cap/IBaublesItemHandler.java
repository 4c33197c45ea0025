// Stand-in for Baubles
package baubles.api.cap;
import net.minecraftforge.items.IItemHandlerModifiable;

public interface IBaublesItemHandler extends IItemHandlerModifiable {}
