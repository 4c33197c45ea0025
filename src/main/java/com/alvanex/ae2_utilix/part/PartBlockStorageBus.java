/*
 * Extends the storage bus so that, when the block it faces exposes no ME storage, the grid sees
 * that block space itself as storage: the block there counts as one item and loose item entities
 * in it count by stack size. updateTarget chooses between the inherited target logic and a custom
 * MEStorage; in the custom case it swaps that storage into the handler by reflection, reapplies
 * filter and upgrade settings, then remounts. blockStorage caches the custom storage,
 * customDelegate records which mode is active, and both ticks and neighbour changes re-run the
 * choice. Inserting spawns item entities at the target, while extracting removes the block and
 * shrinks matching entities.
 */
package com.alvanex.ae2_utilix.part;

import ae2.api.AECapabilities;
import ae2.api.config.AccessRestriction;
import ae2.api.config.Actionable;
import ae2.api.config.IncludeExclude;
import ae2.api.config.Settings;
import ae2.api.config.YesNo;
import ae2.api.networking.IGridNode;
import ae2.api.networking.security.IActionSource;
import ae2.api.networking.ticking.TickRateModulation;
import ae2.api.parts.IPartItem;
import ae2.api.parts.IPartModel;
import ae2.api.stacks.AEItemKey;
import ae2.api.stacks.AEKey;
import ae2.api.stacks.KeyCounter;
import ae2.api.storage.IStorageMounts;
import ae2.api.storage.MEStorage;
import ae2.core.definitions.AEItems;
import ae2.items.parts.PartModels;
import ae2.me.storage.NullInventory;
import ae2.parts.PartModel;
import ae2.parts.storagebus.StorageBusPart;
import ae2.util.prioritylist.IPartitionList;

import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

public class PartBlockStorageBus extends StorageBusPart {
    private static final ResourceLocation MODEL_BASE = new ResourceLocation("ae2_utilix", "part/block_storage_bus_base");
    @PartModels
    public static final IPartModel MODELS_OFF = new PartModel(
            MODEL_BASE,
            new ResourceLocation("ae2_utilix", "part/block_storage_bus_off")
    );
    @PartModels
    public static final IPartModel MODELS_ON = new PartModel(
            MODEL_BASE,
            new ResourceLocation("ae2_utilix", "part/block_storage_bus_on")
    );
    @PartModels
    public static final IPartModel MODELS_HAS_CHANNEL = new PartModel(
            MODEL_BASE,
            new ResourceLocation("ae2_utilix", "part/block_storage_bus_has_channel")
    );

    /**
     * Custom storage last built for the target; reused while its world and position still match,
     * and null whenever the inherited path is in use.
     */
    @Nullable
    private BlockAndEntityStorage blockStorage;
    /**
     * True while the handler's delegate is the custom storage rather than whatever the superclass
     * installed.
     */
    private boolean customDelegate;

    public PartBlockStorageBus(IPartItem<?> partItem) {
        super(partItem);
    }

    @Override
    public IPartModel getStaticModels() {
        // The channel check must come first, because an active and powered part would also pass
        // the powered-only test below.
        if (isActive() && isPowered()) {
            return MODELS_HAS_CHANNEL;
        }
        if (isPowered()) {
            return MODELS_ON;
        }
        return MODELS_OFF;
    }

    @Override
    protected void updateTarget(boolean forceFullUpdate) {
        BlockAndEntityStorage custom = resolveCustomStorage();
        if (custom == null) {
            // Clearing both fields means the next time a custom storage resolves it counts as
            // changed and gets installed again.
            this.customDelegate = false;
            this.blockStorage = null;
            super.updateTarget(forceFullUpdate);
            return;
        }

        // A change is either a switch from inherited to custom mode or a different storage object;
        // because the cached instance is returned for an unchanged target, repeated calls skip the
        // reinstall.
        boolean changed = !this.customDelegate || this.blockStorage != custom;
        this.blockStorage = custom;
        this.customDelegate = true;

        // The delegate goes in first, settings are applied to it next and the remount comes last,
        // so the grid picks up the new storage with current filters.
        if (changed) {
            this.installDelegate(custom);
            this.configureHandler();
            this.remountStorage();
        }
    }

    @Override
    public void mountInventories(IStorageMounts mounts) {
        // While the node is offline or the handler wraps the empty inventory, nothing is mounted
        // and the grid sees no storage from this bus.
        if (!getMainNode().isOnline()) {
            return;
        }
        if (getInternalHandler() instanceof NullInventory) {
            return;
        }
        // The handler is mounted rather than the delegate, so access, partition and upgrade
        // settings apply in both modes.
        mounts.mount(this.handler, getPriority());
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        // An offline node sleeps without resolving the target at all.
        if (!node.isOnline()) {
            return TickRateModulation.SLEEP;
        }
        // Re-resolving every tick catches target changes that arrive without a neighbour update;
        // forceFullUpdate only reaches the inherited path.
        updateTarget(false);
        // In custom mode only the handler's own tick runs and the superclass tick is skipped.
        if (this.customDelegate) {
            return handler.onTick();
        }
        return super.tickingRequest(node, ticksSinceLastCall);
    }

