/*
 * A checked exception type with no message, cause or fields of its own.
 */
package unnamed;

public final class ServiceException extends Exception {
}
