/*
 * Holds the checks both sides of a move share. parseRequest accepts a request only when code and
 * moveId are present. signerOf maps a package's single signing certificate to a signer name
 * through SIGNERS, and canReceive accepts only the upload and play signers. acceptEntry limits
 * archive entry names to plain relative paths. All members are static and keep no state.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** The rules both readers apply to a move: request shape, signers, receivers and archive entries. */
public final class MoveProtocol {
    /**
     * The build's settings: SHA-256 of each signer's certificate. This build lists stand-in
     * certificates (src/test/resources/move/*.der).
     */
    public static final Map<String, Object> SIGNERS = Maps.mapOf(
        new KeyValue("189e195b29cd9e3a8cdb3cac7d0b5200fc6de67a6485e590fd6ad520b91e84c9", "legacy"),
        new KeyValue("bccff692313fca2b286946f1e5b7f82b5cf621936179113c080fe38f15f11664", "upload"),
        new KeyValue("cf4ffe92266d35326c3332c2ebb09c2607a84edeef56ee2ff1aa1dd74a50102e", "play")
    );
    /** Null when code or moveId is missing or blank; accountId and settings are optional. */
    public static MoveRequest parseRequest(String code, String moveId, String accountId, String settings) {
        // isBlank also treats whitespace-only values as missing, so a code of "  " gives null.
        if (code == null || code.isBlank() || moveId == null || moveId.isBlank()) return null;
        return new MoveRequest(code, moveId, accountId, settings);
    }

    /** The signer whose certificate is the package's only one; null for any other set. */
    public static String signerOf(List<byte[]> signatures) {
        final Set digests;
        try {
            digests = UpdateValidator.digestAll(signatures);
        } catch (Exception e) {
            // Any failure while digesting is rethrown unchecked, so callers see an
            // IllegalStateException rather than null.
            throw new IllegalStateException(e);
        }
        // A set of any size other than one, or a digest not listed in SIGNERS, gives null.
        return digests.size() == 1 ? (String) SIGNERS.get(digests.iterator().next()) : null;
    }

    /** The new reader's signers (as in openStoreApp); the code names no version bound. */
    public static boolean canReceive(long versionCode, String signer) {
        return "upload".equals(signer) || "play".equals(signer);
    }

    /** The entry name when it is a plain relative file path; null otherwise. */
    public static String acceptEntry(String name) {
        // Backslashes and NUL characters are refused wherever they appear.
        if (name.isEmpty() || name.indexOf('\\') >= 0 || name.indexOf('\0') >= 0) return null;
        // The -1 limit keeps trailing empty strings, so "dir/", "/a" and "a//b" each hold an empty
        // segment and are refused; "a/../b" is refused at "..".
        for (String segment : name.split("/", -1)) {
            if (segment.isEmpty() || segment.equals(".") || segment.equals("..")) return null;
        }
        return name;
    }
}
