// Stand-in for AE2S
package ae2.api.config;
public final class Settings {
	public static Setting<AccessRestriction> ACCESS = new Setting<>(AccessRestriction.READ_WRITE);
	public static Setting<YesNo> FILTER_ON_EXTRACT = new Setting<>(YesNo.YES);
}
