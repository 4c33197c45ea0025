/*
 * Draws the chamber screen on the client. It paints the background, a progress bar and a fluid
 * gauge from the tile's synced values, and shows one on/off button that sends a toggle packet
 * carrying the tile's position to the server. Everything it shows is what the server last pushed
 * in the tile's stream.
 */
package com.alvanex.ae2_utilix.gui;

import com.alvanex.ae2_utilix.block.TileCrystalGrowthChamber;
import com.alvanex.ae2_utilix.network.NetworkHandler;
import com.alvanex.ae2_utilix.network.PacketToggleCGCButton;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiCrystalGrowthChamber extends GuiContainer {
	private static final ResourceLocation BACKGROUND = new ResourceLocation("ae2_utilix", "textures/gui/crystal_growth_chamber.png");
	private final TileCrystalGrowthChamber tile;

	public GuiCrystalGrowthChamber(InventoryPlayer playerInventory, TileCrystalGrowthChamber tile) {
		super(new ContainerCrystalGrowthChamber(playerInventory, tile));
		this.tile = tile;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Button id 0 starts with no label; the render method sets its text each frame.
		field_146292_n.add(new GuiButton(0, field_147003_i + 62, field_147009_r + 56, 44, 20, ""));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0) {
			NetworkHandler.CHANNEL.sendToServer(new PacketToggleCGCButton(tile.func_174877_v()));
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146276_q_();
		// The label is refreshed every frame, so it changes once the server's toggle comes back
		// through the sync.
		field_146292_n.get(0).field_146126_j = I18n.func_135052_a(tile.isEnabled() ? "gui.ae2_utilix.on" : "gui.ae2_utilix.off");
		super.func_73863_a(mouseX, mouseY, partialTicks);
		func_191948_b(mouseX, mouseY);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		field_146297_k.func_110434_K().func_110577_a(BACKGROUND);
		func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
		// This guard avoids dividing by zero while idle, when maxProgress is 0.
		if (tile.getMaxProgress() > 0) {
			// For example, progress 25 of 50 draws 24 * 25 / 50 = 12 pixels.
			int width = 24 * tile.getProgress() / tile.getMaxProgress();
			Gui.func_73734_a(field_147003_i + 80, field_147009_r + 35, field_147003_i + 80 + width, field_147009_r + 39, 0xFF3FA9F5);
		}
		// For example, 8000 of 16000 mB gives 26 pixels, drawn upward from 69 pixels below the
		// top.
		int level = 52 * tile.getTank().getFluidAmount() / tile.getTank().getCapacity();
		Gui.func_73734_a(field_147003_i + 152, field_147009_r + 69 - level, field_147003_i + 164, field_147009_r + 69, 0xFF2B5FD9);
	}
}
