// Stand-in for Minecraft
package net.minecraft.world;
public class WorldServer extends World {
	public WorldServer(int dimension) { super(false, dimension); }
}
