// Stand-in for AE2S
package ae2.api.networking;
import ae2.api.networking.energy.IEnergyService;
import ae2.api.networking.storage.IStorageService;
import ae2.api.networking.ticking.ITickManager;

public interface IGrid {
	ITickManager getTickManager();
	IStorageService getStorageService();
	IEnergyService getEnergyService();
}
