/*
 * Sneak-using the staff on a non-host block stores that block's dimension, packed position and
 * clicked face in the staff's NBT, replacing any earlier record. Sneak-using it on an
 * IPhaseLinkHost gives the host that record and keeps the link only if the host says it is valid.
 * With no record, the host's current link is highlighted for the player by a packet. Sneak-using
 * it in the air erases the record. Only the server acts; the client just reports success.
 */
package com.alvanex.ae2_utilix.item;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.block.IPhaseLinkHost;
import com.alvanex.ae2_utilix.network.NetworkHandler;
import com.alvanex.ae2_utilix.network.PacketHighlightBlock;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/** Sneak-use on a block records it; on a phase link host, links the host to the record, or shows its link. */
public class ItemCouplingStaff extends Item {
	private static final String NBT_DIM = "alvanex_dim";
	private static final String NBT_POS = "alvanex_pos";
	private static final String NBT_FACE = "alvanex_face";

	public ItemCouplingStaff() {
		setRegistryName("ae2_utilix", "coupling_staff");
		func_77655_b("ae2_utilix.coupling_staff");
		func_77637_a(AlvaNex.AE2_UTILIX_TAB);
		func_77625_d(1);
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
										 float hitX, float hitY, float hitZ) {
		// Without sneaking the staff does nothing and passes the use on.
		if (!player.func_70093_af()) {
			return EnumActionResult.PASS;
		}
		if (world.field_72995_K) {
			return EnumActionResult.SUCCESS;
		}
		ItemStack staff = player.func_184586_b(hand);
		NBTTagCompound record = staff.func_77978_p();
		// A fresh tag is built, so recording a block discards everything else stored on the staff.
		if (!(world.func_175625_s(pos) instanceof IPhaseLinkHost host)) {
			record = new NBTTagCompound();
			record.func_74768_a(NBT_DIM, world.field_73011_w.getDimension());
			// The position is packed into one long and unpacked with BlockPos.func_177969_a at
			// link time.
			record.func_74772_a(NBT_POS, pos.func_177986_g());
			record.func_74768_a(NBT_FACE, facing.func_176745_a());
			staff.func_77982_d(record);
			tell(player, "recorded", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), facing.func_176610_l());
		} else if (record != null && record.func_74764_b(NBT_POS)) {
			host.setLinkData(record.func_74762_e(NBT_DIM), BlockPos.func_177969_a(record.func_74763_f(NBT_POS)),
					EnumFacing.func_82600_a(record.func_74762_e(NBT_FACE)));
			// When the check fails, clearLinkData also removes the host's old link, since
			// setLinkData has already replaced it.
			if (host.isLinkValid()) {
				tell(player, "linked");
			} else {
				host.clearLinkData();
				tell(player, "invalid");
			}
		} else if (host.hasLinkData()) {
			// hasLinkData was checked first, because the link getters may return null.
			BlockPos target = host.getLinkPos();
			// The cast holds because this branch only runs on the server.
			NetworkHandler.CHANNEL.sendTo(new PacketHighlightBlock(target, host.getLinkDimension()), (EntityPlayerMP) player);
			tell(player, "highlight", target.func_177958_n(), target.func_177956_o(), target.func_177952_p());
		} else {
			tell(player, "no_link");
		}
		return EnumActionResult.SUCCESS;
	}

	// Sneak-use in the air forgets the record
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack staff = player.func_184586_b(hand);
		if (!player.func_70093_af()) {
			return new ActionResult<>(EnumActionResult.PASS, staff);
		}
		if (!world.field_72995_K) {
			// A null tag removes the record together with any other NBT on the staff.
			staff.func_77982_d(null);
			tell(player, "cleared");
		}
		return new ActionResult<>(EnumActionResult.SUCCESS, staff);
	}

	private static void tell(EntityPlayer player, String key, Object... args) {
		// Message keys share the staff's prefix, and the true flag shows them above the hotbar
		// instead of in chat.
		player.func_146105_b(new TextComponentTranslation("item.ae2_utilix.coupling_staff." + key, args), true);
	}
}
