/*
 * Persists the location of each channel caller endpoint: its channel UUID, dimension, block
 * position and whether it is a listener. Tiles push their own state through update and remove, and
 * prune drops entries whose loaded block no longer matches. The flat list is written grouped by
 * channel and read back flat. Each static entry point first fetches the shared instance through
 * get, which works only on server worlds, and marks the data dirty after changing it so the world
 * save writes it.
 */
package com.alvanex.ae2_utilix.integration;

import com.alvanex.ae2_utilix.block.TileMEChannelCaller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

public final class MEChannelCallerSavedData extends WorldSavedData {

    private static final String DATA_ID = "ae2_utilix_me_channel_callers";
    private static final String CHANNELS = "Channels";
    private static final String CHANNEL_ID = "Id";
    private static final String ENDPOINTS = "Endpoints";
    private static final String DIMENSION = "Dimension";
    private static final String POSITION = "Position";
    private static final String LISTENER = "Listener";

    /**
     * One entry per endpoint. Because update clears a position before adding to it, a given
     * dimension and position appears at most once through update.
     */
    private final List<Endpoint> endpoints = new ArrayList<>();

    public MEChannelCallerSavedData(final String name) {
        super(name);
    }

    /**
     * Returns null on client worlds or when the world has no map storage. Otherwise it loads the
     * stored instance under the fixed id, or creates and registers an empty one so later calls
     * find the same object.
     */
    @Nullable
    public static MEChannelCallerSavedData get(final World world) {
        if (world == null || world.field_72995_K || world.func_175693_T() == null) {
            return null;
        }

        final WorldSavedData loaded = world.func_175693_T().func_75742_a(MEChannelCallerSavedData.class, DATA_ID);
        if (loaded instanceof MEChannelCallerSavedData data) {
            return data;
        }

        final MEChannelCallerSavedData created = new MEChannelCallerSavedData(DATA_ID);
        world.func_175693_T().func_75745_a(DATA_ID, created);
        return created;
    }

    /**
     * Replaces whatever entry the tile's dimension and position held with one that reflects the
     * tile's current channel and role. An unbound tile, whose channel id is null, just leaves the
     * position empty. For example, rebinding a caller at one spot from channel A to B removes the
     * A entry and adds a B entry.
     */
    public static void update(final TileMEChannelCaller tile) {
        if (tile == null || tile.func_145831_w() == null || tile.func_145831_w().field_72995_K) {
            return;
        }

        final MEChannelCallerSavedData data = get(tile.func_145831_w());
        if (data == null) {
            return;
        }

        data.removePosition(tile.func_145831_w(), tile.func_174877_v());

        final UUID id = tile.getChannelId();
        if (id != null && tile.func_174877_v() != null) {
            data.endpoints.add(new Endpoint(id, tile.func_145831_w().field_73011_w.getDimension(), tile.func_174877_v(), tile.isListener()));
        }

        data.func_76185_a();
    }

    public static void remove(final TileMEChannelCaller tile) {
        if (tile == null || tile.func_145831_w() == null || tile.func_145831_w().field_72995_K) {
            return;
        }

        final MEChannelCallerSavedData data = get(tile.func_145831_w());
        if (data == null) {
            return;
        }

        data.removePosition(tile.func_145831_w(), tile.func_174877_v());
        data.func_76185_a();
    }

    /**
     * Checks only endpoints in this world's dimension whose block is loaded, and leaves entries in
     * unloaded chunks or other dimensions untouched. A checked entry survives only while a caller
     * tile still sits there with the same channel id and listener flag. Any other block, or a
     * changed tile, removes it.
     */
    public static void prune(final World world) {
        if (world == null || world.field_72995_K) {
            return;
        }

        final MEChannelCallerSavedData data = get(world);
        if (data == null) {
            return;
        }

        boolean changed = false;
        final int dimension = world.field_73011_w.getDimension();
        for (final Iterator<Endpoint> iterator = data.endpoints.iterator(); iterator.hasNext();) {
            final Endpoint endpoint = iterator.next();
            if (endpoint.dimension != dimension || !world.func_175667_e(endpoint.position)) {
                continue;
            }
            // A matching caller continues past the removal. A mismatched caller falls through to
            // the removal after this if, and a non-caller tile is removed here.
            if (world.func_175625_s(endpoint.position) instanceof TileMEChannelCaller tile) {
                if (endpoint.id.equals(tile.getChannelId()) && endpoint.listener == tile.isListener()) {
                    continue;
                }
            } else {
                iterator.remove();
                changed = true;
                continue;
            }
            iterator.remove();
            changed = true;
        }

        if (changed) {
            data.func_76185_a();
        }
    }

