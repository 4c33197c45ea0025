package com.alvanex.ae2_utilix.client;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.network.NetworkHandler;
import com.alvanex.ae2_utilix.network.PacketSwitchDecomposerMode;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Captures shift + mouse scroll client-side to cycle the Matter Decomposer's mode.
 *
 * <p>A packet is sent only when the player is sneaking and holding a Matter Decomposer.
 *
 * <p>The event is only registered on the {@link Side#CLIENT} side.
 */
@Mod.EventBusSubscriber(modid = "ae2_utilix", value = Side.CLIENT)
public final class DecomposerScrollHandler {

    private DecomposerScrollHandler() {}

    @SubscribeEvent
    public static void onMouseEvent(MouseEvent event) {
        // Vanilla: positive dWheel = scroll up, negative = scroll down
        int dWheel = event.getDwheel();
        // Mouse events without wheel movement pass through untouched.
        if (dWheel == 0) return;

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        // Without sneaking, scrolling keeps its normal behaviour.
        if (!player.func_70093_af()) return;

        ItemStack held = player.func_184614_ca();
        if (held.func_77973_b() != AlvaNex.MATTER_DECOMPOSER) return;

        // Scroll up = +1, scroll down = -1
        int direction = dWheel > 0 ? 1 : -1;
        // Only the sign matters, so one packet is sent per event whatever the magnitude. For
        // example, dWheel 120 and 240 both send +1.
        NetworkHandler.CHANNEL.sendToServer(new PacketSwitchDecomposerMode(direction));

        // Cancel hotbar scrolling so the wheel only cycles decomposer mode
        event.setCanceled(true);
    }
}
