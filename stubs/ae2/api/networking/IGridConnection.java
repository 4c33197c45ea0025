// Stand-in for AE2S
package ae2.api.networking;
public interface IGridConnection {
	void destroy();
	int getUsedChannels();
}
