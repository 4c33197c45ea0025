/*
 * Stores a mode index in the item's NBT. Both the getter and the setter wrap the index into the
 * range of MODES.
 */
package com.alvanex.ae2_utilix.item;

import com.alvanex.ae2_utilix.AlvaNex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemMatterDecomposer extends Item {
	public static final String[] MODES = {"single", "area", "vein"};
	private static final String NBT_MODE = "alvanex_mode";

	public ItemMatterDecomposer() {
		setRegistryName("ae2_utilix", "matter_decomposer");
		func_77655_b("ae2_utilix.matter_decomposer");
		func_77637_a(AlvaNex.AE2_UTILIX_TAB);
		func_77625_d(1);
	}

	public static int getMode(ItemStack stack) {
		NBTTagCompound tag = stack.func_77978_p();
		// floorMod wraps any stored value. For example, 4 gives 1 ("area"), -1 gives 2 ("vein"),
		// and a stack without a tag gives 0 ("single").
		return tag == null ? 0 : Math.floorMod(tag.func_74762_e(NBT_MODE), MODES.length);
	}

	public static void setMode(ItemStack stack, int mode) {
		// An existing tag is reused, so other keys on the stack survive.
		NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
		tag.func_74768_a(NBT_MODE, Math.floorMod(mode, MODES.length));
		stack.func_77982_d(tag);
	}
}