    /**
     * Drops every entry at this exact position in the given world's dimension, whatever its
     * channel.
     */
    private void removePosition(final World world, final BlockPos pos) {
        if (world == null || pos == null) {
            return;
        }

        final int dimension = world.field_73011_w.getDimension();
        for (final Iterator<Endpoint> iterator = endpoints.iterator(); iterator.hasNext();) {
            final Endpoint endpoint = iterator.next();
            if (endpoint.dimension == dimension && endpoint.position.equals(pos)) {
                iterator.remove();
            }
        }
    }

    /**
     * Rebuilds the flat list from scratch. Channel compounds without a stored UUID are skipped,
     * and missing endpoint fields read as zero or false.
     */
    @Override
    public void func_76184_a(final NBTTagCompound tag) {
        endpoints.clear();
        final NBTTagList channels = tag.func_150295_c(CHANNELS, Constants.NBT.TAG_COMPOUND);
        for (int i = 0; i < channels.func_74745_c(); i++) {
            final NBTTagCompound channel = channels.func_150305_b(i);
            if (!channel.func_186855_b(CHANNEL_ID)) {
                continue;
            }
            final UUID id = channel.func_186857_a(CHANNEL_ID);
            final NBTTagList channelEndpoints = channel.func_150295_c(ENDPOINTS, Constants.NBT.TAG_COMPOUND);
            for (int j = 0; j < channelEndpoints.func_74745_c(); j++) {
                final NBTTagCompound endpoint = channelEndpoints.func_150305_b(j);
                // Every endpoint takes the UUID of the channel compound it is listed under, and
                // its position is unpacked from one long.
                endpoints.add(new Endpoint(id,
                        endpoint.func_74762_e(DIMENSION),
                        BlockPos.func_177969_a(endpoint.func_74763_f(POSITION)),
                        endpoint.func_74767_n(LISTENER)));
            }
        }
    }

    /**
     * Groups endpoints by channel. Each distinct UUID, in order of first appearance, gets one
     * compound holding its id and a list of its endpoints' dimension, packed position and listener
     * flag. For example, endpoints A1, B1, A2 are written as channel A with two entries, then
     * channel B with one.
     */
    @Override
    public NBTTagCompound func_189551_b(final NBTTagCompound tag) {
        final NBTTagList channels = new NBTTagList();
        final List<UUID> ids = new ArrayList<>();
        for (final Endpoint endpoint : endpoints) {
            if (!ids.contains(endpoint.id)) {
                ids.add(endpoint.id);
            }
        }

        for (final UUID id : ids) {
            final NBTTagCompound channel = new NBTTagCompound();
            channel.func_186854_a(CHANNEL_ID, id);

            final NBTTagList channelEndpoints = new NBTTagList();
            for (final Endpoint endpoint : endpoints) {
                if (!id.equals(endpoint.id)) {
                    continue;
                }
                final NBTTagCompound saved = new NBTTagCompound();
                saved.func_74768_a(DIMENSION, endpoint.dimension);
                saved.func_74772_a(POSITION, endpoint.position.func_177986_g());
                saved.func_74757_a(LISTENER, endpoint.listener);
                channelEndpoints.func_74742_a(saved);
            }
            channel.func_74782_a(ENDPOINTS, channelEndpoints);
            channels.func_74742_a(channel);
        }

        tag.func_74782_a(CHANNELS, channels);
        return tag;
    }

    private static final class Endpoint {

        private final UUID id;
        private final int dimension;
        private final BlockPos position;
        private final boolean listener;

        private Endpoint(final UUID id, final int dimension, final BlockPos position, final boolean listener) {
            this.id = id;
            this.dimension = dimension;
            this.position = position;
            this.listener = listener;
        }
    }
}
