/*
 * Creates the mod's packet channel and registers its three packet types, one handled on the client
 * and two on the server.
 */
package com.alvanex.ae2_utilix.network;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class NetworkHandler {
    public static final SimpleNetworkWrapper CHANNEL = new SimpleNetworkWrapper("ae2_utilix");
    private static int nextId = 0;

    private NetworkHandler() {
    }

    /**
     * Call once during setup: discriminators come from the order of these calls (0, 1, 2), so
     * client and server must run this same sequence for their ids to agree.
     */
    public static void register() {
        CHANNEL.registerMessage(PacketHighlightBlock.Handler.class, PacketHighlightBlock.class, nextId++, Side.CLIENT);
        CHANNEL.registerMessage(PacketToggleCGCButton.Handler.class, PacketToggleCGCButton.class, nextId++, Side.SERVER);
        CHANNEL.registerMessage(PacketSwitchDecomposerMode.Handler.class, PacketSwitchDecomposerMode.class, nextId++, Side.SERVER);
    }
}
