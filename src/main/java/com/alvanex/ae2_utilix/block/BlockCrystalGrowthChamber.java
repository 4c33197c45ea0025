/*
 * Defines the block for the crystal growth chamber, which creates a TileCrystalGrowthChamber and
 * opens the chamber's GUI when a player right-clicks it.
 */
package com.alvanex.ae2_utilix.block;

import ae2.block.AEBaseTileBlock;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.proxy.CommonProxy;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCrystalGrowthChamber extends AEBaseTileBlock<TileCrystalGrowthChamber> {
	public BlockCrystalGrowthChamber() {
		super(Material.field_151573_f);
		setTileEntity(TileCrystalGrowthChamber.class);
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
								 EnumFacing facing, float hitX, float hitY, float hitZ) {
		// Only the server opens the GUI, and Forge mirrors it on the client. Returning true on
		// both sides marks the click as handled.
		if (!world.field_72995_K) {
			player.openGui(AlvaNex.instance(), CommonProxy.GUI_CRYSTAL_GROWTH_CHAMBER, world,
					pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		return true;
	}
}
