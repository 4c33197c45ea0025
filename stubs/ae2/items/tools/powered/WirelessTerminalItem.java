// Stand-in for AE2S
package ae2.items.tools.powered;
import java.util.function.Consumer;
import ae2.api.networking.IGrid;
import ae2.me.Grid;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.*;
import net.minecraft.world.World;

public class WirelessTerminalItem extends Item {
	private static String GRID_KEY = "gridKey";
	public WirelessTerminalItem() { func_77625_d(1); }
	public void link(ItemStack stack, Grid grid) {
		NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
		tag.func_74772_a(GRID_KEY, grid.key);
		stack.func_77982_d(tag);
	}
	public IGrid getLinkedGrid(ItemStack stack, World world, Consumer<ITextComponent> errorConsumer) {
		if (world.field_72995_K) return null;
		return stack.func_77942_o() && stack.func_77978_p().func_74764_b(GRID_KEY) ? Grid.byKey(stack.func_77978_p().func_74763_f(GRID_KEY)) : null;
	}
}
