/*
 * Adds channel caller details to The One Probe's overlay. The probe mod hands its API to apply,
 * which registers this object as an info provider. For each probed block, addProbeInfo writes the
 * caller's channel binding and a status line, both built from the tile's own translation prefix.
 */
package com.alvanex.ae2_utilix.integration;

import com.alvanex.ae2_utilix.block.BlockMEChannelCaller;
import com.alvanex.ae2_utilix.block.TileMEChannelCaller;

import java.util.UUID;
import java.util.function.Function;

import javax.annotation.Nullable;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class MEChannelCallerTOPIntegration implements Function<ITheOneProbe, Void>, IProbeInfoProvider {
    @Override
    public Void apply(@Nullable final ITheOneProbe probe) {
        if (probe != null) {
            probe.registerProvider(this);
        }
        return null;
    }

    @Override
    public String getID() {
        return "ae2_utilix:me_channel_caller";
    }

    @Override
    public void addProbeInfo(final ProbeMode mode,
                             final IProbeInfo probeInfo,
                             final EntityPlayer player,
                             final World world,
                             final IBlockState blockState,
                             final IProbeHitData data) {
        // Both the block type and the tile type are checked, so a caller block whose tile is
        // missing or of another type adds no lines.
        if (!(blockState.func_177230_c() instanceof BlockMEChannelCaller)) {
            return;
        }

        final BlockPos pos = data.getPos();
        final TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof TileMEChannelCaller caller)) {
            return;
        }

        // An unbound caller shows the unbound line. Otherwise the channel UUID is passed as the
        // translation argument.
        final UUID id = caller.getChannelId();
        if (id == null) {
            probeInfo.text(new TextComponentTranslation("item.ae2_utilix.me_channel_caller.tooltip.unbound"));
        } else {
            probeInfo.text(new TextComponentTranslation("item.ae2_utilix.me_channel_caller.tooltip.id", id));
        }

        // Status is checked first: connected and off each get their own line. Only for any other
        // status does the reason choose between overloaded and ambiguous, with missing as the
        // fallback for every other reason. The connected and overloaded lines take the remote
        // channel count and the maximum as arguments.
        if (caller.getStatus() == TileMEChannelCaller.STATUS_CONNECTED) {
            probeInfo.text(new TextComponentTranslation(caller.getTranslationPrefix() + ".status.connected",
                    caller.getRemoteChannels(),
                    caller.getMaxChannels()));
        } else if (caller.getStatus() == TileMEChannelCaller.STATUS_OFF) {
            probeInfo.text(new TextComponentTranslation(caller.getTranslationPrefix() + ".status.off"));
        } else if (caller.getStatusReason() == TileMEChannelCaller.REASON_OVERLOADED) {
            probeInfo.text(new TextComponentTranslation(caller.getTranslationPrefix() + ".status.overloaded",
                    caller.getRemoteChannels(),
                    caller.getMaxChannels()));
        } else if (caller.getStatusReason() == TileMEChannelCaller.REASON_AMBIGUOUS) {
            probeInfo.text(new TextComponentTranslation(caller.getTranslationPrefix() + ".status.ambiguous"));
        } else {
            probeInfo.text(new TextComponentTranslation(caller.getTranslationPrefix() + ".status.missing"));
        }
    }
}
