// Stand-in for AE2S: settings keep their defaults here
package ae2.api.util;
import ae2.api.config.Setting;

public class IConfigManager {
	public <T extends Enum<T>> T getSetting(Setting<T> setting) { return setting.defaultValue(); }
}
