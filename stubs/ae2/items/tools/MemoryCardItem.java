// Stand-in for AE2S
package ae2.items.tools;
import ae2.api.implementations.items.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentTranslation;

public class MemoryCardItem extends Item implements IMemoryCard {
	public void notifyUser(EntityPlayer player, MemoryCardMessages msg) {
		player.func_146105_b(new TextComponentTranslation("chat.ae2." + msg.name()), true);
	}
	public static void clearCard(ItemStack stack) { stack.func_77982_d(null); }
	public static void setMemoryCardColors(NBTTagCompound tag, MemoryCardColors colors) {
		for (int i = 0; i < colors.colors().length; i++) tag.func_74768_a("color" + i, colors.colors()[i].ordinal());
	}
}
