// Stand-in for a Facebook SDK feature (not in the build) under the name that the program's merged dispatcher uses: it
// is on once the fetched app settings give it a value.
package appsettings;

public final class SettingsFeature {
    public static final SettingsFeature INSTANCE = new SettingsFeature();
    public static String settingsValue;
    public static boolean enabled;
}
