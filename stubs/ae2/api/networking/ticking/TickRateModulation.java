// Stand-in for AE2S
package ae2.api.networking.ticking;
public enum TickRateModulation { IDLE, SLEEP, SLOWER, SAME, FASTER, URGENT }
