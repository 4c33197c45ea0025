// Stand-in for Forge
package net.minecraftforge.fml.common.network.simpleimpl;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
	public Side side;
	private NetHandlerPlayServer serverHandler;
	public MessageContext(NetHandlerPlayServer serverHandler, Side side) { this.serverHandler = serverHandler; this.side = side; }
	public NetHandlerPlayServer getServerHandler() { return serverHandler; }
}
