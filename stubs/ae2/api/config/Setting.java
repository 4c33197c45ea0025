// Stand-in for AE2S
package ae2.api.config;
public record Setting<T extends Enum<T>>(T defaultValue) {}
