/*
 * Declares three ad settings whose defaults are all false; their values are read through
 * ConfigFlag.get().
 */
package unnamed;

public final class ConfigFlags {
    public static final ConfigFlag lmdSessionToken = new ConfigFlag("lmd_session_token", false);
    public static final ConfigFlag poolLogging = new ConfigFlag("pool_logging", false);
    public static final ConfigFlag engineTracking = new ConfigFlag("js_engine_tracking", false);
}
