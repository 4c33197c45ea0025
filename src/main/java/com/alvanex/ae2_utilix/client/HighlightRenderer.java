/*
 * Keeps a static list of block highlights, each with a position, a dimension and a start time, and
 * draws them from the world-last render event. addHighlight replaces any entry for the same
 * position and dimension. onRenderWorldLast removes entries older than DURATION_MS and draws the
 * rest as fading outline boxes. The GL state changed for drawing is restored after the loop.
 */
package com.alvanex.ae2_utilix.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Renders temporary highlight boxes in the 3D world.
 */
@SideOnly(Side.CLIENT)
public final class HighlightRenderer {

    /**
     * Insertion-ordered and shared by addHighlight and the render pass, which both remove from it.
     */
    private static final List<HighlightEntry> HIGHLIGHTS = new ArrayList<>();
    /**
     * Lifetime of each highlight in milliseconds.
     */
    private static final long DURATION_MS = 4000;

    private HighlightRenderer() {}

    public static void addHighlight(BlockPos pos, int dimension) {
        // Remove old highlight for same position
        Iterator<HighlightEntry> it = HIGHLIGHTS.iterator();
        // Drops earlier entries for this position and dimension, so highlighting a block again
        // restarts its fade instead of stacking two boxes.
        while (it.hasNext()) {
            HighlightEntry e = it.next();
            if (e.pos.equals(pos) && e.dimension == dimension) {
                it.remove();
            }
        }
        HIGHLIGHTS.add(new HighlightEntry(pos, dimension, System.currentTimeMillis()));
    }

    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        // Returns before any GL state is touched, so an empty list costs nothing.
        if (HIGHLIGHTS.isEmpty()) return;

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        long now = System.currentTimeMillis();
        float partialTicks = event.getPartialTicks();

        // Interpolates each axis by partialTicks: values of 10 and 11 at 0.25 give 10.25. Boxes
        // are shifted by the negative of this point.
        double dX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
        double dY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
        double dZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;

        // Set up GL state
        GlStateManager.func_179147_l();
        // Colour uses source alpha over one-minus-source-alpha; the alpha channel uses ONE and
        // ZERO.
        GlStateManager.func_187428_a(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO
        );
        GlStateManager.func_179090_x();
        GlStateManager.func_179132_a(false);

        Iterator<HighlightEntry> it = HIGHLIGHTS.iterator();
        while (it.hasNext()) {
            HighlightEntry e = it.next();
            long elapsed = now - e.startTime;
            // Expired entries are removed before the dimension check, so highlights in other
            // dimensions still age out.
            if (elapsed > DURATION_MS) {
                it.remove();
                continue;
            }

            // Only render if in the same dimension
            if (e.dimension != player.field_71093_bK) continue;

            // Fades linearly, then scales by 0.6: at 1000 ms, 1 - 0.25 = 0.75, times 0.6 gives
            // 0.45.
            float alpha = 1.0f - (float) elapsed / DURATION_MS;
            alpha *= 0.6f; // Base opacity

            GlStateManager.func_187441_d(4f);
            // The first, 4-wide pass draws with depth testing off, so the box shows through
            // blocks; the second, 2-wide pass at half alpha draws with depth testing back on.
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            // Expand box slightly
            AxisAlignedBB expanded = new AxisAlignedBB(e.pos)
                    .func_72317_d(-dX, -dY, -dZ)
                    .func_186662_g(0.002);
            RenderGlobal.func_189697_a(expanded, 0f, 0.8f, 1f, alpha);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GlStateManager.func_187441_d(2f);
            // Second pass with regular depth test for wireframe
            RenderGlobal.func_189697_a(expanded, 0f, 0.8f, 1f, alpha * 0.5f);
        }

        // Restore GL state
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

    /**
     * Immutable record of one highlight; startTime is in wall-clock milliseconds and is compared
     * against DURATION_MS.
     */
    private static final class HighlightEntry {
        private final BlockPos pos;
        private final int dimension;
        private final long startTime;

        private HighlightEntry(BlockPos pos, int dimension, long startTime) {
            this.pos = pos;
            this.dimension = dimension;
            this.startTime = startTime;
        }
    }
}
