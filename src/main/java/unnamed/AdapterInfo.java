/*
 * An adapter's name with its own version and its SDK version, all immutable.
 */
package unnamed;

public final class AdapterInfo {
    public final String name;
    public final VersionInfo version;
    public final VersionInfo sdkVersion;

    public AdapterInfo(String name, VersionInfo version, VersionInfo sdkVersion) {
        this.name = name;
        this.version = version;
        this.sdkVersion = sdkVersion;
    }
}
