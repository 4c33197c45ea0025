/*
 * Matches each loaded caller tile with a listener on the same channel id and joins their grid
 * nodes directly. Tiles register, unregister and mark themselves dirty. At the end of each server
 * tick the channels touched by dirty tiles are settled again, and every 20 ticks all endpoints
 * are. settle keeps the earliest-placed caller and listener, flags any extras, builds or replaces
 * the connection, and reports channel use against the caller node's limit. All state is static and
 * shared by every world on the server.
 */
package com.alvanex.ae2_utilix.integration;

import static com.alvanex.ae2_utilix.block.TileMEChannelCaller.*;

import ae2.api.networking.GridHelper;
import ae2.api.networking.IGridConnection;
import ae2.api.networking.IGridNode;

import com.alvanex.ae2_utilix.block.TileMEChannelCaller;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

// Pairs the loaded callers and listeners by channel id, one grid connection per pair
public final class MEChannelCallerNetwork {
	private static final int FULL_REFRESH_INTERVAL = 20;
	/**
	 * Linked sets keep registration order for iteration.
	 */
	private static final Set<TileMEChannelCaller> ENDPOINTS = new LinkedHashSet<>();
	private static final Set<TileMEChannelCaller> DIRTY = new LinkedHashSet<>();
	/**
	 * There is at most one live pair per channel id.
	 */
	private static final Map<UUID, Pair> PAIRS = new HashMap<>();
	private static int ticks;

	private MEChannelCallerNetwork() {}

	public static void register(TileMEChannelCaller tile) {
		ENDPOINTS.add(tile);
		DIRTY.add(tile);
	}

	/**
	 * Any connection the tile belongs to is destroyed and dropped, and the tile is marked dirty so
	 * its channel is settled again without it.
	 */
	public static void unregister(TileMEChannelCaller tile) {
		ENDPOINTS.remove(tile);
		DIRTY.add(tile);
		PAIRS.values().removeIf(pair -> pair.involves(tile) && pair.destroy());
	}

	public static void markDirty(TileMEChannelCaller tile) {
		DIRTY.add(tile);
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		Set<UUID> channels = new LinkedHashSet<>();
		// A full refresh runs on ticks 20, 40, 60 and so on.
		boolean fullRefresh = ++ticks % FULL_REFRESH_INTERVAL == 0;
		if (fullRefresh) {
			// prune runs once for each distinct world that has endpoints.
			ENDPOINTS.stream().map(TileMEChannelCaller::func_145831_w).distinct().forEach(MEChannelCallerSavedData::prune);
		}
		for (TileMEChannelCaller tile : fullRefresh ? ENDPOINTS : DIRTY) {
			// The ids of pairs the tile already belongs to are added as well, so a tile that
			// changed channel also gets its old channel settled.
			channels.add(tile.getChannelId());
			PAIRS.forEach((id, pair) -> {
				if (pair.involves(tile)) {
					channels.add(id);
				}
			});
		}
		DIRTY.clear();
		channels.forEach(MEChannelCallerNetwork::settle);
	}

	private static void settle(@Nullable UUID id) {
		List<TileMEChannelCaller> callers = new ArrayList<>();
		List<TileMEChannelCaller> listeners = new ArrayList<>();
		for (TileMEChannelCaller tile : ENDPOINTS) {
			// With a null id this collects tiles that have no channel; they are only set to off.
			if (id == null ? tile.getChannelId() != null : !id.equals(tile.getChannelId())) {
				continue;
			}
			IGridNode node = tile.getMainNode().getNode();
			// Tiles whose node is missing or inactive are switched off and cannot be paired.
			if (id == null || node == null || !node.isActive()) {
				tile.setStatus(STATUS_OFF);
			} else {
				(tile.isListener() ? listeners : callers).add(tile);
			}
		}
		if (id == null) {
			return;
		}
		// The earliest placement wins. For example, with callers placed at orders 5 and 9, the one
		// at 5 is kept and the one at 9 is marked ambiguous.
		callers.sort(Comparator.comparingLong(TileMEChannelCaller::getPlacementOrder));
		listeners.sort(Comparator.comparingLong(TileMEChannelCaller::getPlacementOrder));
		for (List<TileMEChannelCaller> side : List.of(callers, listeners)) {
			// Everything after the first on each side is flagged; for an empty side the sublist
			// starts at 0 and is empty.
			for (TileMEChannelCaller extra : side.subList(Math.min(1, side.size()), side.size())) {
				extra.setStatus(STATUS_ERROR, REASON_AMBIGUOUS, 0, 0);
			}
		}

		TileMEChannelCaller caller = callers.isEmpty() ? null : callers.get(0);
		TileMEChannelCaller listener = listeners.isEmpty() ? null : listeners.get(0);
		Pair pair = PAIRS.get(id);
		// Comparing by identity means a change of either end tears down the old connection before
		// a new one can be made.
		if (pair != null && (pair.caller != caller || pair.listener != listener)) {
			pair.destroy();
			PAIRS.remove(id);
			pair = null;
		}
		// When only one side exists it reports the other as missing, and no connection is made.
		if (caller == null || listener == null) {
			if (caller != null || listener != null) {
				(caller != null ? caller : listener).setStatus(STATUS_ERROR, REASON_MISSING, 0, 0);
			}
			return;
		}
		if (pair == null) {
			pair = Pair.connect(caller, listener);
			PAIRS.put(id, pair);
		}

		int channels = pair.connection.getUsedChannels();
		int limit = pair.callerNode.getMaxChannels();
		// For example, 33 channels used against a limit of 32 puts both ends into the overloaded
		// error.
		boolean overloaded = channels > limit;
		for (TileMEChannelCaller end : new TileMEChannelCaller[] {caller, listener}) {
			end.setStatus(overloaded ? STATUS_ERROR : STATUS_CONNECTED,
					overloaded ? REASON_OVERLOADED : REASON_NONE, channels, limit);
		}
	}

	private record Pair(TileMEChannelCaller caller, TileMEChannelCaller listener, IGridNode callerNode, IGridConnection connection) {
		private static Pair connect(TileMEChannelCaller caller, TileMEChannelCaller listener) {
			IGridNode callerNode = caller.getMainNode().getNode();
			return new Pair(caller, listener, callerNode, GridHelper.createConnection(callerNode, listener.getMainNode().getNode()));
		}

		private boolean involves(TileMEChannelCaller tile) {
			return caller == tile || listener == tile;
		}

		/**
		 * It always returns true so that unregister's removeIf also drops the entry.
		 */
		private boolean destroy() {
			connection.destroy();
			return true;
		}
	}
}
