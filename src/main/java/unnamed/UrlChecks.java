/*
 * Null and empty urls count as missing; a string of spaces does not.
 */
package unnamed;

public final class UrlChecks {
    public static boolean isMissing(String url) {
        return url == null || url.isEmpty();
    }
}
