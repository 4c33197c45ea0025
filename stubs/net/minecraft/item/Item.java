// Stand-in for Minecraft
package net.minecraft.item;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
	public static Map<Block, Item> field_179220_a = new HashMap<>();
	private String unlocalizedName;
	protected int field_77777_bU = 64;
	public static Item func_150898_a(Block block) { return field_179220_a.getOrDefault(block, net.minecraft.init.Items.field_190931_a); }
	/**
	 * Looks items up by name only, whereas Minecraft also accepts numeric ids.
	 */
	public static Item func_111206_d(String name) { return GameRegistry.findRegistry(Item.class).getValue(new ResourceLocation(name)); }
	public Item func_77655_b(String name) { unlocalizedName = name; return this; }
	/**
	 * The tab is ignored, whereas Minecraft stores it for creative listings.
	 */
	public Item func_77637_a(CreativeTabs tab) { return this; }
	public Item func_77625_d(int max) { field_77777_bU = max; return this; }
	/**
	 * The flag is ignored, whereas Minecraft stores it.
	 */
	protected Item func_77627_a(boolean hasSubtypes) { return this; }
	public int getItemStackLimit(ItemStack stack) { return field_77777_bU; }
	public int func_77647_b(int damage) { return 0; }
	public String func_77658_a() { return "item." + unlocalizedName; }
	public String func_77667_c(ItemStack stack) { return func_77658_a(); }
	public String func_77653_i(ItemStack stack) { return net.minecraft.util.text.translation.I18n.func_74838_a(func_77667_c(stack) + ".name"); }
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hx, float hy, float hz) { return EnumActionResult.PASS; }
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) { return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand)); }
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {}
}
