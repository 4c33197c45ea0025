// Stand-in for Forge
package net.minecraftforge.fml.common.network;
import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;

public class ByteBufUtils {
	/**
	 * The length is written as a short here, while Forge writes it as a VarInt.
	 */
	public static void writeUTF8String(ByteBuf to, String string) { to.writeShort(ByteBufUtil.utf8Bytes(string)); to.writeCharSequence(string, StandardCharsets.UTF_8); }
	public static String readUTF8String(ByteBuf from) { return from.readCharSequence(from.readShort(), StandardCharsets.UTF_8).toString(); }
}
