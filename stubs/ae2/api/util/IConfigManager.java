// Stand-in for AE2S
package ae2.api.util;
import java.util.*;
import ae2.api.config.Setting;

public class IConfigManager {
	private Map<Setting<?>, Enum<?>> values = new HashMap<>();
	public <T extends Enum<T>> T getSetting(Setting<T> setting) { return (T) values.getOrDefault(setting, setting.defaultValue()); }
}
