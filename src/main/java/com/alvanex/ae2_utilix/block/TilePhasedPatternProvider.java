/*
 * Adds a stored phase link, a magnet-card power mode and a product-return tracker to the pattern
 * provider. rememberExpectedOutputs records a pattern in the tracker and wakes the grid node.
 * serverTick then does its work once every SCAN_INTERVAL calls: it rescales idle power when the
 * magnet state changes, runs magnet work, and lets the tracker deliver to
 * alvanex$returnTargetPositions. The link's dimension, position and face live in three fields that
 * setLinkData and clearLinkData change. They are saved under the alvanex_link_* keys, and only
 * memory-card settings transfers copy them. isLinkValid decides whether returns go to the link or
 * to the provider's own targets.
 */
package com.alvanex.ae2_utilix.block;

import ae2.api.crafting.IPatternDetails;
import ae2.api.networking.IGridNode;
import ae2.api.networking.IManagedGridNode;
import ae2.api.upgrades.IUpgradeInventory;
import ae2.me.GridNode;
import ae2.tile.ServerTickingTile;
import ae2.tile.crafting.TilePatternProvider;
import ae2.util.SettingsFrom;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.integration.MachineMagnetHandler;
import com.alvanex.ae2_utilix.integration.ProductReturnTracker;
import com.alvanex.ae2_utilix.item.ItemPhaseCard;
import com.alvanex.ae2_utilix.item.ItemProductReturnCard;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

public class TilePhasedPatternProvider extends TilePatternProvider implements IPhaseLinkHost, ServerTickingTile {

    /**
     * While a magnet card is present, idle power is this many times the captured base: a base of
     * 2.0 becomes 20.0.
     */
    private static final double MAGNET_IDLE_POWER_MULTIPLIER = 10.0;
    /**
     * Holds the outputs recorded by rememberExpectedOutputs; alvanex$tickProductReturn polls it on
     * each scan.
     */
    private final ProductReturnTracker alvanex$returnTracker = new ProductReturnTracker();
    private int alvanex$scanTicker = 0;
    /**
     * Last magnet state seen, so idle power is only rewritten when the state flips, not on every
     * scan.
     */
    private boolean alvanex$lastMagnetState = false;
    /**
     * -1 means not captured yet. The node's own idle usage is read once, on the first flip, so
     * later toggles scale from that value instead of compounding: 2.0 on gives 20.0, off gives
     * 2.0, on again gives 20.0 rather than 200.0.
     */
    private double alvanex$baseIdlePower = -1.0;

    // ── 产物返回 ────────────────────────────────────────────────────────────

    public void rememberExpectedOutputs(IPatternDetails pattern) {
        alvanex$returnTracker.remember(pattern);
        // Marks the pending outputs for saving, then wakes the node through its grid's tick
        // manager if the node has a grid.
        saveChanges();
        this.getMainNode().ifPresent((grid, node) -> grid.getTickManager().wakeDevice(node));
    }

