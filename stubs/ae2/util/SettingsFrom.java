// Stand-in for AE2S
package ae2.util;
public enum SettingsFrom { MEMORY_CARD }
