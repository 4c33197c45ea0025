// Stand-in for AE2S
package ae2.api.networking.ticking;
public enum TickRateModulation { SLEEP, SLOWER }