    @Override
    public void onNeighborChanged(IBlockAccess level, BlockPos pos, BlockPos neighbor) {
        super.onNeighborChanged(level, pos, neighbor);
        EnumFacing side = getSide();
        // Only on the server, and only when the changed neighbour is the position reached from pos
        // by the same side step used to find the target.
        if (side != null && !isClientSide() && pos.func_177972_a(side).equals(neighbor)) {
            updateTarget(true);
        }
    }

    @Nullable
    private BlockAndEntityStorage resolveCustomStorage() {
        // On the client this always returns null, so the client stays on the inherited path.
        if (isClientSide()) {
            return null;
        }

        EnumFacing side = getSide();
        TileEntity self = getTileEntity();
        // Without a side, tile entity, world or passing position check there is no custom storage
        // and the inherited behaviour applies.
        if (side == null || self == null) {
            return null;
        }

        World world = self.func_145831_w();
        if (world == null) {
            return null;
        }

        BlockPos targetPos = self.func_174877_v().func_177972_a(side);
        if (!world.func_175667_e(targetPos)) {
            return null;
        }

        // Targets that expose ME storage are left to the regular storage bus behaviour
        TileEntity adjacent = world.func_175625_s(targetPos);
        if (adjacent != null
                && !adjacent.func_145837_r()
                && adjacent.hasCapability(AECapabilities.ME_STORAGE, side.func_176734_d())
                && adjacent.getCapability(AECapabilities.ME_STORAGE, side.func_176734_d()) != null) {
            return null;
        }

        // Returning the same cached object keeps identity stable, so updateTarget sees no change
        // while the target stays put.
        BlockAndEntityStorage cached = this.blockStorage;
        if (cached != null && cached.matches(world, targetPos)) {
            return cached;
        }

        // A new instance makes updateTarget treat the target as changed and reinstall.
        return new BlockAndEntityStorage(this, world, targetPos);
    }

    /**
     * Throws IllegalStateException when the setter is missing or the call fails, which then
     * propagates out of updateTarget and the tick.
     */
    private void installDelegate(MEStorage storage) {
        try {
            // Search the handler's class hierarchy for its non-public delegate setter
            Method setter = null;
            // getDeclaredMethod only sees methods declared on that exact class, so the search
            // climbs superclasses from the runtime class until a match is found or the hierarchy
            // ends.
            for (Class<?> type = this.handler.getClass(); type != null && setter == null; type = type.getSuperclass()) {
                try {
                    setter = type.getDeclaredMethod("setDelegate", MEStorage.class);
                } catch (NoSuchMethodException ignored) {
                }
            }
            if (setter == null) {
                throw new NoSuchMethodException("setDelegate");
            }
            // Needed because the setter may be non-public; without it invoke would throw and the
            // delegate would not be set.
            setter.setAccessible(true);
            setter.invoke(this.handler, storage);
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("Could not install the block storage bus delegate", error);
        }
    }

    /**
     * Applies the part's current settings to the handler around the custom delegate, then signals
     * one configuration change at the end.
     */
    private void configureHandler() {
        this.handler.setAccessRestriction((AccessRestriction) getConfigManager().getSetting(Settings.ACCESS));
        // An inverter card turns the partition list into a blacklist; otherwise it acts as a
        // whitelist.
        this.handler.setWhitelist(this.isUpgradedWith(AEItems.INVERTER_CARD) ? IncludeExclude.BLACKLIST : IncludeExclude.WHITELIST);

        IPartitionList partitionList = this.createFilter();
        this.handler.setPartitionList(partitionList);
        // Read-side partition filtering is enabled only when the list has at least one entry.
        this.handler.setReadPartitionFiltering(!partitionList.isEmpty());

        this.handler.setVoidOverflow(this.isUpgradedWith(AEItems.VOID_CARD));
        this.handler.setSticky(this.isUpgradedWith(AEItems.STICKY_CARD));

        boolean filterOnExtract = getConfigManager().getSetting(Settings.FILTER_ON_EXTRACT) == YesNo.YES;
        // The second flag is true only when filtering on extract is on and the bus is
        // extract-only.
        this.handler.setExtractFiltering(filterOnExtract, this.isExtractableOnly() && filterOnExtract);
        this.handler.configurationChanged();
    }

    /**
     * MEStorage over one position: the block there counts as one item, and every live item entity
     * inside that position's one-block box counts by its stack size.
     */
    private static final class BlockAndEntityStorage implements MEStorage {
        private final PartBlockStorageBus bus;
        private final World world;
        private final BlockPos pos;

        private BlockAndEntityStorage(PartBlockStorageBus bus, World world, BlockPos pos) {
            this.bus = bus;
            this.world = world;
            this.pos = pos;
        }

