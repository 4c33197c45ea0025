// Stand-in for Minecraft
package net.minecraft.entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.*;
import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	public int field_71093_bK;
	public boolean field_70128_L;
	public double field_70165_t, field_70163_u, field_70161_v, field_70142_S, field_70137_T, field_70136_U;
	public float field_70130_N = 0.6f, field_70131_O = 1.8f;
	private boolean sneaking;
	private NBTTagCompound entityData = new NBTTagCompound();
	public Entity(World world) { field_70170_p = world; field_71093_bK = world == null ? 0 : world.field_73011_w.getDimension(); }
	public void func_70107_b(double x, double y, double z) { field_70165_t = field_70142_S = x; field_70163_u = field_70137_T = y; field_70161_v = field_70136_U = z; }
	/**
	 * Rebuilt from position, width and height on every call, whereas Minecraft returns the stored
	 * box that setPosition and movement keep up to date.
	 */
	public AxisAlignedBB func_174813_aQ() {
		double r = field_70130_N / 2;
		return new AxisAlignedBB(field_70165_t - r, field_70163_u, field_70161_v - r, field_70165_t + r, field_70163_u + field_70131_O, field_70161_v + r);
	}
	public boolean func_70093_af() { return sneaking; }
	public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
	public void func_70106_y() { field_70128_L = true; }
	public NBTTagCompound getEntityData() { return entityData; }
	public double func_174831_c(BlockPos pos) { double dx = field_70165_t - pos.func_177958_n() - 0.5, dy = field_70163_u - pos.func_177956_o() - 0.5, dz = field_70161_v - pos.func_177952_p() - 0.5; return dx * dx + dy * dy + dz * dz; }
}