    @SuppressWarnings("unused")
    private boolean alvanex$hasReturnCard() {
        for (int i = 0; i < getUpgrades().size(); i++) {
            ItemStack stack = getUpgrades().getStackInSlot(i);
            if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemProductReturnCard) return true;
        }
        return false;
    }

    // ── serverTick：每 5 tick 执行 ──────────────────────────────────────────

    public void serverTick() {
        // Pre-increment means that with an interval of 5, calls one to four return early and the
        // fifth runs the body and resets the counter.
        if (++alvanex$scanTicker < MachineMagnetHandler.SCAN_INTERVAL) return;
        alvanex$scanTicker = 0;

        final IManagedGridNode mainNode = getMainNode();
        // The same node goes to both the magnet work and the return tracker.
        final IGridNode node = mainNode.getNode();

        boolean hasMagnet = MachineMagnetHandler.hasMagnetCard(getUpgrades());
        if (hasMagnet != alvanex$lastMagnetState) {
            alvanex$lastMagnetState = hasMagnet;
            // Only a GridNode exposes get/set for idle power; any other node, or null, skips the
            // power change, but the new state is still recorded above.
            if (node instanceof GridNode gridNode) {
                if (alvanex$baseIdlePower < 0) alvanex$baseIdlePower = gridNode.getIdlePowerUsage();
                gridNode.setIdlePowerUsage(hasMagnet
                        ? alvanex$baseIdlePower * MAGNET_IDLE_POWER_MULTIPLIER
                        : alvanex$baseIdlePower);
            }
        }

        // Magnet work runs on every scan while the card is present, not only when the state flips.
        if (hasMagnet) {
            MachineMagnetHandler.doMagnetWork(node, this, getUpgrades());
        }

        // 产物返回
        alvanex$tickProductReturn(node);
    }

    private void alvanex$tickProductReturn(IGridNode node) {
        // With nothing pending in the tracker, the card stack is not even built.
        if (!alvanex$returnTracker.isWaiting()) return;
        ItemStack card = new ItemStack(AlvaNex.PRODUCT_RETURN_CARD);
        // saveChanges runs only when tick reports true; a fresh return-card stack is built for
        // every call.
        if (alvanex$returnTracker.tick(node, card, func_145831_w(), alvanex$returnTargetPositions())) {
            saveChanges();
        }
    }

    /**
     * A valid link gives a one-element array. A link that exists but fails isLinkValid falls back
     * like no link at all: each entry of getTargets is mapped through func_177972_a on
     * func_174877_v(), so three targets give three positions.
     */
    private BlockPos[] alvanex$returnTargetPositions() {
        // 优先使用相位链接目标
        if (hasLinkData() && isLinkValid()) {
            return new BlockPos[] {getLinkPos()};
        }
        // 回退到全部输出面
        return this.getTargets().stream().map(func_174877_v()::func_177972_a).toArray(BlockPos[]::new);
    }

    // 返回全部 6 个朝向
    private List<EnumFacing> alvanex$returnFaces() {
        List<EnumFacing> faces = new ArrayList<>();
        for (EnumFacing facing : EnumFacing.values()) {
            faces.add(facing);
        }
        return faces;
    }

    /** 优先使用相位卡朝向，再退回相位链接朝向 */
    @Nullable
    public EnumFacing alvanex$preferredFace() {
        // The link face is returned whenever link data exists, even if isLinkValid would fail.
        EnumFacing cardFace = phaseCardFace(getUpgrades());
        if (cardFace != null) return cardFace;
        return hasLinkData() ? getLinkFace() : null;
    }

    /** 静态版：直接从升级槽读取相位卡朝向（不依赖实例） */
    @Nullable
    public static EnumFacing phaseCardFace(IUpgradeInventory upgrades) {
        if (upgrades == null) return null;
        // Slots are checked in order; a phase card whose face is null is passed over rather than
        // ending the search.
        for (int i = 0; i < upgrades.size(); i++) {
            ItemStack s = upgrades.getStackInSlot(i);
            if (!s.func_190926_b() && s.func_77973_b() instanceof ItemPhaseCard) {
                EnumFacing face = ItemPhaseCard.getFace(s);
                if (face != null) return face;
            }
        }
        return null;
    }

    // ── Phase Link 存储 ──────────────────────────────────────────────────────

    private static final String NBT_LINK_DIM = "alvanex_link_dim";
    /**
     * Keys are shared by world saving and memory-card export/import, so both paths read and write
     * the same layout.
     */
    private static final String NBT_LINK_X = "alvanex_link_x";
    private static final String NBT_LINK_Y = "alvanex_link_y";
    private static final String NBT_LINK_Z = "alvanex_link_z";
    private static final String NBT_LINK_FACE = "alvanex_link_face";

    /**
     * MIN_VALUE is the no-link value; hasLinkData looks only at linkPos and linkFace, never at
     * this.
     */
    private int linkDim = Integer.MIN_VALUE;
    @Nullable private BlockPos linkPos;
    @Nullable private EnumFacing linkFace;

    @Override
    public void setLinkData(int dim, BlockPos pos, EnumFacing face) {
        this.linkDim = dim;
        this.linkPos = pos;
        this.linkFace = face;
        saveChanges();
        // Both saveChanges and markForUpdate run so the new link is stored and an update is
        // flagged.
        markForUpdate();
    }

    @Override
    public void clearLinkData() {
        this.linkDim = Integer.MIN_VALUE;
        this.linkPos = null;
        this.linkFace = null;
        saveChanges();
        markForUpdate();
    }

    @Override
    public boolean hasLinkData() {
        // The dimension is not part of this test; after clearLinkData both fields are null.
        return this.linkPos != null && this.linkFace != null;
    }

    @Nullable @Override
    public Integer getLinkDimension() {
        // Returns null instead of the MIN_VALUE sentinel when no link exists.
        return hasLinkData() ? linkDim : null;
    }

    @Nullable @Override
    public BlockPos getLinkPos() {
        return linkPos;
    }

    @Nullable @Override
    public EnumFacing getLinkFace() {
        return linkFace;
    }

    @Override
    public boolean isLinkValid() {
        if (!hasLinkData() || func_145831_w() == null || linkPos == null) return false;
        // A link in another dimension is never valid, even at the same coordinates.
        if (linkDim != func_145831_w().field_73011_w.getDimension()) return false;
        BlockPos selfPos = func_174877_v();
        int dx = Math.abs(linkPos.func_177958_n() - selfPos.func_177958_n());
        int dy = Math.abs(linkPos.func_177956_o() - selfPos.func_177956_o());
        int dz = Math.abs(linkPos.func_177952_p() - selfPos.func_177952_p());
        // Each axis may differ by at most 16: an offset of (16, 0, -16) passes, (17, 0, 0) fails.
        if (dx > 16 || dy > 16 || dz > 16) return false;
        return func_145831_w().func_175667_e(linkPos);
    }

    @Nullable
    @Override
    public String alvanex$getTermNameKey() {
        World world = func_145831_w();
        // No name key unless the link is currently valid.
        if (world == null || !hasLinkData() || !isLinkValid()) return null;
        IBlockState state = world.func_180495_p(linkPos);
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) return null;
        Item item = Item.func_150898_a(block);
        int meta = block.func_180651_a(state);
        // When the block has an item form other than Items.field_190931_a, the key comes from an
        // ItemStack carrying the block's metadata, so variants get distinct keys; otherwise the
        // block's own key is used. Both cases append ".name".
        if (item != Items.field_190931_a) {
            return new ItemStack(item, 1, meta).func_77977_a() + ".name";
        }
        return block.func_149739_a() + ".name";
    }

    // ── NBT 序列化 ────────────────────────────────────────────────────────────

    @Override
    public void loadTag(NBTTagCompound data) {
        super.loadTag(data);
        // The dimension key marks a stored link; without it the current link fields are left as
        // they are.
        if (data.func_74764_b(NBT_LINK_DIM)) {
            this.linkDim = data.func_74762_e(NBT_LINK_DIM);
            this.linkPos = new BlockPos(
                    data.func_74762_e(NBT_LINK_X),
                    data.func_74762_e(NBT_LINK_Y),
                    data.func_74762_e(NBT_LINK_Z)
            );
            int faceOrdinal = data.func_74762_e(NBT_LINK_FACE);
            // An ordinal outside 0..5, for example 6, is ignored and linkFace keeps its previous
            // value.
            if (faceOrdinal >= 0 && faceOrdinal < EnumFacing.values().length) {
                this.linkFace = EnumFacing.values()[faceOrdinal];
            }
        }
    }

    @Override
    public void saveAdditional(NBTTagCompound data) {
        super.saveAdditional(data);
        // Without full link data no keys are written, so loading that data later skips the link
        // block.
        if (hasLinkData()) {
            data.func_74768_a(NBT_LINK_DIM, linkDim);
            data.func_74768_a(NBT_LINK_X, linkPos.func_177958_n());
            data.func_74768_a(NBT_LINK_Y, linkPos.func_177956_o());
            data.func_74768_a(NBT_LINK_Z, linkPos.func_177952_p());
            data.func_74768_a(NBT_LINK_FACE, linkFace.ordinal());
        }
    }

    @Override
    public void exportSettings(SettingsFrom mode, NBTTagCompound output) {
        super.exportSettings(mode, output);
        // Other transfer modes carry only the superclass settings.
        if (mode == SettingsFrom.MEMORY_CARD && hasLinkData()) {
            output.func_74768_a(NBT_LINK_DIM, linkDim);
            output.func_74768_a(NBT_LINK_X, linkPos.func_177958_n());
            output.func_74768_a(NBT_LINK_Y, linkPos.func_177956_o());
            output.func_74768_a(NBT_LINK_Z, linkPos.func_177952_p());
            output.func_74768_a(NBT_LINK_FACE, linkFace.ordinal());
        }
    }

    @Override
    public void importSettings(SettingsFrom mode, NBTTagCompound input, @Nullable EntityPlayer player) {
        super.importSettings(mode, input, player);
        // Same decoding as loadTag, but the link changes at runtime here, so it is also saved and
        // flagged for update.
        if (mode == SettingsFrom.MEMORY_CARD && input.func_74764_b(NBT_LINK_DIM)) {
            this.linkDim = input.func_74762_e(NBT_LINK_DIM);
            this.linkPos = new BlockPos(
                    input.func_74762_e(NBT_LINK_X),
                    input.func_74762_e(NBT_LINK_Y),
                    input.func_74762_e(NBT_LINK_Z)
            );
            int faceOrdinal = input.func_74762_e(NBT_LINK_FACE);
            if (faceOrdinal >= 0 && faceOrdinal < EnumFacing.values().length) {
                this.linkFace = EnumFacing.values()[faceOrdinal];
            }
            saveChanges();
            markForUpdate();
        }
    }
}