        private boolean matches(World otherWorld, BlockPos otherPos) {
            // The world is compared by identity and the position by value.
            return this.world == otherWorld && this.pos.equals(otherPos);
        }

        /**
         * Returns an empty stack when the state counts as air or the item lookup yields null or
         * the excluded item constant; otherwise one item with the damage value the block computes
         * from the state.
         */
        private ItemStack blockItem() {
            IBlockState state = this.world.func_180495_p(this.pos);
            Block block = state.func_177230_c();
            if (block.isAir(state, this.world, this.pos)) {
                return ItemStack.field_190927_a;
            }

            Item item = Item.func_150898_a(block);
            if (item == null || item == Items.field_190931_a) {
                return ItemStack.field_190927_a;
            }

            return new ItemStack(item, 1, block.func_180651_a(state));
        }

        @Override
        public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
            if (!(what instanceof AEItemKey) || amount <= 0) {
                return 0;
            }

            IBlockState state = this.world.func_180495_p(this.pos);
            Block block = state.func_177230_c();
            // The target counts as occupied only when all four tests hold; an occupied target
            // accepts nothing at all.
            boolean occupied = !block.isAir(state, this.world, this.pos)
                    && state.func_185904_a() != Material.field_151579_a
                    && state.func_185915_l()
                    && !block.func_176200_f(this.world, this.pos);
            if (occupied) {
                return 0;
            }

            // A simulation accepts the full amount without spawning anything.
            if (mode == Actionable.MODULATE) {
                AEItemKey itemKey = (AEItemKey) what;
                long remaining = amount;
                // Entities are spawned in chunks of at most 64, so 150 items become stacks of 64,
                // 64 and 22.
                while (remaining > 0) {
                    int size = (int) Math.min(remaining, 64L);
                    bus.spawnEntityItem(this.world, this.pos, itemKey.toStack(size));
                    remaining -= size;
                }
            }
            return amount;
        }

        @Override
        public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
            if (!(what instanceof AEItemKey) || amount <= 0) {
                return 0;
            }

            long remaining = amount;
            // A matching block counts as one unit even in simulation; only MODULATE replaces it.
            if (AEItemKey.matches(what, blockItem())) {
                if (mode == Actionable.MODULATE) {
                    this.world.func_180501_a(this.pos, Blocks.field_150350_a.func_176223_P(), 3);
                }
                remaining--;
            }
            // With amount 10, a matching block and drops of 4 and 8, remaining goes 10, 9, 5, 0
            // and the method returns 10.
            for (EntityItem drop : this.world.func_72872_a(EntityItem.class, new AxisAlignedBB(this.pos))) {
                // Once remaining reaches zero the loop keeps going but skips every further drop.
                if (drop == null || drop.field_70128_L || remaining <= 0) {
                    continue;
                }

                ItemStack stack = drop.func_92059_d();
                if (stack.func_190926_b() || !AEItemKey.matches(what, stack)) {
                    continue;
                }

                // The cast is safe because the result is never larger than the stack count, which
                // is an int.
                int taken = (int) Math.min(remaining, stack.func_190916_E());
                if (mode == Actionable.MODULATE) {
                    stack.func_190918_g(taken);
                    if (stack.func_190926_b()) {
                        drop.func_70106_y();
                    } else {
                        drop.func_92058_a(stack);
                    }
                }
                remaining -= taken;
            }
            return amount - remaining;
        }

        @Override
        public void getAvailableStacks(KeyCounter out) {
            ItemStack blockStack = blockItem();
            if (!blockStack.func_190926_b()) {
                AEItemKey key = AEItemKey.of(blockStack);
                if (key != null) {
                    out.add(key, 1);
                }
            }

            // Several drops of the same item are added separately, so the counter accumulates
            // their total along with the block's single unit.
            for (EntityItem drop : this.world.func_72872_a(EntityItem.class, new AxisAlignedBB(this.pos))) {
                if (drop == null || drop.field_70128_L) {
                    continue;
                }
                ItemStack stack = drop.func_92059_d();
                if (stack.func_190926_b()) {
                    continue;
                }
                AEItemKey key = AEItemKey.of(stack);
                if (key != null) {
                    out.add(key, stack.func_190916_E());
                }
            }
        }

        @Override
        public ITextComponent getDescription() {
            return new TextComponentTranslation("item.ae2_utilix.block_storage_bus");
        }
    }

    /**
     * Does nothing for an empty stack; otherwise spawns an entity at the centre of the target
     * block, offset 0.5 on each axis.
     */
    void spawnEntityItem(World world, BlockPos targetPos, ItemStack stack) {
        if (stack.func_190926_b()) {
            return;
        }

        EntityItem drop = new EntityItem(
                world,
                targetPos.func_177958_n() + 0.5,
                targetPos.func_177956_o() + 0.5,
                targetPos.func_177952_p() + 0.5,
                stack.func_77946_l());
        drop.func_174867_a(10);
        world.func_72838_d(drop);
    }
}
