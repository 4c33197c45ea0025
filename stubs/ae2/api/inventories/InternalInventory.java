// Stand-in for AE2S
package ae2.api.inventories;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.IItemHandlerModifiable;

public interface InternalInventory {
	int size();
	ItemStack getStackInSlot(int slot);
	void setItemDirect(int slot, ItemStack stack);
	IItemHandlerModifiable toItemHandler();
	void readFromNBT(NBTTagCompound data, String name);
	void writeToNBT(NBTTagCompound data, String name);
}
