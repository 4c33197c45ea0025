// Stand-in for Minecraft
package net.minecraft.client.entity;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
	/**
	 * A fresh handler is made here; Minecraft's EntityPlayerSP receives the client's connection
	 * through its constructor.
	 */
	public NetHandlerPlayClient field_71174_a = new NetHandlerPlayClient();
	public EntityPlayerSP(World world) { super(world); }
}
