/*
 * Draws the chamber's item floating at the block centre and spawns particles around it. The shown
 * stack is the client display stack or, failing that, the first non-empty output slot. Nothing is
 * drawn unless there is progress or a client display stack. With the model option on, progress
 * sets the item's scale and world time spins it. Particles are spawned separately, at a rate set
 * by floatingParticleDensity.
 */
package com.alvanex.ae2_utilix.client;

import com.alvanex.ae2_utilix.block.TileCrystalGrowthChamber;
import com.alvanex.ae2_utilix.config.AlvaNexConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;

/**
 * TESR that displays the chamber's current item floating in its center, with particle effects.
 */
public class RenderCrystalGrowthChamber extends TileEntitySpecialRenderer<TileCrystalGrowthChamber> {

    @Override
    public void func_192841_a(TileCrystalGrowthChamber te, double x, double y, double z,
                               float partialTicks, int destroyStage, float alpha) {
        if (!AlvaNexConfig.renderFloatingItem) return;

        ItemStack displayStack = getDisplayStack(te);
        if (displayStack.func_190926_b()) return;

        // Both values must be positive, which also keeps the division below from dividing by zero.
        boolean hasProgress = te.getProgress() > 0 && te.getMaxProgress() > 0;
        // An item that exists only in the output slots, with no progress running, is not shown.
        if (!hasProgress && te.getClientDisplayStack().func_190926_b()) return;

        if (AlvaNexConfig.renderFloatingItemModel) {
            float progressRatio = 0f;
            if (hasProgress) {
                // For example, 30 of 120 gives 0.25.
                progressRatio = (float) te.getProgress() / te.getMaxProgress();
            }

            GlStateManager.func_179094_E();
            // Centre of the block, lowered by 0.0125 to a height of 0.4875.
            GlStateManager.func_179137_b(x + 0.5, y + 0.5 - 0.0125, z + 0.5);

            // Scale grows from 0.35 at no progress to 0.55 when complete; a ratio of 0.25 gives
            // 0.4.
            float baseScale = 0.35f + progressRatio * 0.2f;
            GlStateManager.func_179152_a(baseScale, baseScale, baseScale);

            // Turns 2 degrees per tick, a full turn every 180 ticks, with partialTicks smoothing
            // between ticks.
            float rotation = (te.func_145831_w().func_82737_E() + partialTicks) * 2.0f;
            GlStateManager.func_179114_b(rotation, 0f, 1f, 0f);
            GlStateManager.func_179114_b(25f, 1f, 0f, 0f);

            // Items that are not ItemBlock are lifted 0.15 in the already-scaled space.
            if (!(displayStack.func_77973_b() instanceof ItemBlock)) {
                GlStateManager.func_179109_b(0f, 0.15f, 0f);
            }

            Minecraft.func_71410_x().func_175599_af()
                    .func_181564_a(displayStack, ItemCameraTransforms.TransformType.GROUND);
            // Pops the matrix pushed at the start of this branch.
            GlStateManager.func_179121_F();
        }

        // Particles are still spawned when model rendering is off, as long as func_147113_T() is
        // false.
        if (!Minecraft.func_71410_x().func_147113_T()) {
            spawnEffects(te);
        }
    }

    private ItemStack getDisplayStack(TileCrystalGrowthChamber te) {
        ItemStack clientStack = te.getClientDisplayStack();
        if (!clientStack.func_190926_b()) return clientStack;
        // Fallback scans output slots in order and takes the first non-empty stack.
        for (int i = 0; i < te.getOutputInv().getSlots(); i++) {
            ItemStack s = te.getOutputInv().getStackInSlot(i);
            if (!s.func_190926_b()) return s;
        }
        return ItemStack.field_190927_a;
    }

    private void spawnEffects(TileCrystalGrowthChamber te) {
        if (!te.func_145831_w().field_72995_K) return;

        BlockPos pos = te.func_174877_v();
        double centerX = pos.func_177958_n() + 0.5;
        double centerY = pos.func_177956_o() + 0.5;
        double centerZ = pos.func_177952_p() + 0.5;

        // Clamps the configured density to 0..1: 1.5 becomes 1, and -0.2 becomes 0 and returns at
        // once.
        float density = Math.max(0f, Math.min(1f, AlvaNexConfig.floatingParticleDensity));
        if (density <= 0f) return;
        // Each call spawns with probability equal to density, so 0.4 gives about 40 percent of
        // calls.
        if (te.func_145831_w().field_73012_v.nextFloat() >= density) return;

        // Each offset lies within ±0.3 of the centre.
        double offsetX = (te.func_145831_w().field_73012_v.nextDouble() - 0.5) * 0.6;
        double offsetY = (te.func_145831_w().field_73012_v.nextDouble() - 0.5) * 0.6;
        double offsetZ = (te.func_145831_w().field_73012_v.nextDouble() - 0.5) * 0.6;

        te.func_145831_w().func_175688_a(EnumParticleTypes.REDSTONE,
                centerX + offsetX, centerY + offsetY, centerZ + offsetZ,
                0.0, 0.1, 0.2);

        // This second roll follows the first, so the overall chance is density times 0.3 times
        // density: 0.5 gives 0.075. It is placed at 1.5 times the offset, up to ±0.45.
        if (te.func_145831_w().field_73012_v.nextFloat() < 0.3f * density) {
            te.func_145831_w().func_175688_a(EnumParticleTypes.END_ROD,
                    centerX + offsetX * 1.5, centerY + offsetY * 1.5, centerZ + offsetZ * 1.5,
                    0.0, 0.05, 0.0);
        }
    }
}
