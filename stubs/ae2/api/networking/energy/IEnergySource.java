// Stand-in for AE2S
package ae2.api.networking.energy;
public interface IEnergySource {}
