/*
 * Asks the server to step the held matter decomposer to the next or previous mode. The handler
 * runs on the server thread and does nothing unless the held item is the decomposer. Otherwise it
 * stores the new mode on the stack and shows the mode's translated name to the player.
 */
package com.alvanex.ae2_utilix.network;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.item.ItemMatterDecomposer;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSwitchDecomposerMode implements IMessage {
	private int direction;

	public PacketSwitchDecomposerMode() {
	}

	public PacketSwitchDecomposerMode(int direction) {
		this.direction = direction;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		direction = buf.readByte();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// Only the low 8 bits are written, and readByte sign-extends them, so a direction of 200
		// arrives as -56 and steps backward.
		buf.writeByte(direction);
	}

	public static class Handler implements IMessageHandler<PacketSwitchDecomposerMode, IMessage> {
		@Override
		public IMessage onMessage(PacketSwitchDecomposerMode message, MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			player.func_71121_q().func_152344_a(() -> {
				ItemStack held = player.func_184614_ca();
				if (held.func_77973_b() != AlvaNex.MATTER_DECOMPOSER) {
					return;
				}
				// Only the sign of direction counts, and floorMod wraps at both ends: with 3
				// modes, stepping back from 0 gives floorMod(-1, 3) = 2.
				int mode = Math.floorMod(ItemMatterDecomposer.getMode(held) + Integer.signum(message.direction), ItemMatterDecomposer.MODES.length);
				ItemMatterDecomposer.setMode(held, mode);
				player.func_146105_b(new TextComponentTranslation("item.ae2_utilix.matter_decomposer.mode." + ItemMatterDecomposer.MODES[mode]), true);
			});
			return null;
		}
	}
}
