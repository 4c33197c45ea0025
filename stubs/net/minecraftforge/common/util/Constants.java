// Stand-in for Forge
package net.minecraftforge.common.util;
public class Constants {
	public static class NBT {
		public static int TAG_COMPOUND = 10;
	}
}
