/*
 * Draws a FluidStack as one textured, tinted quad inside JEI and supplies its tooltip. render
 * shifts the given position by fixed offsets, looks up the fluid's still texture as a sprite,
 * tints it by the fluid's ARGB colour and sends four vertices through the tessellator. getTooltip
 * builds a name line and an amount line. Width, height and offsets are fixed at construction, so
 * each instance always draws at one size.
 */
package com.alvanex.ae2_utilix.integration.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

/**
 * Renders a fluid as a single tinted quad of its still block texture.
 */
public class BlockTextureFluidRenderer implements IIngredientRenderer<FluidStack> {

    /**
     * Quad size in pixels; the vertices span exactly this box whatever the sprite's own size.
     */
    private final int width;
    private final int height;
    /**
     * Added to every position JEI passes in, so a slot can draw shifted from its nominal origin.
     */
    private final int offsetX;
    private final int offsetY;

    public BlockTextureFluidRenderer(int width, int height) {
        // Delegates with zero offsets, so the quad starts exactly at the position JEI gives.
        this(width, height, 0, 0);
    }

    public BlockTextureFluidRenderer(int width, int height, int offsetX, int offsetY) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void render(Minecraft minecraft, int xPosition, int yPosition, FluidStack ingredient) {
        if (ingredient == null || ingredient.getFluid() == null) {
            return;
        }
        xPosition += this.offsetX;
        yPosition += this.offsetY;
        // The sprite name is the string form of the fluid's still texture location; if the lookup
        // yields null, nothing is drawn.
        TextureAtlasSprite sprite = minecraft.func_147117_R().func_110572_b(ingredient.getFluid().getStill(ingredient).toString());
        if (sprite == null) {
            return;
        }
        minecraft.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        int color = ingredient.getFluid().getColor(ingredient);
        // Colour is unpacked as ARGB bytes scaled to 0..1; for example 0x3F76E4 gives red
        // 63/255≈0.25, green 118/255≈0.46, blue 228/255≈0.89 and alpha 0.
        float alpha = (color >> 24 & 0xFF) / 255.0F;
        float red = (color >> 16 & 0xFF) / 255.0F;
        float green = (color >> 8 & 0xFF) / 255.0F;
        float blue = (color & 0xFF) / 255.0F;
        // A zero alpha byte is treated as fully opaque, so a colour given without an alpha
        // channel, such as 0x3F76E4, still shows instead of drawing invisible.
        GlStateManager.func_179131_c(red, green, blue, alpha == 0 ? 1f : alpha);
        GlStateManager.func_179147_l();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        // Vertices go bottom-left, bottom-right, top-right, top-left in screen space, each paired
        // with the matching corner of the sprite.
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buffer.func_181662_b(xPosition, yPosition + height, 0).func_187315_a(sprite.func_94209_e(), sprite.func_94210_h()).func_181675_d();
        buffer.func_181662_b(xPosition + width, yPosition + height, 0).func_187315_a(sprite.func_94212_f(), sprite.func_94210_h()).func_181675_d();
        buffer.func_181662_b(xPosition + width, yPosition, 0).func_187315_a(sprite.func_94212_f(), sprite.func_94206_g()).func_181675_d();
        buffer.func_181662_b(xPosition, yPosition, 0).func_187315_a(sprite.func_94209_e(), sprite.func_94206_g()).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179084_k();
        // Resets the tint to white so later draws are not coloured by this fluid.
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
    }

    @Override
    public List<String> getTooltip(Minecraft minecraft, FluidStack ingredient, ITooltipFlag tooltipFlag) {
        List<String> tooltip = new ArrayList<>();
        // A missing fluid or a zero or negative amount gives an empty tooltip rather than a
        // misleading amount line.
        if (ingredient == null || ingredient.getFluid() == null || ingredient.amount <= 0) {
            return tooltip;
        }
        tooltip.add(ingredient.getFluid().getLocalizedName(ingredient));
        tooltip.add(TextFormatting.GRAY + String.valueOf(ingredient.amount) + " mB");
        return tooltip;
    }

}
