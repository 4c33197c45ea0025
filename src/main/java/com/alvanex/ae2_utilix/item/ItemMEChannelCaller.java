/*
 * Item form of the ME channel caller block, which also stores a channel UUID in its NBT under one
 * fixed key. getChannelId and setChannelId are static so any code can read or bind a stack, and
 * the tooltip shows either the bound ID or an unbound notice. Damage values from the listener
 * metadata upward take the listener's display name.
 */
package com.alvanex.ae2_utilix.item;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.block.BlockMEChannelCaller;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemMEChannelCaller extends ItemBlock {

    /**
     * Key shared by the getter and setter; stacks written under any other key read back as
     * unbound.
     */
    public static final String CHANNEL_ID_TAG = "alvanex_channel_id";

    public ItemMEChannelCaller(Block block) {
        super(block);
        func_77655_b("ae2_utilix.me_channel_caller");
        func_77637_a(AlvaNex.AE2_UTILIX_TAB);
        func_77625_d(64);
        func_77627_a(true);
    }

    @Nullable
    public static UUID getChannelId(ItemStack stack) {
        // Any failed check returns null, and the tooltip treats null as unbound.
        if (stack == null || stack.func_190926_b() || !stack.func_77942_o()) {
            return null;
        }
        NBTTagCompound tag = stack.func_77978_p();
        return tag.func_186855_b(CHANNEL_ID_TAG) ? tag.func_186857_a(CHANNEL_ID_TAG) : null;
    }

    public static void setChannelId(ItemStack stack, UUID uuid) {
        if (stack == null || stack.func_190926_b() || uuid == null) {
            return;
        }
        // The ternary reuses the stack's existing tag when present so its other entries survive; a
        // null UUID leaves the stack untouched.
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        tag.func_186854_a(CHANNEL_ID_TAG, uuid);
        stack.func_77982_d(tag);
    }

    // Metadata 3 and above is the listener variant of the block
    @Override
    public String func_77653_i(ItemStack stack) {
        // A null stack falls back to the caller name rather than throwing.
        String unlocalizedName = stack != null && stack.func_77960_j() >= BlockMEChannelCaller.LISTENER_META
                ? "tile.ae2_utilix.me_channel_listener"
                : "tile.ae2_utilix.me_channel_caller";
        return I18n.func_74838_a(unlocalizedName + ".name");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Unbound stacks get a fixed notice; bound ones pass the UUID as the format argument of
        // the ID line.
        UUID id = getChannelId(stack);
        if (id == null) {
            tooltip.add(net.minecraft.client.resources.I18n.func_135052_a("item.ae2_utilix.me_channel_caller.tooltip.unbound"));
        } else {
            tooltip.add(net.minecraft.client.resources.I18n.func_135052_a("item.ae2_utilix.me_channel_caller.tooltip.id", id));
        }
    }
}
