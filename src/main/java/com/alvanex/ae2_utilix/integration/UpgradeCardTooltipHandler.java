/*
 * Adds a line for the crystal growth chamber to an upgrade card's tooltip on the client. The line
 * is added only when the config registers the chamber, shift is not held, the card can be
 * installed in the chamber, and the card's supported-target list is longer than
 * VISIBLE_SUPPORTED_TARGETS. It is skipped when the same text is already in the tooltip. It goes
 * just before the last line that holds the press-shift hint, or at the end if there is no such
 * line.
 */
package com.alvanex.ae2_utilix.integration;

import ae2.api.upgrades.Upgrades;
import ae2.core.localization.GuiText;
import ae2.text.TextComponentItemStack;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.config.AlvaNexConfig;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "ae2_utilix", value = Side.CLIENT)
public final class UpgradeCardTooltipHandler {
    /**
     * Lists this long or shorter are left unchanged.
     */
    private static final int VISIBLE_SUPPORTED_TARGETS = 3;

    private UpgradeCardTooltipHandler() {
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        if (!AlvaNexConfig.registerCrystalGrowthChamber) {
            return;
        }
        if (GuiScreen.func_146272_n()) {
            return;
        }
        Item card = event.getItemStack().func_77973_b();
        Item chamber = Item.func_150898_a(AlvaNex.BLOCK_CRYSTAL_GROWTH_CHAMBER);
        if (card == null || chamber == null) {
            return;
        }
        // The number of this card that fit in the chamber; 0 or less means the chamber does not
        // take it.
        int maxInstalled = Upgrades.getMaxInstallable(card, chamber);
        if (maxInstalled <= 0) {
            return;
        }
        // Short list only shows a few targets; add the chamber when it would be hidden
        List<ITextComponent> supportedBy = Upgrades.getTooltipLinesForCard(card);
        if (supportedBy.size() <= VISIBLE_SUPPORTED_TARGETS) {
            return;
        }
        String chamberLine = supportedMachineLine(chamber, maxInstalled);
        List<String> tooltip = event.getToolTip();
        // The match is on the exact formatted string, so the line is never added twice.
        if (tooltip.contains(chamberLine)) {
            return;
        }
        int insertAt = tooltip.size();
        String shiftHint = GuiText.PressShiftForFullList.getLocal();
        // Searching from the end and inserting at the hint's index keeps the hint below the added
        // line.
        for (int i = tooltip.size() - 1; i >= 0; i--) {
            if (tooltip.get(i).contains(shiftHint)) {
                insertAt = i;
                break;
            }
        }
        tooltip.add(insertAt, chamberLine);
    }

    /**
     * Builds the chamber's display name, with the count appended only when more than one fits,
     * e.g. maxInstalled 4 gives the name followed by " (4)". Formatted text is returned so it can
     * be compared with the string tooltip lines.
     */
    private static String supportedMachineLine(Item machine, int maxInstalled) {
        ITextComponent line = TextComponentItemStack.of(new ItemStack(machine));
        if (maxInstalled > 1) {
            line = line.func_150259_f()
                    .func_150257_a(new TextComponentString(" (" + maxInstalled + ")"));
        }
        return line.func_150254_d();
    }
}
