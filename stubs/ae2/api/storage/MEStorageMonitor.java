// Stand-in for AE2S
package ae2.api.storage;
public interface MEStorageMonitor extends MEStorage {}
