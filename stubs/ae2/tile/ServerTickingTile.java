// Stand-in for AE2S
package ae2.tile;
public interface ServerTickingTile {
	void serverTick();
}
