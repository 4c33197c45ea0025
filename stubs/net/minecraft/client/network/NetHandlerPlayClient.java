// Stand-in for Minecraft
package net.minecraft.client.network;
import net.minecraft.network.NetHandlerPlayServer;

public class NetHandlerPlayClient {
	public NetHandlerPlayServer stand_in_server;
}
