/*
 * Pulls dropped item entities near a machine into its ME network when the machine carries a magnet
 * card. A caller either passes a grid node, from which the host tile and upgrade slots are worked
 * out, or passes all three directly. The work runs only on the server: it scans a box around the
 * host's block and inserts each eligible drop into network storage through a powered insert that
 * uses the grid's energy service. The result tells the caller whether anything was moved.
 */
package com.alvanex.ae2_utilix.integration;

import ae2.api.config.Actionable;
import ae2.api.networking.IGrid;
import ae2.api.networking.IGridNode;
import ae2.api.networking.security.IActionHost;
import ae2.api.networking.security.IActionSource;
import ae2.api.parts.IPartHost;
import ae2.api.stacks.AEItemKey;
import ae2.api.storage.MEStorageMonitor;
import ae2.api.storage.StorageHelper;
import ae2.api.upgrades.IUpgradeInventory;
import ae2.api.upgrades.IUpgradeableObject;
import ae2.core.definitions.AEItems;
import ae2.me.helpers.MachineSource;
import ae2.parts.AEBasePart;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class MachineMagnetHandler {

    /**
     * Reach in blocks on each side of the host block. The scan box adds one to its upper bounds so
     * the host block itself is covered.
     */
    public static final double RANGE = 5.0;
    public static final int SCAN_INTERVAL = 5;

    private MachineMagnetHandler() {}

    public static boolean hasMagnetCard(@Nullable final IUpgradeInventory upgrades) {
        return !findMagnetCard(upgrades).func_190926_b();
    }

    /**
     * Returns the first non-empty magnet card in slot order. It returns the empty stack when there
     * is no card or no inventory is given.
     */
    public static ItemStack findMagnetCard(@Nullable final IUpgradeInventory upgrades) {
        if (upgrades == null) {
            return ItemStack.field_190927_a;
        }
        for (int i = 0; i < upgrades.size(); i++) {
            final ItemStack stack = upgrades.getStackInSlot(i);
            if (!stack.func_190926_b() && AEItems.MAGNET_CARD.is(stack)) {
                return stack;
            }
        }
        return ItemStack.field_190927_a;
    }

    /**
     * Resolves the host from the node owner: the owner itself when it is a tile entity, or the
     * tile of a part's host. Upgrades come from the owner only when it is upgradeable, so any
     * other owner ends with null upgrades and does no work.
     */
    public static boolean doMagnetWork(@Nullable final IGridNode gridNode) {
        if (gridNode == null) {
            return false;
        }

        final Object owner = gridNode.getOwner();
        TileEntity host = null;

        IUpgradeInventory upgrades = null;
        if (owner instanceof IUpgradeableObject upgradeable) {
            upgrades = upgradeable.getUpgrades();
        }

        if (owner instanceof TileEntity tile) {
            host = tile;
        } else if (owner instanceof AEBasePart part) {
            final IPartHost partHost = part.getHost();
            host = partHost == null ? null : partHost.getTileEntity();
        }

        if (host == null) {
            return false;
        }

        return doMagnetWork(gridNode, host, upgrades);
    }

    public static boolean doMagnetWork(@Nullable final IGridNode gridNode,
                                       @Nullable final TileEntity host,
                                       @Nullable final IUpgradeInventory upgrades) {
        if (findMagnetCard(upgrades).func_190926_b() || gridNode == null || host == null) {
            return false;
        }

        final World world = host.func_145831_w();
        if (world == null || world.field_72995_K) {
            return false;
        }

        final IGrid grid = gridNode.grid();
        if (grid == null) {
            return false;
        }

        final MEStorageMonitor inventory = grid.getStorageService().getInventory();
        // Inserts are credited to the owning machine when it is an action host. Otherwise an empty
        // source is used.
        final IActionSource actionSource = gridNode.getOwner() instanceof IActionHost actionHost
                ? new MachineSource(actionHost)
                : IActionSource.empty();
        final BlockPos pos = host.func_174877_v();
        // For a host at x 10 the box spans x 5 to 16, which finds drops in blocks 5 through 15,
        // five on either side of the host. The y and z axes follow the same pattern.
        final List<EntityItem> drops = world.func_72872_a(EntityItem.class, new AxisAlignedBB(
                pos.func_177958_n() - RANGE,
                pos.func_177956_o() - RANGE,
                pos.func_177952_p() - RANGE,
                pos.func_177958_n() + RANGE + 1,
                pos.func_177956_o() + RANGE + 1,
                pos.func_177952_p() + RANGE + 1));

        boolean didWork = false;
        for (final EntityItem drop : drops) {
            if (drop == null || drop.field_70128_L) {
                continue;
            }

            final NBTTagCompound entityData = drop.getEntityData();
            // Drops carrying this entity-data key are left where they are.
            if (entityData.func_74764_b("PreventRemoteMovement")) {
                continue;
            }

            final ItemStack stack = drop.func_92059_d();
            if (stack.func_190926_b()) {
                continue;
            }

            final AEItemKey key = AEItemKey.of(stack);
            if (key == null) {
                continue;
            }

            // Offers the whole stack to network storage. The returned amount is what was actually
            // stored.
            final long inserted = StorageHelper.poweredInsert(grid.getEnergyService(),
                    inventory,
                    key,
                    stack.func_190916_E(),
                    actionSource,
                    Actionable.MODULATE);

            if (inserted > 0) {
                didWork = true;
                // The stack is reduced in place. Then either the emptied entity is removed or the
                // stack is set back on it, so a drop of 64 with 40 inserted keeps 24.
                stack.func_190918_g((int) inserted);
                if (stack.func_190926_b()) {
                    drop.func_70106_y();
                } else {
                    drop.func_92058_a(stack);
                }
            }
        }

        return didWork;
    }
}
