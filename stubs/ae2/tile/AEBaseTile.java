// Stand-in for AE2S
package ae2.tile;
import ae2.util.SettingsFrom;
import io.netty.buffer.*;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

public class AEBaseTile extends TileEntity implements ITickable {
	public final void func_145839_a(NBTTagCompound data) { super.func_145839_a(data); loadTag(data); }
	public final NBTTagCompound func_189515_b(NBTTagCompound data) { super.func_189515_b(data); saveAdditional(data); return data; }
	public void loadTag(NBTTagCompound data) {}
	public void saveAdditional(NBTTagCompound data) {}
	public void func_73660_a() {
		if (field_145850_b != null && !field_145850_b.field_72995_K && this instanceof ServerTickingTile ticking) ticking.serverTick();
	}
	public void onLoad() { onReady(); }
	public void onReady() {}
	public void saveChanges() { func_70296_d(); }
	/**
	 * Does nothing here; AE2 sends a block update to clients.
	 */
	public void markForUpdate() {}
	protected void writeToStream(ByteBuf data) {}
	protected boolean readFromStream(ByteBuf data) { return false; }
	public NBTTagCompound func_189517_E_() { ByteBuf data = Unpooled.buffer(); writeToStream(data); NBTTagCompound tag = new NBTTagCompound(); tag.func_74773_a("X", ByteBufUtil.getBytes(data)); return tag; }
	public void handleUpdateTag(NBTTagCompound tag) { readFromStream(Unpooled.wrappedBuffer(tag.func_74770_j("X"))); }
	public void addAdditionalDrops(List<ItemStack> drops) {}
	public void exportSettings(SettingsFrom mode, NBTTagCompound output) {}
	public void importSettings(SettingsFrom mode, NBTTagCompound input, EntityPlayer player) {}
	public final void func_145843_s() { super.func_145843_s(); setRemoved(); }
	public final void onChunkUnload() { onChunkUnloaded(); }
	protected void onChunkUnloaded() {}
	protected void setRemoved() {}
}
