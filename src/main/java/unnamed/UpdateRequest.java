/*
 * Holds one update's size, url, digest, version and target package. validate checks the address
 * and digest through UpdateValidator first, then requires a strictly newer version.
 */
package unnamed;

/** A requested update package: where to fetch it and what it must be. */
public final class UpdateRequest {
    public final long size;
    public final String url;
    public final String sha256;
    public final long versionCode;
    /** The other package to install, or null for this app's own update. */
    public final String packageName;

    public UpdateRequest(long size, String url, String sha256, long versionCode, String packageName) {
        this.size = size;
        this.url = url;
        this.sha256 = sha256;
        this.versionCode = versionCode;
        this.packageName = packageName;
    }

    /** Refuses an address that UpdateValidator rejects or a version not newer than the installed one. */
    public void validate(long installedVersionCode, boolean allowLocal) {
        UpdateValidator.validateDownloadUri(url, sha256, allowLocal);
        // Equal codes are refused too: with 12 installed, a request for 12 fails and 13 passes.
        if (versionCode <= installedVersionCode) {
            UpdateErrors.fail("invalid_update", "更新信息不完整，请重新检查更新。");
        }
    }
}
