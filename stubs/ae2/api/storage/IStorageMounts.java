// Stand-in for AE2S
package ae2.api.storage;
public interface IStorageMounts {
	void mount(MEStorageMonitor inventory, int priority);
}
