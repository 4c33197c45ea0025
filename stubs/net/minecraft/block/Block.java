// Stand-in for Minecraft
package net.minecraft.block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.*;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.*;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	public Material field_149764_J;
	protected BlockStateContainer field_176227_L;
	private IBlockState defaultState;
	private String unlocalizedName;
	protected Block(Material material) {
		field_149764_J = material;
		field_176227_L = func_180661_e();
		defaultState = field_176227_L.func_177621_b();
	}
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }
	public final IBlockState func_176223_P() { return defaultState; }
	protected final void func_180632_j(IBlockState state) { defaultState = state; }
	public IBlockState func_176203_a(int meta) { return func_176223_P(); }
	public int func_176201_c(IBlockState state) { return 0; }
	public Block func_149663_c(String name) { unlocalizedName = name; return this; }
	public String func_149739_a() { return "tile." + unlocalizedName; }
	/**
	 * The tab is ignored here, whereas Minecraft stores it on the block.
	 */
	public Block func_149647_a(CreativeTabs tab) { return this; }
	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return field_149764_J == Material.field_151579_a; }
	/**
	 * Here any non-solid material counts as replaceable. Minecraft asks the material's own
	 * replaceable flag, so plants, for example, differ.
	 */
	public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return !field_149764_J.func_76220_a(); }
	public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }
	public TileEntity createTileEntity(World world, IBlockState state) {
		return this instanceof ITileEntityProvider p ? p.func_149915_a(world, func_176201_c(state)) : null;
	}
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hx, float hy, float hz, int meta, EntityLivingBase placer, EnumHand hand) {
		return func_176203_a(meta);
	}
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hx, float hy, float hz) { return false; }
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {}
	public int func_180651_a(IBlockState state) { return 0; }
	public void func_149666_a(CreativeTabs target, NonNullList<ItemStack> items) { items.add(new ItemStack(this)); }
}
