/*
 * A plain mutable holder with public fields and no logic; the numbers start at 0 and the strings
 * at null until set.
 */
package app.config2;

/**
 * The install facts that remote-config conditions and value resolution are checked against.
 */
public final class ConfigSettings
{
    public int fixedRandomNumber;

    public int randomNumber;

    public int freshInstallVersionCode;

    public long freshInstallTime;

    public String region;

    public String firstOpenChannel;

    public String buildChannel;
}
