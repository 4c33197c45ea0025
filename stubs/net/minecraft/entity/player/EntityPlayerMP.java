// Stand-in for Minecraft
package net.minecraft.entity.player;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
	/**
	 * Created here; Minecraft assigns it at login.
	 */
	public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
	public EntityPlayerMP(WorldServer world) { super(world); }
	public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }
}
