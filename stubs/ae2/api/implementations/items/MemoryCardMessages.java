// Stand-in for AE2S
package ae2.api.implementations.items;
public enum MemoryCardMessages { INVALID_MACHINE, SETTINGS_LOADED, SETTINGS_SAVED }
