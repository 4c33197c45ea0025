// Stand-in for Forge
package net.minecraftforge.event.entity.player;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
	private EntityPlayer player;
	private EnumHand hand;
	private BlockPos pos;
	private PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos) { this.player = player; this.hand = hand; this.pos = pos; }
	public EntityPlayer getEntityPlayer() { return player; }
	public World getWorld() { return player.field_70170_p; }
	public EnumHand getHand() { return hand; }
	public BlockPos getPos() { return pos; }
	public static class RightClickBlock extends PlayerInteractEvent {
		/**
		 * The face argument is dropped, while Forge's event keeps it and returns it from getFace.
		 */
		public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) { super(player, hand, pos); }
	}
}
