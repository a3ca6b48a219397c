/*
 * Throws AppUpdateException with the given code and message, so it never returns normally.
 */
package unnamed;

public final class UpdateErrors {
    public static void fail(String code, String message) {
        throw new AppUpdateException(code, message);
    }
}
