/*
 * Checks app updates before they are used. It accepts a download URL only on approved hosts and
 * paths, copies download data while enforcing the size limit and the SHA-256 hash, and rechecks a
 * stored file against the expected size and hash. It also compares package names and version
 * codes. Each rejected case calls UpdateErrors.fail with a short code such as integrity_failed,
 * invalid_update, cancelled, package_mismatch or version_mismatch, together with a message, and
 * then returns.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

public abstract class UpdateValidator
{
    public static final Set ALLOWED_API_HOSTS;
    public static final Set ALLOWED_DOWNLOAD_HOSTS;
    public static final CompiledRegex DOWNLOAD_PATH_PATTERN;
    public static final CompiledRegex LOCALHOST_PATTERN;
    public static final CompiledRegex PUBLISHED_APK_PATTERN;

    // Copies the stream while hashing it; stops when cancelled or when the data exceeds
    // the expected size or 300 MiB, then checks the total size and SHA-256.
    public static void copyVerified(final InputStream inputStream, final OutputStream outputStream, final UpdateRequest info, final kotlin.jvm.functions.Function0 isCancelled, final kotlin.jvm.functions.Function1 onProgress) throws IOException, NoSuchAlgorithmException {
        // A null request throws before any stream is read.
        info.getClass();
        final long expectedSize = info.size;
        final MessageDigest instance = MessageDigest.getInstance("SHA-256");
        // Data is read in chunks of up to 64 KiB.
        final byte[] array = new byte[65536];
        long total = 0L;
        Label_0071: {
            while (true) {
                // Cancellation is checked both before and right after each read, so a chunk read
                // while cancellation was requested is never written or hashed.
                final boolean cancelled = (boolean)isCancelled.invoke();
                if (cancelled) {
                    break Label_0071;
                }
                final int read = inputStream.read(array);
                if ((boolean)isCancelled.invoke()) {
                    break Label_0071;
                }
                // A negative count ends the stream, and a zero count loops back without changing
                // the total.
                if (read < 0) {
                    break;
                }
                if (read == 0) {
                    continue;
                }
                total += read;
                // Example: with an expected size of 1000, chunks of 600 and then 500 bring the
                // total to 1100, which exceeds 1000, so the second chunk is neither written nor
                // hashed and the integrity failure is raised. The fixed cap of 314572800 bytes is
                // 300 MiB.
                if (total <= expectedSize && total <= 314572800L) {
                    outputStream.write(array, 0, read);
                    instance.update(array, 0, read);
                    // Progress receives the running byte total after each accepted chunk.
                    onProgress.invoke(total);
                    continue;
                }
                UpdateErrors.fail("integrity_failed", "\u66f4\u65b0\u5305\u5927\u5c0f\u4e0d\u7b26\uff0c\u5df2\u505c\u6b62\u4e0b\u8f7d\u3002");
                return;
            }
            // A short stream passes every per-chunk check, so the total must also equal the
            // expected size exactly. The digest is then turned to text by ByteArrays.joinToString
            // and compared with info.sha256 ignoring case.
            if (total == expectedSize && ByteArrays.joinToString(instance.digest(), new IndexedFunction(10)).equalsIgnoreCase(info.sha256)) {
                return;
            }
            UpdateErrors.fail("integrity_failed", "\u66f4\u65b0\u5305\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d\u3002");
            return;
        }
        // Only the labeled break reaches this point, which happens when cancellation was seen.
        UpdateErrors.fail("cancelled", "\u5df2\u53d6\u6d88\u4e0b\u8f7d\u3002");
    }

    /**
     * Hashes each byte array with a fresh SHA-256 instance and collects the text forms into a set,
     * so identical inputs produce one entry.
     */
    public static final Set digestAll(final List list) throws IOException, NoSuchAlgorithmException {
        final ArrayList digests = new ArrayList(CollectionSizes.sizeOrDefault(list));
        for (final byte[] input : (List<byte[]>)list) {
            final byte[] digest = MessageDigest.getInstance("SHA-256").digest(input);
            digest.getClass();
            digests.add(ByteArrays.joinToString(digest, new IndexedFunction(10)));
        }
        return kotlin.collections.CollectionsKt.toSet(digests);
    }

    // Only the move from the legacy package name to the current one is accepted as a package change.
    public static String validatePackageName(final String currentPackage, final String updatePackage) {
        // A null update package, or one equal to the current package, returns null for no package
        // change. Any other difference fails with invalid_update and also returns null, except the
        // single allowed pair.
        if (updatePackage != null && !updatePackage.equals(currentPackage)) {
            if (currentPackage.equals("dev.example.legacy_reader") && updatePackage.equals("com.example.reader")) {
                return updatePackage;
            }
            UpdateErrors.fail("invalid_update", "\u66f4\u65b0\u4fe1\u606f\u4e0d\u5b8c\u6574\uff0c\u8bf7\u91cd\u65b0\u68c0\u67e5\u66f4\u65b0\u3002");
        }
        return null;
    }

    public static void verifyFile(final File file, final UpdateRequest info) throws IOException, NoSuchAlgorithmException {
        file.getClass();
        info.getClass();
        // The file is not opened when the path is not a regular file or its length differs from
        // the expected size. Otherwise it is rehashed through copyVerified, which writes to a
        // SinkStream and uses the given supplier and function as the cancellation check and the
        // progress callback.
        if (file.isFile() && file.length() == info.size) {
            final FileInputStream fileInputStream = new FileInputStream(file);
            try {
                copyVerified(fileInputStream, new SinkStream(1), info, new IndexedSupplier(8), new IndexedFunction(9));
            }
            catch (Throwable t) {
                // On any throwable, closeFinally closes the stream with that throwable before it
                // propagates, and the normal path closes the stream just below.
                try {
                    throw t;
                }
                finally {
                    kotlin.io.CloseableKt.closeFinally(fileInputStream, t);
                }
            }
            fileInputStream.close();
            return;
        }
        UpdateErrors.fail("integrity_failed", "\u66f4\u65b0\u5305\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d\u3002");
    }

    static {
        PUBLISHED_APK_PATTERN = new CompiledRegex("/published/reader/android/[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}/([0-9a-f]{64})\\.apk");
        DOWNLOAD_PATH_PATTERN = new CompiledRegex("/downloads/files/[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");
        LOCALHOST_PATTERN = new CompiledRegex("127\\.0\\.0\\.1:[0-9]{2,5}");
        ALLOWED_API_HOSTS = kotlin.collections.SetsKt.setOf(new String[]{"203.0.113.10:8080", "service.reader.example", "service.reader.example:443", "reader.example", "reader.example:443"});
        ALLOWED_DOWNLOAD_HOSTS = kotlin.collections.SetsKt.setOf(new String[]{"download.reader.example", "download.reader.example:443", "download-hk.reader.example", "download-hk.reader.example:443"});
    }

    public static final void checkVersion(final String packageName, final long installedVersion, final String apkPackage, final long apkVersion, final long expectedVersion) {
        packageName.getClass();
        // The APK must carry the current package name; a null APK package throws here rather than
        // failing cleanly.
        if (!apkPackage.equals(packageName)) {
            UpdateErrors.fail("package_mismatch", "\u66f4\u65b0\u5305\u4e0e\u5f53\u524d\u5e94\u7528\u4e0d\u5339\u914d\u3002");
            return;
        }
        // Example: with installed version 5 and expected version 6, an APK at 6 passes, while an
        // APK at 5 or 7 fails with version_mismatch.
        if (apkVersion != expectedVersion || apkVersion <= installedVersion) {
            UpdateErrors.fail("version_mismatch", "\u66f4\u65b0\u5305\u7248\u672c\u4e0d\u5339\u914d\u6216\u5df2\u5b89\u88c5\uff0c\u8bf7\u91cd\u65b0\u68c0\u67e5\u66f4\u65b0\u3002");
        }
    }

    // Accepts HTTPS download paths on the API hosts, published APKs on the download hosts whose
    // file name matches the expected hash, or (when allowed) plain HTTP download paths on localhost.
    public static URI validateDownloadUri(final String url, final String expectedSha256, final boolean allowLocal) {
        URI uri;
        try {
            uri = new URI(url);
        }
        catch (Exception ex) {
            // Any parse failure rejects the URL with invalid_update and returns null.
            UpdateErrors.fail("invalid_update", "\u66f4\u65b0\u5730\u5740\u65e0\u6548\u3002");
            return null;
        }
        // A null raw path is treated as empty, so the pattern simply fails to match.
        String rawPath = uri.getRawPath();
        if (rawPath == null) {
            rawPath = "";
        }
        final CompiledRegex publishedApkPattern = UpdateValidator.PUBLISHED_APK_PATTERN;
        final Matcher matcher = publishedApkPattern.pattern.matcher(rawPath);
        RegexMatch apkMatch;
        if (!matcher.matches()) {
            apkMatch = null;
        }
        else {
            apkMatch = new RegexMatch(matcher, rawPath);
        }
        // The raw authority includes any user info and port, so only an exact listed string
        // counts.
        final boolean apiHostListed = UpdateValidator.ALLOWED_API_HOSTS.contains(uri.getRawAuthority());
        final CompiledRegex downloadPathPattern = UpdateValidator.DOWNLOAD_PATH_PATTERN;
        final String apiPath = uri.getRawPath();
        // API hosts are accepted only together with a /downloads/files/ UUID path.
        final boolean apiHostAllowed = apiHostListed && downloadPathPattern.matches(apiPath == null ? "" : apiPath);
        final boolean downloadHostListed = UpdateValidator.ALLOWED_DOWNLOAD_HOSTS.contains(uri.getRawAuthority());
        final boolean denied = false;
        boolean downloadHostAllowed;
        // Download hosts require the published APK path, and its captured hash must equal
        // expectedSha256 ignoring case, so an uppercase expected value still matches the lowercase
        // file name. The group list is built on first use and cached on the match.
        if (downloadHostListed && apkMatch != null) {
            if (apkMatch.groupValues == null) {
                apkMatch.groupValues = new GroupValueList(apkMatch);
            }
            final GroupValueList groups = apkMatch.groupValues;
            if (!groups.get(1).equalsIgnoreCase(expectedSha256)) {
                downloadHostAllowed = false;
            }
            else {
                downloadHostAllowed = true;
            }
        }
        else {
            downloadHostAllowed = false;
        }
        boolean localAllowed;
        if (!allowLocal) {
            localAllowed = denied;
        }
        else {
            localAllowed = denied;
            if (Checks.areEqual(uri.getScheme(), "http")) {
                final String rawAuthority = uri.getRawAuthority();
                String authority;
                if (rawAuthority == null) {
                    authority = "";
                }
                else {
                    authority = rawAuthority;
                }
                localAllowed = denied;
                if (UpdateValidator.LOCALHOST_PATTERN.matches(authority)) {
                    final CompiledRegex download_PATH_PATTERN2 = UpdateValidator.DOWNLOAD_PATH_PATTERN;
                    String localPath = uri.getRawPath();
                    if (localPath == null) {
                        localPath = "";
                    }
                    localAllowed = denied;
                    if (download_PATH_PATTERN2.matches(localPath)) {
                        localAllowed = true;
                    }
                }
            }
        }
        // Remote hosts also require https. Every accepted URI must have no user info, query or
        // fragment, so a listed download path with "?x=1" appended is still rejected.
        if ((Checks.areEqual(uri.getScheme(), "https") && (apiHostAllowed || downloadHostAllowed)) || localAllowed) {
            if (uri.getRawUserInfo() == null && uri.getRawQuery() == null && uri.getRawFragment() == null) {
                return uri;
            }
        }
        UpdateErrors.fail("invalid_update", "\u66f4\u65b0\u5730\u5740\u5fc5\u987b\u662f\u793a\u4f8b\u5e94\u7528\u5b98\u7f51\u7684\u56fa\u5b9a\u7248\u672c\u4e0b\u8f7d\u5730\u5740\u3002");
        return null;
    }
}
