package unnamed;

import java.util.regex.Pattern;

/** A requested update package: where to fetch it and what it must be. */
public final class UpdateRequest {
    private static final Pattern SHA256 = Pattern.compile("[0-9a-fA-F]{64}");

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

    /** Refuses a request whose address, hash, size (1 byte to 300 MiB) or version (newer than installed) is wrong. */
    public void validate(long installedVersionCode, boolean allowLocal) {
        UpdateValidator.validateDownloadUri(url, sha256, allowLocal);
        if (!SHA256.matcher(sha256).matches() || size <= 0 || size > 314572800L
                || versionCode <= installedVersionCode) {
            UpdateErrors.fail("invalid_update", "更新信息不完整，请重新检查更新。");
        }
    }
}
