// Stand-in for Minecraft
package net.minecraft.entity.player;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.*;

public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71070_bA;
	public List<ITextComponent> field_stand_in_messages = new ArrayList<>();
	public EntityPlayer(World world) { super(world); }
	public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0); }
	public void func_184611_a(EnumHand hand, ItemStack stack) {
		if (hand == EnumHand.MAIN_HAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack); else field_71071_by.field_184439_c.set(0, stack);
	}
	/**
	 * The message is only appended to a list, whereas Minecraft sends it to the player.
	 */
	public void func_145747_a(ITextComponent message) { field_stand_in_messages.add(message); }
	/**
	 * The action-bar flag is ignored and the message only listed, whereas Minecraft sends it to
	 * the player's chat or action bar.
	 */
	public void func_146105_b(ITextComponent message, boolean actionBar) { field_stand_in_messages.add(message); }
	public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
		EntityItem drop = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.3, field_70161_v, stack);
		field_70170_p.func_72838_d(drop);
		return drop;
	}
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (world.field_72995_K) {
			Object gui = handler.getClientGuiElement(id, this, world, x, y, z);
			if (gui instanceof GuiScreen screen) Minecraft.func_71410_x().func_147108_a(screen);
		} else {
			Object container = handler.getServerGuiElement(id, this, world, x, y, z);
			if (container instanceof Container c) field_71070_bA = c;
		}
	}
}
