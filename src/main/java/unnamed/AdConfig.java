/*
 * A shared config whose flags are the one FlagDefaults instance.
 */
package unnamed;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final FlagDefaults flags = FlagDefaults.instance;
}
