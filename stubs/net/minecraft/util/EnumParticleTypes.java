// Stand-in for Minecraft
package net.minecraft.util;
public enum EnumParticleTypes { REDSTONE, END_ROD }
