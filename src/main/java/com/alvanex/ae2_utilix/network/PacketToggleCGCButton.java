/*
 * Asks the server to toggle the crystal growth chamber at a block position, which is sent as
 * BlockPos's packed long. On the server thread, the handler toggles the chamber only when the
 * sender is close enough and the tile there is a TileCrystalGrowthChamber. Any other request is
 * dropped silently.
 */
package com.alvanex.ae2_utilix.network;

import com.alvanex.ae2_utilix.block.TileCrystalGrowthChamber;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketToggleCGCButton implements IMessage {
	private BlockPos pos;

	public PacketToggleCGCButton() {
	}

	public PacketToggleCGCButton(BlockPos pos) {
		this.pos = pos;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		pos = BlockPos.func_177969_a(buf.readLong());
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeLong(pos.func_177986_g());
	}

	public static class Handler implements IMessageHandler<PacketToggleCGCButton, IMessage> {
		@Override
		public IMessage onMessage(PacketToggleCGCButton message, MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			player.func_71121_q().func_152344_a(() -> {
				// The squared distance is compared against 64, which means 8 blocks: a player 9
				// blocks away gives 81 and is ignored.
				if (player.func_174831_c(message.pos) <= 64.0
						&& player.field_70170_p.func_175625_s(message.pos) instanceof TileCrystalGrowthChamber chamber) {
					chamber.toggle();
				}
			});
			return null;
		}
	}
}
