// Stand-in for Forge
package net.minecraftforge.fml.common.network.simpleimpl;
import io.netty.buffer.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	public static List<SimpleNetworkWrapper> CHANNELS = new ArrayList<>();
	public Map<Integer, Class<? extends IMessage>> messages = new LinkedHashMap<>();
	private Map<String, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();
	public SimpleNetworkWrapper(String channelName) { CHANNELS.add(this); }
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
		messages.put(discriminator, type);
		handlers.put(side + type.getName(), (IMessageHandler<IMessage, ?>) newInstance(handler));
	}
	private static <T> T newInstance(Class<T> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
	/**
	 * Delivers the message at once in the same process after a round trip through bytes, while
	 * Forge sends the bytes over the network.
	 */
	private void deliver(IMessage message, Side side, NetHandlerPlayServer serverHandler) {
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		IMessage received = newInstance(message.getClass());
		received.fromBytes(buf);
		handlers.get(side + message.getClass().getName()).onMessage(received, new MessageContext(serverHandler));
	}
	public void sendToServer(IMessage message) { deliver(message, Side.SERVER, Minecraft.func_71410_x().field_71439_g.field_71174_a.stand_in_server); }
	/**
	 * The player is ignored, and the handler's context gets no server handler.
	 */
	public void sendTo(IMessage message, EntityPlayerMP player) { deliver(message, Side.CLIENT, null); }
}
