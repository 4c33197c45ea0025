// Stand-in for Minecraft
package net.minecraft.util.text.translation;

import java.io.*;
import java.util.Properties;
import net.minecraftforge.fml.common.Loader;

public class I18n {
	private static Properties lang;
	public static String func_74838_a(String key) {
		if (lang == null) {
			lang = new Properties();
			for (String mod : Loader.MODS) {
				try (InputStream in = I18n.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.lang")) {
					if (in != null) lang.load(new InputStreamReader(in, "UTF-8"));
				} catch (IOException ignored) {
				}
			}
		}
		return lang.getProperty(key, key);
	}
	/**
	 * A bad format string throws here, while Minecraft catches the error and returns an error
	 * message instead.
	 */
	public static String func_74837_a(String key, Object... args) { return String.format(func_74838_a(key), args); }
}
