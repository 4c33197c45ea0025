// Stand-in for AE2S
package ae2.api.upgrades;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.*;

public final class UpgradeInventories {
	public interface MachineUpgradesChanged { void onUpgradesChanged(); }
	public static IUpgradeInventory forMachine(Item machine, int maxUpgrades, MachineUpgradesChanged changed) {
		return new MachineInventory(machine, maxUpgrades, changed);
	}
	private static final class MachineInventory extends ItemStackHandler implements IUpgradeInventory {
		private Item machine;
		private MachineUpgradesChanged changed;
		MachineInventory(Item machine, int size, MachineUpgradesChanged changed) { super(size); this.machine = machine; this.changed = changed; }
		public int size() { return getSlots(); }
		public int getSlotLimit(int slot) { return 1; }
		public boolean isItemValid(int slot, ItemStack stack) { return getInstalledUpgrades(stack.func_77973_b()) < getMaxInstalled(stack.func_77973_b()); }
		protected void onContentsChanged(int slot) { changed.onUpgradesChanged(); }
		public void setItemDirect(int slot, ItemStack stack) { setStackInSlot(slot, stack); }
		public IItemHandlerModifiable toItemHandler() { return this; }
		public int getMaxInstalled(Item card) { return Upgrades.getMaxInstallable(card, machine); }
		public int getInstalledUpgrades(Item card) {
			int n = 0;
			for (int i = 0; i < getSlots(); i++) if (getStackInSlot(i).func_77973_b() == card) n += getStackInSlot(i).func_190916_E();
			return n;
		}
		public void readFromNBT(NBTTagCompound data, String name) { deserializeNBT(data.func_74775_l(name)); }
		public void writeToNBT(NBTTagCompound data, String name) { data.func_74782_a(name, serializeNBT()); }
	}
}
