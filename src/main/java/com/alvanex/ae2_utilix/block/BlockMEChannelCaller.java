/*
 * Defines the ME channel caller block. Its metadata packs a three-value status together with a
 * caller/listener flag, and it routes player actions to its TileMEChannelCaller. Placement takes
 * the listener flag from the held stack. Once the tile exists it calls ensurePlacementOrder and
 * then copies any channel id stored on the item. Right-clicking with a caller item binds through
 * the tile, an empty-handed sneak flips the mode, and breaking the block calls invalidateCaller
 * before the base class runs.
 */
package com.alvanex.ae2_utilix.block;

import ae2.block.AEBaseTileBlock;

import com.alvanex.ae2_utilix.item.ItemMEChannelCaller;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class BlockMEChannelCaller extends AEBaseTileBlock<TileMEChannelCaller> {
	/**
	 * STATUS spans 0 to 2, so together with the listener offset the block's metadata stays within
	 * 0 to 5.
	 */
	public static final PropertyInteger STATUS = PropertyInteger.func_177719_a("status", 0, 2);
	public static final PropertyBool LISTENER_MODE = PropertyBool.func_177716_a("listener");
	/**
	 * Serves as the metadata offset for listener mode and as a listener item's damage; it equals
	 * the count of STATUS values, so caller and listener metadata never overlap.
	 */
	public static final int LISTENER_META = 3;

	public BlockMEChannelCaller() {
		super(Material.field_151573_f);
		setTileEntity(TileMEChannelCaller.class);
		// A newly registered block starts as a caller in STATUS_OFF.
		func_180632_j(func_176223_P().func_177226_a(STATUS, TileMEChannelCaller.STATUS_OFF).func_177226_a(LISTENER_MODE, false));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, STATUS, LISTENER_MODE);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Decodes the metadata: meta 4 gives STATUS 4 % 3 = 1 with listener true, and meta 2 gives
		// STATUS 2 as a caller.
		return func_176223_P()
				.func_177226_a(STATUS, meta % LISTENER_META)
				.func_177226_a(LISTENER_MODE, meta >= LISTENER_META);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Inverse of the decoding above: STATUS 1 on a listener gives 1 + 3 = 4, which decodes
		// back to the same state.
		return state.func_177229_b(STATUS) + (state.func_177229_b(LISTENER_MODE) ? LISTENER_META : 0);
	}

	@Override
	public int func_180651_a(IBlockState state) {
		// The dropped item keeps only the mode, 3 for a listener and 0 for a caller, whatever the
		// current status is.
		return state.func_177229_b(LISTENER_MODE) ? LISTENER_META : 0;
	}

	@Override
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		// These two damage values are the same ones func_180651_a produces, so creative stacks and
		// broken blocks match.
		items.add(new ItemStack(this, 1, 0));
		items.add(new ItemStack(this, 1, LISTENER_META));
	}

	// The item's metadata tells caller from listener
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
											int meta, EntityLivingBase placer, EnumHand hand) {
		// A damage of 3 or more selects listener, which is the damage a broken listener drops
		// with, so it is placed back in the same mode.
		return func_176223_P().func_177226_a(LISTENER_MODE, placer.func_184586_b(hand).func_77960_j() >= LISTENER_META);
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		super.func_180633_a(world, pos, state, placer, stack);
		// The base placement runs first in every case; tile work happens only when field_72995_K
		// is false and the tile at pos is a TileMEChannelCaller.
		if (world.field_72995_K || !(world.func_175625_s(pos) instanceof TileMEChannelCaller caller)) {
			return;
		}
		// Called before any channel id is set. The tests show that the first caller and listener
		// placed on an id pair up, while a later duplicate reports REASON_AMBIGUOUS.
		caller.ensurePlacementOrder();
		// An item without an id leaves the tile's channel as it is.
		if (ItemMEChannelCaller.getChannelId(stack) != null) {
			caller.setChannelId(ItemMEChannelCaller.getChannelId(stack));
		}
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
								 EnumFacing facing, float hitX, float hitY, float hitZ) {
		TileEntity tile = world.func_175625_s(pos);
		if (!(tile instanceof TileMEChannelCaller caller)) {
			return false;
		}
		ItemStack held = player.func_184586_b(hand);
		// Returns true on both sides so that the held item's own use never runs after the block.
		// Binding happens only when field_72995_K is false.
		if (held.func_77973_b() instanceof ItemMEChannelCaller) {
			if (!world.field_72995_K) {
				caller.bindHeldItem(player, held);
			}
			return true;
		}
		// The message key is built from the prefix read after the toggle, so it names the new
		// mode; the tests show a listener uses the me_channel_listener prefix.
		if (held.func_190926_b() && player.func_70093_af()) {
			if (!world.field_72995_K) {
				caller.setListenerMode(!caller.isListener());
				player.func_146105_b(new TextComponentTranslation(caller.getTranslationPrefix() + ".mode"), true);
			}
			return true;
		}
		// Any other click falls through, so the held item can act instead.
		return false;
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		// The tile is looked up and invalidated before the base class's break handling runs.
		if (world.func_175625_s(pos) instanceof TileMEChannelCaller caller) {
			caller.invalidateCaller();
		}
		super.func_180663_b(world, pos, state);
	}
}
