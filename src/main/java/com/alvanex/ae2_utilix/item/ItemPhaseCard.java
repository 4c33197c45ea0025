/*
 * An upgrade card that remembers a block face. Using it on a block stores the clicked face in its
 * NBT, and getFace reads it back. It joins the mod's upgrade system under type id
 * alvanex:phase_card, reports a maximum of one installed, and matches only stacks of this item.
 */
package com.alvanex.ae2_utilix.item;

import ae2.items.materials.UpgradeCardItem;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.upgrade.IAE2UtilixUpgradeModule;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

public class ItemPhaseCard extends UpgradeCardItem implements IAE2UtilixUpgradeModule {
	private static final String NBT_FACE = "alvanex_face";

	public ItemPhaseCard() {
		setRegistryName("ae2_utilix", "phase_card");
		func_77655_b("ae2_utilix.phase_card");
		func_77637_a(AlvaNex.AE2_UTILIX_TAB);
	}

	@Nullable
	public static EnumFacing getFace(ItemStack stack) {
		NBTTagCompound tag = stack.func_77978_p();
		// Null means no face has been set, which keeps that case apart from face index 0.
		return tag != null && tag.func_74764_b(NBT_FACE) ? EnumFacing.func_82600_a(tag.func_74762_e(NBT_FACE)) : null;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
										 float hitX, float hitY, float hitZ) {
		// Only the server writes the face. Other NBT keys are kept, and clicking again overwrites
		// the face.
		if (!world.field_72995_K) {
			ItemStack card = player.func_184586_b(hand);
			NBTTagCompound tag = card.func_77942_o() ? card.func_77978_p() : new NBTTagCompound();
			tag.func_74768_a(NBT_FACE, facing.func_176745_a());
			card.func_77982_d(tag);
			player.func_146105_b(new TextComponentTranslation("item.ae2_utilix.phase_card.face_set", facing.func_176610_l()), true);
		}
		// Returns SUCCESS on both sides, so the click is consumed even on the client.
		return EnumActionResult.SUCCESS;
	}

	@Override
	public String getUpgradeTypeId() {
		return "alvanex:phase_card";
	}

	@Override
	public int getMaxInstalled() {
		return 1;
	}

	@Override
	public boolean matchesType(ItemStack stack) {
		// An empty stack never matches.
		return !stack.func_190926_b() && stack.func_77973_b() == this;
	}
}
