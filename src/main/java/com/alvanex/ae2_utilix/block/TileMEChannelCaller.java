/*
 * Tile entity for a block that joins an AE network, holds a channel UUID and reports a status, a
 * reason code and two channel counts. It can act as a caller or, in listener mode, as a listener.
 * On ready it registers with MEChannelCallerSavedData and MEChannelCallerNetwork, and it
 * unregisters on chunk unload, removal or invalidateCaller. Ids reach it from held caller items or
 * memory cards through setChannelId, which saves, refreshes both registries and syncs clients. On
 * the server, status and listener mode are mirrored into block-state properties, and the same
 * fields go to clients by stream and update tag.
 */
package com.alvanex.ae2_utilix.block;

import ae2.api.implementations.items.IMemoryCard;
import ae2.api.implementations.items.MemoryCardColors;
import ae2.api.implementations.items.MemoryCardMessages;
import ae2.api.networking.IGridNode;
import ae2.api.util.AEColor;
import ae2.items.tools.MemoryCardItem;
import ae2.tile.grid.AENetworkedTile;

import com.alvanex.ae2_utilix.integration.MEChannelCallerNetwork;
import com.alvanex.ae2_utilix.integration.MEChannelCallerSavedData;
import com.alvanex.ae2_utilix.item.ItemMEChannelCaller;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class TileMEChannelCaller extends AENetworkedTile {
    /**
     * Status codes; setStatus and handleUpdateTag clamp any incoming value into
     * STATUS_OFF..STATUS_ERROR.
     */
    public static final int STATUS_OFF = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_ERROR = 2;
    /**
     * Reason codes clamped into REASON_NONE..REASON_AMBIGUOUS the same way.
     */
    public static final int REASON_NONE = 0;
    public static final int REASON_MISSING = 1;
    public static final int REASON_OVERLOADED = 2;
    public static final int REASON_AMBIGUOUS = 3;

    private static final String NBT_CHANNEL_ID = "ChannelId";
    private static final String NBT_STATUS = "Status";
    private static final String NBT_STATUS_REASON = "StatusReason";
    private static final String NBT_REMOTE_CHANNELS = "RemoteChannels";
    private static final String NBT_MAX_CHANNELS = "MaxChannels";
    private static final String NBT_LISTENER_MODE = "ListenerMode";
    private static final String NBT_PLACEMENT_ORDER = "PlacementOrder";
    private static final String MEMORY_SETTINGS = "tile.ae2_utilix.me_channel_caller";
    private static final String MEMORY_SETTINGS_LISTENER = "tile.ae2_utilix.me_channel_listener";

    /**
     * Null means unbound; bindHeldItem then lets the block take the held item's id or create a new
     * one.
     */
    @Nullable
    private UUID channelId;
    private int status = STATUS_OFF;
    private int statusReason = REASON_NONE;
    private int remoteChannels;
    private int maxChannels;
    private boolean listenerMode;
    /**
     * Zero means not yet stamped; ensurePlacementOrder assigns it once.
     */
    private long placementOrder;

    @Nullable
    public UUID getChannelId() {
        return this.channelId;
    }

    /**
     * The reference check covers null to null, and equals covers equal UUIDs, so re-setting the
     * same id skips the save, the registry updates and the client sync.
     */
    public void setChannelId(@Nullable UUID id) {
        if (this.channelId == id || this.channelId != null && this.channelId.equals(id)) {
            return;
        }
        this.channelId = id;
        this.saveChanges();
        MEChannelCallerSavedData.update(this);
        MEChannelCallerNetwork.markDirty(this);
        this.markForUpdate();
    }

    public int getStatus() {
        return this.status;
    }

    public int getStatusReason() {
        return this.statusReason;
    }

    public int getRemoteChannels() {
        return this.remoteChannels;
    }

    public long getPlacementOrder() {
        return this.placementOrder;
    }

    public void ensurePlacementOrder() {
        // The stamp is floored at 1, so a world stamp of 0 still leaves a positive value and this
        // branch does not run again.
        if (this.placementOrder <= 0L) {
            long stamp = this.field_145850_b != null ? this.field_145850_b.func_82737_E() : 1L;
            this.placementOrder = Math.max(1L, stamp);
            this.saveChanges();
        }
    }

    public int getMaxChannels() {
        return this.maxChannels;
    }

    public boolean isListener() {
        return this.listenerMode;
    }

    @Override
    public IGridNode getGridNode(EnumFacing direction) {
        // Adjacent callers never connect to each other directly.
        if (this.field_145850_b != null && this.field_174879_c != null && direction != null) {
            // A side facing another caller returns no node, so callers link only through other
            // network parts; every other side falls through to the base node.
            TileEntity adjacent = this.field_145850_b.func_175625_s(this.field_174879_c.func_177972_a(direction));
            if (adjacent instanceof TileMEChannelCaller) {
                return null;
            }
        }
        return super.getGridNode(direction);
    }

    public String getTranslationPrefix() {
        return this.listenerMode ? "ae2_utilix.me_channel_listener" : "ae2_utilix.me_channel_caller";
    }

    public void setListenerMode(boolean listenerMode) {
        // The early return avoids a save, registry updates and a block-state write when the mode
        // does not change.
        if (this.listenerMode == listenerMode) {
            return;
        }
        this.listenerMode = listenerMode;
        this.saveChanges();
        MEChannelCallerSavedData.update(this);
        MEChannelCallerNetwork.markDirty(this);
        // Saved data and the network hook are updated on both sides, but the block-state write and
        // the client update run only on the server.
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            BlockStateUpdater.update(this, this.status, listenerMode);
            this.markForUpdate();
        }
    }

    public void setStatus(int nextStatus) {
        // The one-argument form also resets the reason and both channel counts to zero.
        this.setStatus(nextStatus, REASON_NONE, 0, 0);
    }

    public void setStatus(int nextStatus, int reason, int channels) {
        // Keeps the current channel limit and changes the other three fields.
        this.setStatus(nextStatus, reason, channels, this.maxChannels);
    }

    public void setStatus(int nextStatus, int reason, int channels, int channelLimit) {
        // Every input is clamped first, e.g. (5, -1, -3, 64) becomes ERROR, NONE, 0, 64, and the
        // unchanged check below compares these clamped values.
        nextStatus = Math.max(STATUS_OFF, Math.min(STATUS_ERROR, nextStatus));
        reason = Math.max(REASON_NONE, Math.min(REASON_AMBIGUOUS, reason));
        channels = Math.max(0, channels);
        channelLimit = Math.max(0, channelLimit);

        if (this.status == nextStatus
                && this.statusReason == reason
                && this.remoteChannels == channels
                && this.maxChannels == channelLimit) {
            return;
        }

        this.status = nextStatus;
        this.statusReason = reason;
        this.remoteChannels = channels;
        this.maxChannels = channelLimit;

        // Clients only store the values here; the block state and the update packet come from the
        // server.
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            BlockStateUpdater.update(this, this.status, this.listenerMode);
            this.markForUpdate();
        }
    }

    /**
     * There are four cases. If the block is bound and the item is blank, one item gets the block's
     * id. If both are bound, nothing changes, even when the ids match. If the block is unbound and
     * the item is bound, the block adopts the item's id. If both are unbound, a random id goes to
     * both.
     */
    public void bindHeldItem(EntityPlayer player, ItemStack held) {
        UUID blockId = this.channelId;
        UUID itemId = ItemMEChannelCaller.getChannelId(held);

        if (blockId != null) {
            if (itemId == null) {
                bindOneHeldItem(player, held, blockId);
                this.sendRoleMessage(player, "bind.copied");
            } else {
                this.sendRoleMessage(player, "bind.occupied");
            }
            return;
        }

        UUID id = itemId != null ? itemId : UUID.randomUUID();
        this.setChannelId(id);
        if (itemId == null) {
            bindOneHeldItem(player, held, id);
            this.sendRoleMessage(player, "bind.created");
        } else {
            this.sendRoleMessage(player, "bind.pasted");
        }
    }

    private static void bindOneHeldItem(EntityPlayer player, ItemStack held, UUID id) {
        // A single item is bound in place, so the held stack itself changes.
        if (held.func_190916_E() == 1) {
            ItemMEChannelCaller.setChannelId(held, id);
            return;
        }

        // From a larger stack, one item is split off and bound. It goes to the inventory, or is
        // dropped at the player when the inventory cannot take it.
        ItemStack bound = held.func_77979_a(1);
        ItemMEChannelCaller.setChannelId(bound, id);
        if (!player.field_71071_by.func_70441_a(bound)) {
            player.func_71019_a(bound, false);
        }
    }

    public void handleMemoryCard(EntityPlayer player, ItemStack held) {
        if (!(held.func_77973_b() instanceof IMemoryCard)) {
            return;
        }

        IMemoryCard card = (IMemoryCard) held.func_77973_b();
        // Sneak-use saves the id to the card. A plain use loads it.
        if (player.func_70093_af()) {
            // The card is cleared first, so earlier data from another machine does not stay next
            // to the channel id.
            MemoryCardItem.clearCard(held);
            NBTTagCompound tag = held.func_77978_p();
            if (tag == null) {
                tag = new NBTTagCompound();
                held.func_77982_d(tag);
            }
            // An unbound tile writes no id, so pasting from that card later reports an invalid
            // machine.
            if (this.channelId != null) {
                tag.func_186854_a(NBT_CHANNEL_ID, this.channelId);
            }
            MemoryCardItem.setMemoryCardColors(tag, memoryCardColors(this.channelId));
            card.notifyUser(player, MemoryCardMessages.SETTINGS_SAVED);
            return;
        }

        NBTTagCompound tag = held.func_77978_p();
        if (tag == null || !tag.func_186855_b(NBT_CHANNEL_ID)) {
            card.notifyUser(player, MemoryCardMessages.INVALID_MACHINE);
            this.sendRoleMessage(player, "memory.invalid");
            return;
        }

        // Goes through setChannelId, so a loaded id is saved, registered and synced like any other
        // bind.
        this.setChannelId(tag.func_186857_a(NBT_CHANNEL_ID));
        card.notifyUser(player, MemoryCardMessages.SETTINGS_LOADED);
    }

    // Derives four colours from the channel id, skipping the first palette entry.
    private static MemoryCardColors memoryCardColors(@Nullable UUID id) {
        AEColor[] palette = AEColor.values();
        // The usable count leaves out the first palette entry. The floor of 1 keeps floorMod from
        // dividing by zero with a one-entry palette.
        int usable = Math.max(1, palette.length - 1);
        // A null id gives seed 0, which picks palette[1] for all four colours.
        int seed = id == null ? 0 : id.hashCode();
        AEColor[] picked = new AEColor[4];
        for (int i = 0; i < picked.length; i++) {
            // Each pass takes the next 5 bits of the hash. Example with usable 16: bits of value
            // 21 give floorMod 5, so palette[6] is chosen.
            picked[i] = palette[1 + Math.floorMod(seed >>> (i * 5) & 0x1f, usable)];
        }
        return MemoryCardColors.repeatedPairs(picked[0], picked[1], picked[2], picked[3]);
    }

    /**
     * Uses the same selection as memoryCardColors and writes each chosen ordinal twice, giving
     * eight ints in four pairs.
     */
    private static int[] colorCodeFor(@Nullable UUID id) {
        int seed = id == null ? 0 : id.hashCode();
        AEColor[] palette = AEColor.values();
        int usable = Math.max(1, palette.length - 1);
        int[] code = new int[8];
        for (int i = 0; i < 4; i++) {
            int slot = 1 + Math.floorMod(seed >>> (i * 5) & 0x1f, usable);
            code[i * 2] = palette[slot].ordinal();
            code[i * 2 + 1] = palette[slot].ordinal();
        }
        return code;
    }

    private void sendRoleMessage(EntityPlayer player, String suffix) {
        // The prefix switches between caller and listener keys, so the same suffix gives a
        // role-specific message.
        sendMessage(player, this.getTranslationPrefix() + "." + suffix);
    }

    private static void sendMessage(EntityPlayer player, String key) {
        player.func_145747_a(new TextComponentTranslation(key));
    }

    public void invalidateCaller() {
        MEChannelCallerSavedData.remove(this);
        MEChannelCallerNetwork.unregister(this);
    }

    @Override
    public void onReady() {
        // Listener mode is restored before the saved-data update, so the record and the network
        // registration see the right role.
        super.onReady();
        this.restoreListenerModeFromBlockState();
        MEChannelCallerSavedData.update(this);
        MEChannelCallerNetwork.register(this);
    }

    private void restoreListenerModeFromBlockState() {
        // Skips on the client, when already a listener, or when the block here is not a caller
        // block. It can only switch listener mode on, never off.
        if (this.field_145850_b == null
                || this.field_145850_b.field_72995_K
                || this.listenerMode
                || !(this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c() instanceof BlockMEChannelCaller)) {
            return;
        }

        IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
        // The property is checked for presence before it is read, since reading an absent property
        // from a block state throws.
        if (state.func_177227_a().contains(BlockMEChannelCaller.LISTENER_MODE)
                && state.func_177229_b(BlockMEChannelCaller.LISTENER_MODE)) {
            this.setListenerMode(true);
        }
    }

    public void onChunkUnloaded() {
        // The tile leaves the network registry before the base unload runs.
        MEChannelCallerNetwork.unregister(this);
        super.onChunkUnloaded();
    }

    @Override
    public void setRemoved() {
        MEChannelCallerNetwork.unregister(this);
        super.setRemoved();
    }

    @Override
    public void loadTag(NBTTagCompound data) {
        super.loadTag(data);
        // Missing keys fall back to unbound, OFF, NONE and zero counts; listener mode and
        // placement order default to false and 0.
        this.channelId = data.func_186855_b(NBT_CHANNEL_ID) ? data.func_186857_a(NBT_CHANNEL_ID) : null;
        this.status = data.func_74764_b(NBT_STATUS) ? data.func_74762_e(NBT_STATUS) : STATUS_OFF;
        this.statusReason = data.func_74764_b(NBT_STATUS_REASON) ? data.func_74762_e(NBT_STATUS_REASON) : REASON_NONE;
        this.remoteChannels = data.func_74764_b(NBT_REMOTE_CHANNELS) ? data.func_74762_e(NBT_REMOTE_CHANNELS) : 0;
        this.maxChannels = data.func_74764_b(NBT_MAX_CHANNELS) ? data.func_74762_e(NBT_MAX_CHANNELS) : 0;
        this.listenerMode = data.func_74767_n(NBT_LISTENER_MODE);
        this.placementOrder = data.func_74763_f(NBT_PLACEMENT_ORDER);
    }

    @Override
    public void saveAdditional(NBTTagCompound data) {
        super.saveAdditional(data);
        // The id is written only when set, so loadTag restores null for an unbound tile.
        if (this.channelId != null) {
            data.func_186854_a(NBT_CHANNEL_ID, this.channelId);
        }
        data.func_74768_a(NBT_STATUS, this.status);
        data.func_74768_a(NBT_STATUS_REASON, this.statusReason);
        data.func_74768_a(NBT_REMOTE_CHANNELS, this.remoteChannels);
        data.func_74768_a(NBT_MAX_CHANNELS, this.maxChannels);
        data.func_74757_a(NBT_LISTENER_MODE, this.listenerMode);
        data.func_74772_a(NBT_PLACEMENT_ORDER, this.placementOrder);
    }

    @Override
    protected void writeToStream(ByteBuf data) {
        super.writeToStream(data);
        // Status and reason go as single bytes and the counts as ints. readFromStream must read
        // them in the same order.
        data.writeByte(this.status);
        data.writeByte(this.statusReason);
        data.writeInt(this.remoteChannels);
        data.writeInt(this.maxChannels);
        data.writeBoolean(this.listenerMode);
    }

    @Override
    protected boolean readFromStream(ByteBuf data) {
        boolean changed = super.readFromStream(data);
        int oldStatus = this.status;
        int oldReason = this.statusReason;
        int oldRemoteChannels = this.remoteChannels;
        int oldMaxChannels = this.maxChannels;
        // The bytes are read unsigned, so values stay 0 to 255 and are not clamped here.
        this.status = data.readUnsignedByte();
        this.statusReason = data.readUnsignedByte();
        this.remoteChannels = data.readInt();
        this.maxChannels = data.readInt();
        boolean oldListenerMode = this.listenerMode;
        this.listenerMode = data.readBoolean();
        // Returns true when the base data or any own field changed, which tells the caller the
        // client view is out of date.
        return changed
                || oldStatus != this.status
                || oldReason != this.statusReason
                || oldRemoteChannels != this.remoteChannels
                || oldMaxChannels != this.maxChannels
                || oldListenerMode != this.listenerMode;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // The update tag carries the status fields and listener mode but not the channel id.
        NBTTagCompound tag = super.func_189517_E_();
        tag.func_74768_a(NBT_STATUS, this.status);
        tag.func_74768_a(NBT_STATUS_REASON, this.statusReason);
        tag.func_74768_a(NBT_REMOTE_CHANNELS, this.remoteChannels);
        tag.func_74768_a(NBT_MAX_CHANNELS, this.maxChannels);
        tag.func_74757_a(NBT_LISTENER_MODE, this.listenerMode);
        return tag;
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        super.handleUpdateTag(tag);
        // Each key is applied only if present and is clamped as in setStatus, so a partial tag
        // keeps the other fields.
        if (tag.func_74764_b(NBT_STATUS)) {
            this.status = Math.max(STATUS_OFF, Math.min(STATUS_ERROR, tag.func_74762_e(NBT_STATUS)));
        }
        if (tag.func_74764_b(NBT_STATUS_REASON)) {
            this.statusReason = Math.max(REASON_NONE, Math.min(REASON_AMBIGUOUS, tag.func_74762_e(NBT_STATUS_REASON)));
        }
        if (tag.func_74764_b(NBT_REMOTE_CHANNELS)) {
            this.remoteChannels = Math.max(0, tag.func_74762_e(NBT_REMOTE_CHANNELS));
        }
        if (tag.func_74764_b(NBT_MAX_CHANNELS)) {
            this.maxChannels = Math.max(0, tag.func_74762_e(NBT_MAX_CHANNELS));
        }
        if (tag.func_74764_b(NBT_LISTENER_MODE)) {
            this.listenerMode = tag.func_74767_n(NBT_LISTENER_MODE);
        }
    }

    private static final class BlockStateUpdater {
        private static void update(TileMEChannelCaller tile, int status, boolean listenerMode) {
            World world = tile.func_145831_w();
            BlockPos pos = tile.func_174877_v();
            if (world == null || pos == null) {
                return;
            }

            IBlockState state = world.func_180495_p(pos);
            // Writes only while the block is still a caller block that has both properties;
            // otherwise the call does nothing.
            if (state.func_177230_c() instanceof BlockMEChannelCaller
                    && state.func_177227_a().contains(BlockMEChannelCaller.STATUS)
                    && state.func_177227_a().contains(BlockMEChannelCaller.LISTENER_MODE)) {
                world.func_180501_a(pos, state
                        .func_177226_a(BlockMEChannelCaller.LISTENER_MODE, listenerMode)
                        .func_177226_a(BlockMEChannelCaller.STATUS, status), 3);
            }
        }
    }
}
