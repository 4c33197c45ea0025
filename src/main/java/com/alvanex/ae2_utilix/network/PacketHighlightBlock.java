/*
 * Carries a block position and a dimension id to the client, where the handler passes both to
 * HighlightRenderer.addHighlight. The position is sent as BlockPos's packed long, followed by the
 * dimension as an int. fromBytes must read them in the same order that toBytes writes them.
 */
package com.alvanex.ae2_utilix.network;

import com.alvanex.ae2_utilix.client.HighlightRenderer;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketHighlightBlock implements IMessage {
	private BlockPos pos;
	private int dimension;

	/**
	 * The no-argument constructor lets the network layer create an instance before fromBytes fills
	 * it.
	 */
	public PacketHighlightBlock() {
	}

	public PacketHighlightBlock(BlockPos pos, int dimension) {
		this.pos = pos;
		this.dimension = dimension;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		pos = BlockPos.func_177969_a(buf.readLong());
		dimension = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeLong(pos.func_177986_g());
		buf.writeInt(dimension);
	}

	public static class Handler implements IMessageHandler<PacketHighlightBlock, IMessage> {
		@Override
		public IMessage onMessage(PacketHighlightBlock message, MessageContext ctx) {
			// The call is scheduled onto the client thread because onMessage runs on the network
			// thread. No reply is sent.
			Minecraft.func_71410_x().func_152344_a(() -> HighlightRenderer.addHighlight(message.pos, message.dimension));
			return null;
		}
	}
}
