/*
 * Describes a tile that can hold a link to a face of a block in a given dimension.
 * ItemCouplingStaff sets, checks, clears and reads the link through these methods.
 */
package com.alvanex.ae2_utilix.block;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.jetbrains.annotations.Nullable;

public interface IPhaseLinkHost {
	void setLinkData(int dim, BlockPos pos, EnumFacing face);

	void clearLinkData();

	boolean hasLinkData();

	@Nullable
	Integer getLinkDimension();

	@Nullable
	BlockPos getLinkPos();

	@Nullable
	EnumFacing getLinkFace();

	/**
	 * ItemCouplingStaff calls this right after setLinkData and clears the link when it returns
	 * false.
	 */
	boolean isLinkValid();

	@Nullable
	String alvanex$getTermNameKey();
}
